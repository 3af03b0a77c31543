/*
 * Ground-walking boss. It patrols ±130 around its spawn point within the edges of the obstacle
 * beneath it, falls under gravity, jumps at random while grounded and stops moving sideways while
 * attacking. evolveMonster runs Monster's own step, then clears the jump impulse and picks the
 * sprite. collisionGestion snaps the boss onto floors, against walls and under ceilings, and sets
 * alpha to 1 only while it is standing.
 */
package entity;

import environnement.Coordonnees;
import environnement.PositionCollision;

import java.util.HashMap;
import java.util.List;

import jeu.Jeu;

import map.Obstacle;

public class Boss extends Monster{
    /**
     * Nonzero only on the tick a jump starts; after that the jump carries on through vitesseActuZ.
     */
    private int impulsionSaut = 0;
    private String move = "_run";
    private String lastMove=move;

    public Boss(Coordonnees c, double vitesseMax, double width, double height, int atkStt, int nbLP) {
        super(c, vitesseMax, width, height, atkStt, nbLP);
        monsterType="boss";
    }

    @Override
    public void deplacements() {
        final double delta = Math.pow(10, -3);
        // nbRand is in 0..199, giving a 1 in 200 chance per tick of starting a jump, and only
        // while alpha is 1 (standing).
        int nbRand = (int) (200*Math.random());
        if (nbRand == 0 && alpha == 1) { //fait sauter le boss
            impulsionSaut = 700000;
        }

        this.oldCoord=coord;
        // Turns right when the boss is 130 or more left of its spawn X while heading left, or at
        // or past the left edge of obstacleBeneath, which keeps it on its platform; the next
        // branch mirrors this on the right.
        if ( (coordInit.getX()-coord.getX() >= 130 && direction==-1)||(coord.getX()<=obstacleBeneath.getHitbox().getExtremites().get("HautGauche").getX()) ) {
            direction = 1; //s'inverse des qu'on est au bord de la zone de deplacement definie (ou monte sur un autre bloc)
        } else if (coordInit.getX()-coord.getX() <= -130 && direction==1 || coord.getX() >= (obstacleBeneath.getHitbox().getExtremites().get("HautDroite").getX())) {
            direction = -1;
        }
        // (1 − min(isAttacking, 1)) is 0 while isAttacking is positive, so horizontal speed drops
        // to 0 during an attack; isAttacking 0 gives full speed.
        double newX = this.coord.getX() + (1 - Math.min(isAttacking,1)) * direction * vitesseMax * delta; //le monstre ne se deplace pas quand il est en train d'attaquer
        // Constant-acceleration step. With alpha 0 (airborne), z gains 8000/2·0.001² = 0.004 plus
        // vitesseActuZ·0.001; with alpha 1, only the current speed moves it.
        double newZ = (1-alpha) * 8000/2 * delta * delta + vitesseActuZ * delta + getCoord().getZ(); //update de la position en fonction de l'axe z
        // In the air the speed grows by 8·8000·0.001 = 64 per tick; on the ground it is left
        // unchanged, and collisionGestion sets it to 0.
        vitesseActuZ+= 8 * (1-alpha) * 8000*delta; //update de vitesseZ
        if (impulsionSaut != 0) {
            // The jump pushes the other way. With impulsionSaut 700000, z drops by 350000·0.000001
            // = 0.35 and vitesseActuZ falls by 8·700000·0.001 = 5600, on that tick only.
            newZ -= (impulsionSaut / 2) * delta * delta;
            vitesseActuZ -= 8 * impulsionSaut * delta;
        }

        setCoord(new Coordonnees(newX,newZ));
    }

