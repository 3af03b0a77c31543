/*
 * A solid block of the level, known by its hit box.
 */
package map;

import entity.Entity;

import environnement.Coordonnees;
import environnement.HitBox;
import environnement.PositionCollision;

import java.util.Map;

public class Obstacle {
	private final HitBox hitbox;

	public Obstacle(HitBox h) {
		this.hitbox = h;
	}

	public HitBox getHitbox() {
		return hitbox;
	}

	/**
	 * Compares the entity's box at its coordinates now with the obstacle's box. When they overlap
	 * or touch, tells from which side the entity came, judged from its box at oldCoord: BAS when it
	 * was above, HAUT when it was below, DROITE when it was to the right, GAUCHE when it was to the
	 * left. Returns null when they do not touch, or when the entity was already inside.
	 *
	 * @param index : la place de l'obstacle dans Jeu.getObstacleTable()
	 */
	public static PositionCollision collision(Entity entity, Obstacle obstacle, int index) {
		HitBox maintenant = new HitBox(entity.getCoord(), entity.getEntityHEIGHT(), entity.getEntityWIDTH());
		if (!HitBox.collision(maintenant, obstacle.getHitbox())) {
			return null;
		}
		Map<String, Coordonnees> avant = new HitBox(entity.getOldCoord(), entity.getEntityHEIGHT(), entity.getEntityWIDTH()).getExtremites();
		Map<String, Coordonnees> obs = obstacle.getHitbox().getExtremites();
		if (avant.get("BasGauche").getZ() <= obs.get("HautGauche").getZ()) {
			return PositionCollision.BAS;
		}
		if (avant.get("HautGauche").getZ() >= obs.get("BasGauche").getZ()) {
			return PositionCollision.HAUT;
		}
		if (avant.get("HautGauche").getX() >= obs.get("HautDroite").getX()) {
			return PositionCollision.DROITE;
		}
		if (avant.get("HautDroite").getX() <= obs.get("HautGauche").getX()) {
			return PositionCollision.GAUCHE;
		}
		return null;
	}

}
