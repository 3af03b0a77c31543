/*
 * Player character. Each evolveCharacter tick turns the game's key map into numeric commands,
 * moves the character under gravity and jump force, and resolves obstacle contacts. It then
 * collects chest keys, opens the door, rebuilds its neighbourhood and hitbox, attacks monsters if
 * asked, counts down invincibility and zeroes the commands. alpha, set by collisionGestion, is 1
 * while standing and controls both gravity and jumping. Obstacles, chests, monsters and commands
 * come from static Jeu accessors.
 */
package entity;

import environnement.Coordonnees;
import environnement.HitBox;
import environnement.PositionCollision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jeu.Jeu;

import map.Coffre;
import map.Obstacle;

public class Character extends Entity {
    private double vitesseActuX = 0;
    private double vitesseActuZ = 0;
    private final double impulsionSaut;
    private double masse;
    /**
     * Number of chest keys collected; exactly three are needed to open the door.
     */
    public int key;
    /**
     * Numeric commands for the current tick: CommandX is the horizontal speed, CommandZ the jump
     * impulse and CommandAttack is 1 to attack. All are reset to 0 at the end of each tick.
     */
    protected Map<String, Double> tableCommande;
    /**
     * breakPorte is true only during the tick the door opens, because each tick clears it first.
     * brokenPorte stays true, so the door opens only once.
     */
    private boolean breakPorte = false;
    private boolean brokenPorte = false;

    public Character(Coordonnees coord, double vitesseMax, double mass, double impSaut) {
        super(coord, vitesseMax, 30, 60, 5);
        masse = mass;
        impulsionSaut = impSaut;
        tableCommande = new HashMap<>();
        tableCommande.put("CommandX", 0.0);
        tableCommande.put("CommandZ", 0.0);
        tableCommande.put("CommandAttack", 0.0);
        nbMaxFramesInvicible = 500;
    }

    /**
     * Moves the character by one 0.001 step. X moves by CommandX·0.001, and Z follows a
     * constant-acceleration term in which gravity 8000 acts only in the air and CommandZ pushes
     * against it.
     */
    void deplacements() {
        final double delta = Math.pow(10, -3);
        oldCoord=getCoord();
        double newX = tableCommande.get("CommandX") * delta + getCoord().getX();
        // Airborne with no jump: z gains (8000−0)/2·0.000001 = 0.004 plus vitesseActuZ·0.001.
        // Jumping from the ground with impulse J gives −J/2·0.000001.
        double newZ = ((1 - alpha) * 8000 - tableCommande.get("CommandZ")) / 2 * delta * delta + vitesseActuZ * delta + getCoord().getZ();
        // Coordinates are cast to int below, so a step of 1 or less is pushed one more unit in its
        // own direction to keep it from being lost. A step of exactly 0 stays 0, since signum(0)
        // is 0.
        if (Math.abs(newZ - coord.getZ()) <= 1) {
            newZ += Math.signum(newZ - coord.getZ());
        }

        // Both axes are truncated to int, so X only moves by whole units: for example, CommandX
        // 1500 gives 1 unit per tick.
        setCoord(new Coordonnees((int)newX,(int) newZ));

        vitesseActuX = tableCommande.get("CommandX");

        // direction keeps its last value while standing still, so attacks face the way the
        // character last moved.
        if (vitesseActuX !=0) {
            direction = (int) Math.signum(vitesseActuX);}

        // In the air the speed gains 7.5·8000·0.001 = 60 per tick; a jump tick subtracts
        // 7.5·J·0.001.
        vitesseActuZ += 7.5 * ((1-alpha) * 8000 - tableCommande.get("CommandZ")) * delta;
        // Caps the size of the vertical speed at 500·vitesseMax, for example 150000 when
        // vitesseMax is 300.
        if (Math.abs(vitesseActuZ)>vitesseMax*500){ //Limite de la vitesse en chute libre
            vitesseActuZ=Math.signum(vitesseActuZ)*vitesseMax*500;
        }
    }

    /**
     * Works like Boss.collisionGestion: it finds the side of contact with each obstacle, then
     * snaps to the floor, the walls and the ceiling, in that order, each loop stopping at its
     * first match.
     */
    void collisionGestion() {
        List<Obstacle> listeObstacles = Jeu.getObstacleTable();
        HashMap<Obstacle, PositionCollision> collisionsPresentes = new HashMap<>();

        //regarde de quel cote se trouve le personnage par rapport aux obstacles
        for (int i=0;i<listeObstacles.size();i++) {
            PositionCollision posCol = Obstacle.collision(this,listeObstacles.get(i),i);
            collisionsPresentes.put(listeObstacles.get(i),posCol);
        }

        alpha = 0;
        //test si il sera en l'air au prochain pas de temps
        for (int i=0 ; i<collisionsPresentes.size() && tableCommande.get("CommandZ")==0;i++) {
            if ((collisionsPresentes.get((listeObstacles.get(i))) == PositionCollision.BAS)) {
                vitesseActuZ=0;
                setCoord(new Coordonnees(getCoord().getX(),(Jeu.getObstacleTable().get(i).getHitbox().getExtremites().get("HautGauche").getZ()-entityHEIGHT/2.0)));
                alpha = 1;
                break;

            }
        }
        //Collision cote droite ou gauche du personnage
        for (int i=0 ; i<collisionsPresentes.size();i++) {
            // A wall only counts when moving into it, judged by the speed set in deplacements; the
            // character is then placed half its width beyond that side of the obstacle.
            if ((collisionsPresentes.get(listeObstacles.get(i)) == PositionCollision.DROITE) && vitesseActuX<0) {
                setCoord(new Coordonnees(listeObstacles.get(i).getHitbox().getExtremites().get("HautDroite").getX()+entityWIDTH/2.0,getCoord().getZ()));
                break;
            } else if (collisionsPresentes.get((listeObstacles.get(i))) == PositionCollision.GAUCHE && vitesseActuX>0) {
                setCoord(new Coordonnees(listeObstacles.get(i).getHitbox().getExtremites().get("HautGauche").getX()-entityWIDTH/2.0,getCoord().getZ()));
                break;

            }
        }
        //collision par le haut
        for (int i=0 ; i<collisionsPresentes.size();i++) {
            if ((collisionsPresentes.get(listeObstacles.get(i)) == PositionCollision.HAUT)){
                vitesseActuZ=0;
                setCoord(new Coordonnees(getCoord().getX(),listeObstacles.get(i).getHitbox().getExtremites().get("BasGauche").getZ()+entityHEIGHT/2.0+1)); // On le fait descendre un petit peu
                break;
            }
        }
    }

