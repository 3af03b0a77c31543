/*
 * Ranged character, played after "Personnage Distance": it moves like the melee Character, but its
 * attack reaches several body widths ahead of it in the direction it faces.
 */
package entity;

import environnement.Coordonnees;
import environnement.HitBox;

import jeu.Jeu;

public class ShootingCharacter extends Character {

    public ShootingCharacter(Coordonnees coord, double vitesseMax, double mass, double impSaut) {
        super(coord, vitesseMax, mass, impSaut);
    }

    /**
     * Builds an attack box as tall as the body that starts at the body's front edge and reaches
     * six body widths ahead, and damages every monster it overlaps.
     */
    @Override
    void attaque() {
        double portee = 6 * entityWIDTH;
        Coordonnees attackCenter = new Coordonnees(coord.getX()+direction*(entityWIDTH+portee)/2,coord.getZ());
        Attack tir = new Attack(attackStat, attackCenter, new HitBox(attackCenter, this.entityHEIGHT, portee));
        for (Monster monster : Jeu.getMonsterList()) {
            if (HitBox.collision(tir.getHitBox(), monster.getHitBox())) {
                tir.dealDamage(monster);
            }
        }
    }
}
