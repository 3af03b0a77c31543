/*
 * Common state of the character and the monsters: position (and the position at the start of the
 * current move, which tells from which side an obstacle was reached), size, speed, attack,
 * life points, invincibility window, standing flag, facing direction, hitbox and sprite.
 */
package entity;

import environnement.Coordonnees;
import environnement.HitBox;

public class Entity {
    protected Coordonnees coord;
    protected Coordonnees oldCoord;
    protected double vitesseMax;
    protected double entityWIDTH;
    protected double entityHEIGHT;
    protected int attackStat;
    protected int nbLifePoints = 10;
    /**
     * Ticks left before the entity can be hurt again; nbMaxFramesInvicible is the whole window.
     */
    protected int nbFramesInvincible = 0;
    protected int nbMaxFramesInvicible = 100;
    /**
     * 1 while standing on an obstacle, 0 in the air.
     */
    protected int alpha = 0;
    /**
     * +1 facing right, -1 facing left.
     */
    protected int direction = 1;
    protected HitBox hitBox;
    protected HitBox voisinage;
    private String sprite;

    public Entity(Coordonnees coord, double vitesseMax, double width, double height, int attackStat) {
        this.coord = coord;
        this.oldCoord = coord;
        this.vitesseMax = vitesseMax;
        this.entityWIDTH = width;
        this.entityHEIGHT = height;
        this.attackStat = attackStat;
        this.hitBox = new HitBox(coord, height, width);
        this.voisinage = hitBox;
    }

    public Coordonnees getCoord() {
        return coord;
    }

    public void setCoord(Coordonnees coord) {
        this.coord = coord;
    }

    public Coordonnees getOldCoord() {
        return oldCoord;
    }

    public double getEntityWIDTH() {
        return entityWIDTH;
    }

    public double getEntityHEIGHT() {
        return entityHEIGHT;
    }

    public HitBox getHitBox() {
        return hitBox;
    }

    public void setHitBox(HitBox hitBox) {
        this.hitBox = hitBox;
    }

    public int getNbLifePoints() {
        return nbLifePoints;
    }

    public void setNbLifePoints(int nbLifePoints) {
        this.nbLifePoints = nbLifePoints;
    }

    public String getSprite() {
        return sprite;
    }

    public void setSprite(String sprite) {
        this.sprite = sprite;
    }
}
