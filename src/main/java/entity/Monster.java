/*
 * Plain monster, and the base of Bat and Boss. Each evolveMonster tick it patrols ±150 around its
 * spawn point under gravity, turning round at walls, stands still while an attack is under way,
 * hurts the character once at the end of that attack if it is still in reach, counts its
 * invincibility down and picks its sprite. A dead monster does nothing.
 */
package entity;

import environnement.Coordonnees;
import environnement.HitBox;
import environnement.PositionCollision;

import java.util.List;
import java.util.Map;

import jeu.Jeu;

import map.Obstacle;

public class Monster extends Entity {
    /**
     * The spawn point that bounds the patrol.
     */
    protected Coordonnees coordInit;
    protected String monsterType = "monster_run";
    /**
     * 0 while not attacking, then 1..200 through an attack.
     */
    protected int isAttacking = 0;
    /**
     * The obstacle under the monster, found on its first tick.
     */
    protected Obstacle obstacleBeneath;
    protected String beginPath = "Monsters/";
    protected int nbBeforeFrameChange = 0;
    protected int nbFrame = 1;
    protected double vitesseActuZ = 0;

    public Monster(Coordonnees c, double vitesseMax, double width, double height, int atkStt, int nbLP) {
        super(c, vitesseMax, width, height, atkStt);
        coordInit = c;
        nbLifePoints = nbLP;
    }

    public void deplacements() {
        final double delta = Math.pow(10, -3);
        if (coordInit.getX()-coord.getX() >= 150) {
            direction = 1;
        } else if (coordInit.getX()-coord.getX() <= -150) {
            direction = -1;
        }
        double newX = coord.getX() + (1 - Math.min(isAttacking,1)) * direction * vitesseMax * delta;
        double newZ = (1-alpha) * 8000/2 * delta * delta + vitesseActuZ * delta + coord.getZ();
        vitesseActuZ += 8 * (1-alpha) * 8000 * delta;
        setCoord(new Coordonnees(newX, newZ));
    }

    /**
     * Stands on a floor reached from above; against a wall, stays beside it and turns round.
     */
    public void collisionGestion() {
        List<Obstacle> obstacles = Jeu.getObstacleTable();
        alpha = 0;
        for (int i=0;i<obstacles.size();i++) {
            PositionCollision posCol = Obstacle.collision(this,obstacles.get(i),i);
            if (posCol == null) {
                continue;
            }
            Map<String, Coordonnees> coins = obstacles.get(i).getHitbox().getExtremites();
            if (posCol == PositionCollision.BAS) {
                vitesseActuZ = 0;
                alpha = 1;
                setCoord(new Coordonnees(coord.getX(), coins.get("HautGauche").getZ()-entityHEIGHT/2.0));
            } else if (posCol == PositionCollision.DROITE) {
                direction = 1;
                setCoord(new Coordonnees(coins.get("HautDroite").getX()+entityWIDTH/2.0, coord.getZ()));
            } else if (posCol == PositionCollision.GAUCHE) {
                direction = -1;
                setCoord(new Coordonnees(coins.get("HautGauche").getX()-entityWIDTH/2.0, coord.getZ()));
            }
        }
    }

    /**
     * An attack starts when the character comes within 20 of either side; after 200 ticks it hurts
     * the character if it is still in reach.
     */
    public void attaque() {
        Character perso = Jeu.getGameCharacter();
        HitBox portee = new HitBox(coord, entityHEIGHT, entityWIDTH+40);
        boolean aPortee = HitBox.collision(portee, perso.getHitBox());
        if (isAttacking == 0 && aPortee) {
            isAttacking = 1;
        } else if (isAttacking >= 200) {
            if (aPortee) {
                new Attack(attackStat, coord, portee).dealDamage(perso);
            }
            isAttacking = 0;
        } else if (isAttacking > 0) {
            isAttacking++;
        }
    }

    public void evolveMonster() {
        if (death()) {
            return;
        }
        if (obstacleBeneath == null) {
            double hautLePlusProche = Double.MAX_VALUE;
            for (Obstacle obs : Jeu.getObstacleTable()) {
                Coordonnees hautGauche = obs.getHitbox().getExtremites().get("HautGauche");
                Coordonnees hautDroite = obs.getHitbox().getExtremites().get("HautDroite");
                if (hautGauche.getX() <= coord.getX() && coord.getX() <= hautDroite.getX()
                        && hautGauche.getZ() >= coord.getZ() && hautGauche.getZ() < hautLePlusProche) {
                    hautLePlusProche = hautGauche.getZ();
                    obstacleBeneath = obs;
                }
            }
        }
        oldCoord = coord;
        deplacements();
        collisionGestion();
        setHitBox(new HitBox(coord, entityHEIGHT, entityWIDTH));
        attaque();
        nbFramesInvincible = Math.max(0, nbFramesInvincible-1);
        if (nbBeforeFrameChange == 0) {
            nbFrame = nbFrame%2+1;
            nbBeforeFrameChange = 100;
        } else {
            nbBeforeFrameChange -= 1;
        }
        setSprite(beginPath + monsterType + "_L" + nbFrame + ".png");
    }

    public boolean death() {
        return nbLifePoints == 0;
    }
}
