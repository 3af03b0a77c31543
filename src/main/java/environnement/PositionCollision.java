/*
 * Side from which an entity came into contact with an obstacle (see map.Obstacle.collision, which
 * returns null when there is no contact): BAS when it came from above and stands on the obstacle,
 * HAUT when it came from below, DROITE from the right, GAUCHE from the left.
 */
package environnement;

public enum PositionCollision {
	BAS, HAUT, GAUCHE, DROITE
}