    @Override
    public void collisionGestion() {
        List<Obstacle> listeObstacles = Jeu.getObstacleTable();
        HashMap<Obstacle, PositionCollision> collisionsPresentes = new HashMap<>();

        //regarde de quel cote se trouve le monstre par rapport aux obstacles
        for (int i=0;i<listeObstacles.size();i++) {
            PositionCollision posCol = Obstacle.collision(this,listeObstacles.get(i),i);
            collisionsPresentes.put(listeObstacles.get(i),posCol);
        }

        // alpha is recomputed on every call and stays 0 (airborne) unless the floor loop below
        // finds a contact.
        alpha = 0;
        //test si il sera en l'air au prochain pas de temps (si il sera au sol au prochain pas de temps, cela permet de le rendre solidaire du mouvement de l'obstacle)
        for (int i=0 ; i<collisionsPresentes.size() && impulsionSaut==0;i++) {
            if ((collisionsPresentes.get((listeObstacles.get(i))) == PositionCollision.BAS)) {
                vitesseActuZ=0;
                // Standing: speed is zeroed and the centre is placed half a height above the
                // obstacle's top Z, so the body rests on it. For example, a 60-high body on a top
                // at 400 gets its centre at 370.
                setCoord(new Coordonnees(getCoord().getX(),(Jeu.getObstacleTable().get(i).getHitbox().getExtremites().get("HautGauche").getZ()-entityHEIGHT/2.0)));
                alpha = 1;
                break;

            }
        }

        //Collision cote droite ou gauche du monstre
        for (int i=0 ; i<collisionsPresentes.size();i++) {
            // A wall only counts when the boss is moving into it: touching an obstacle's right
            // side while heading left puts the boss half a width right of that side and reverses
            // its direction.
            if ((collisionsPresentes.get(listeObstacles.get(i)) == PositionCollision.DROITE) && direction==-1) {
                setCoord(new Coordonnees(listeObstacles.get(i).getHitbox().getExtremites().get("HautDroite").getX()+entityWIDTH/2.0,getCoord().getZ()));
                direction = 1;
                break;
            } else if (collisionsPresentes.get((listeObstacles.get(i))) == PositionCollision.GAUCHE && direction==1) {
                setCoord(new Coordonnees(listeObstacles.get(i).getHitbox().getExtremites().get("HautGauche").getX()-entityWIDTH/2.0,getCoord().getZ()));
                direction = -1;
                break;

            }
        }
        //collision par le haut
        for (int i=0 ; i<collisionsPresentes.size();i++) {
            if ((collisionsPresentes.get(listeObstacles.get(i)) == PositionCollision.HAUT)){
                vitesseActuZ=0;
                // Ceiling hit: speed is zeroed and the centre is placed half a height plus 1 below
                // the obstacle's bottom, leaving one unit of clearance.
                setCoord(new Coordonnees(getCoord().getX(),listeObstacles.get(i).getHitbox().getExtremites().get("BasGauche").getZ()+entityHEIGHT/2.0+1)); // On le fait descendre un petit peu
                break;
            }
        }

    }

    /**
     * Picks _attack while isAttacking is 1..200, _jump while airborne and _run otherwise, and
     * alternates frames 1 and 2 every 101 calls. The file name is beginPath + monsterType + move +
     * "_L" + frame + ".png".
     */
    private void updateSprite() { //update du sprite
        lastMove = move;
        String dir = "_L";
        if (this.isAttacking>=1&&this.isAttacking<=200)
        {
            this.move="_attack";
        }
        else if (alpha == 0) {
            this.move="_jump";
        } else {
            this.move="_run";
        }
        if (move != lastMove)
        {
            this.nbBeforeFrameChange = 0;
            this.nbFrame = 1;
        }
        else if (this.nbBeforeFrameChange == 0)
        {
            // nbFrame%2+1 toggles 1 to 2 and 2 to 1.
            this.nbFrame = nbFrame%2+1;
        }
        if (this.nbBeforeFrameChange == 0) { //nombre de temps qu'il faut avant de changer d'image
            this.nbBeforeFrameChange = 100;
        } else {
            this.nbBeforeFrameChange -= 1;
        }
        this.setSprite(this.beginPath + this.monsterType + this.move + dir + this.nbFrame + ".png");
    }

    /**
     * Clearing impulsionSaut after the base step stops a jump from repeating on later ticks. The
     * sprite is then chosen from the state that step left.
     */
    public void evolveMonster() {
        super.evolveMonster();
        impulsionSaut=0;
        updateSprite();
    }

}
