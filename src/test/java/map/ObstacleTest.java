/*
 * The side that Obstacle.collision reports, judged from where the entity was before its move.
 */
package map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import entity.Entity;

import environnement.Coordonnees;
import environnement.HitBox;
import environnement.PositionCollision;

import org.junit.jupiter.api.Test;

class ObstacleTest {

    // a block from x 0 to 100 and from z 0 to 100; the entity is 20 wide and 40 high
    private final Obstacle bloc = new Obstacle(new HitBox(new Coordonnees(50, 50), 100, 100));

    private PositionCollision deplacer(double xAvant, double zAvant, double x, double z) {
        Entity entite = new Entity(new Coordonnees(xAvant, zAvant), 1, 20, 40, 1);
        entite.setCoord(new Coordonnees(x, z));
        return Obstacle.collision(entite, bloc, 0);
    }

    @Test
    void reportsTheSideTheEntityCameFrom() {
        assertEquals(PositionCollision.BAS, deplacer(50, -30, 50, -15));
        assertEquals(PositionCollision.BAS, deplacer(50, -20, 50, -20));
        assertEquals(PositionCollision.HAUT, deplacer(50, 130, 50, 115));
        assertEquals(PositionCollision.DROITE, deplacer(115, 50, 105, 50));
        assertEquals(PositionCollision.GAUCHE, deplacer(-15, 50, -5, 50));
        assertEquals(PositionCollision.GAUCHE, deplacer(-15, 50, -10, 50));
        assertNull(deplacer(-30, 50, -11, 50));
    }
}
