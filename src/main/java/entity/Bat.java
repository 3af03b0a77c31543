/*
 * Flying monster that bounces around its spawn point, within ±150 horizontally and ±50 vertically,
 * with no gravity. It damages the game character when their hitboxes touch, unless the character
 * is invincible.
 */
package entity;

import environnement.Coordonnees;
import environnement.HitBox;

import jeu.Jeu;

public class Bat extends Monster{

    private int directionZ = 1;
    private final double vitesseMaxZ = 1000;
    /**
     * Gives Monster a fixed speed of 1000 and a 20 by 30 size. coordInit keeps the spawn point
     * that bounds the patrol.
     */
    public Bat(Coordonnees coord, int atkStt, int nbLP) {
        super(coord, 1000, 20, 30, atkStt, nbLP);
        this.coordInit = this.coord;
        monsterType = "bat_fly";
    }

    @Override
    public void deplacements() {
        // With delta 0.001, each call moves the bat direction·vitesseMax·0.001 along X and exactly
        // 1 unit along Z, since vitesseMaxZ is 1000.
        final double delta = Math.pow(10, -3);
        // s'inverse des qu'on est au bord de la zone de deplacement definie

        if (coordInit.getZ()-coord.getZ() >= 50) {
            // Once the bat is 50 or more below the spawn Z value, it turns toward increasing Z;
            // the X test below works the same way with 150.
            directionZ = 1;
        } else if (coordInit.getZ()-coord.getZ() <= -50) {
            directionZ = -1;
        }
        if (coordInit.getX()-coord.getX() >= 150) {
            direction = 1;
        } else if (coordInit.getX()-coord.getX() <= -150) {
            direction = -1;
        }
        double newX = this.coord.getX() + direction * vitesseMax * delta;
        double newZ = this.coord.getZ() + directionZ * vitesseMaxZ * delta;

        this.coord = new Coordonnees(newX, newZ);
    }

    @Override
    public void attaque() {
        /*  Attaque de la bat
         * */
        if ((HitBox.collision(hitBox, Jeu.getGameCharacter().getHitBox())) && Jeu.getGameCharacter().nbFramesInvincible == 0) {
            // Same rule as Attack.dealDamage, applied directly with attackStat: life is floored at
            // 0, then the full invincibility window starts.
            Jeu.getGameCharacter().setNbLifePoints(Math.max(Jeu.getGameCharacter().getNbLifePoints() - attackStat, 0));
            Jeu.getGameCharacter().nbFramesInvincible = Jeu.getGameCharacter().nbMaxFramesInvicible;
        }
    }
}