    /**
     * A chest that still holds its key gives one key when the character overlaps it and is then
     * emptied, so each chest counts once. With exactly three keys, touching the door obstacle (its
     * index comes from the level manager) opens the door a single time.
     */
    void keyGestion(){
        for (Coffre cof : Jeu.getCoffreTable()){
            if (HitBox.collision(getHitBox(),cof.getHitbox())&&cof.key){
                key++;
                cof.key=false;
                System.out.print("Tu as trouvé une clée!");
            }
        }
        if (key==3&&!brokenPorte&&HitBox.collision(getHitBox(),(Jeu.getObstacleTable().get(Jeu.getLevelmanager().getIndexPorte())).getHitbox())){
            breakPorte=true;
            brokenPorte=true;
        }
    }

    /**
     * Keeps the obstacles whose hitboxes overlap the 1000 by 1000 neighbourhood box built by
     * updateVoisinage.
     */
    List<Obstacle> obstacleInVoisinage() {
        List<Obstacle> liste = new ArrayList<>();
        for (Obstacle obs: Jeu.getObstacleTable()) {
            if (HitBox.collision(voisinage,obs.getHitbox())) {
                liste.add(obs);
            }
        }
        return liste;
    }

    /**
     * Builds an attack box centred half a width ahead of the body in the facing direction, as tall
     * as the body and 20 wider, and damages every monster it overlaps. Each monster's
     * invincibility window limits repeated hits.
     */
    void attaque() {
        Coordonnees attackCenter = new Coordonnees(coord.getX()+direction*entityWIDTH/2,coord.getZ());
        Attack characterAttack = new Attack(attackStat, attackCenter, new HitBox(attackCenter, this.entityHEIGHT, this.entityWIDTH+20));
        for (Monster monster : Jeu.getMonsterList()) {
            if (HitBox.collision(characterAttack.getHitBox(), monster.getHitBox())) {
                characterAttack.dealDamage(monster);
            }
        }
    }

    /**
     * Right and Left pressed together cancel to 0; otherwise the pressed side sets CommandX. With
     * neither pressed, CommandX keeps the 0 that resetCommand left. The lookups unbox, so Right,
     * Left, Jump and Attack must all be present in the map.
     */
    void getGameCommand() {
        Map<String, Boolean> commandeJeu = Jeu.getDirectionJeu();
        if ((commandeJeu.get("Right") && commandeJeu.get("Left"))) {
            tableCommande.replace("CommandX",0.0);
        } else if (commandeJeu.get("Right")) {
            tableCommande.replace("CommandX",vitesseMax+500);
        } else if (commandeJeu.get("Left")) {
            tableCommande.replace("CommandX",-vitesseMax);
        }
        // A jump is accepted only while standing (alpha 1) with zero vertical speed, so it cannot
        // be repeated in the air.
        if (commandeJeu.get("Jump") && alpha == 1 && this.getVitesseActuZ() == 0) {
            tableCommande.replace("CommandZ",impulsionSaut);
        }
        if (commandeJeu.get("Attack")){
            tableCommande.replace("CommandAttack",1.0);}
    }

    /**
     * Zeroes every command, so each one has to be read again from the keys on the next tick.
     */
    void resetCommand() {
        for (String key : tableCommande.keySet()){
            tableCommande.replace(key,0.0);
        }
    }

    /**
     * The order matters: breakPorte is cleared first, commands are read before moving, and
     * collisions are resolved before the hitbox is rebuilt at the corrected position. The attack
     * uses that position, and the commands are reset last.
     */
    public void evolveCharacter(){
        breakPorte=false;
        getGameCommand();
        deplacements();
        collisionGestion();
        keyGestion();
        updateVoisinage();
        setHitBox(new HitBox(getCoord(),entityHEIGHT, entityWIDTH));
        if (tableCommande.get("CommandAttack")==1){
            attaque();}
        updateNbFrameInvincible();
        resetCommand();
    }

    void updateNbFrameInvincible(){
        nbFramesInvincible=Math.max(0,nbFramesInvincible-1);
    }


    public double getVitesseActuX() {
        return vitesseActuX;
    }

    public double getVitesseActuZ() {
        return vitesseActuZ;
    }

    public boolean isBreakPorte() {
        return breakPorte;
    }

    public double getM() {
        return masse;
    }

    public double getImpulsionSaut() {
        return impulsionSaut;
    }

    protected void updateVoisinage() {
        voisinage = new HitBox(coord, 1000,1000);
    }

    /**
     * True once life points reach 0; the damage code in Attack and Bat floors life at 0, so an
     * exact comparison is enough there.
     */
    public Boolean death() {
        return (nbLifePoints==0);
    }

    public Map<String,Double> getTableCommande() {
        return tableCommande;
    }

    @Override
    public Character clone() {
        return this;
    }
}
