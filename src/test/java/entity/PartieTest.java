/*
 * The jobs of a running game, played tick by tick through Jeu as Main builds it: moving, chests,
 * the door, the monsters, the attack and the end of the game.
 */
package entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import environnement.Coordonnees;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import jeu.Jeu;
import jeu.Painter;

import map.Obstacle;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Every test gets a fresh Jeu from nouvellePartie, and Jeu keeps its tables in static fields, so
 * each new game replaces the level, monsters, chests and character that the previous test changed.
 */
class PartieTest {

    private Jeu jeu;
    private Character perso;
    private double sol;

    @BeforeEach
    void nouvellePartie() {
        jeu = new Jeu("helpFilePacman.txt");
        perso = Jeu.getGameCharacter();
        // sol is the z of the character's centre where the constructor placed it, 30 above the
        // floor's top; the tests expect a character at rest to sit exactly there.
        sol = perso.getCoord().getZ();
    }

    /** Plays n ticks with the given keys held ("Right", "Left", "Jump", "Attack"). */
    private void jouer(int n, String... touches) {
        // A new map is built every tick and holds all four keys, each true only when listed, so
        // Jeu.getDirectionJeu never lacks a key.
        for (int k = 0; k < n; k++) {
            HashMap<String, Boolean> commandes = new HashMap<>();
            for (String nom : new String[] {"Right", "Left", "Jump", "Attack"}) {
                commandes.put(nom, java.util.Arrays.asList(touches).contains(nom));
            }
            jeu.evolve(commandes);
        }
    }

    /**
     * Presses Jump for one tick, then plays n idle ticks and keeps the smallest z seen; z grows
     * downwards, so this is the highest point of the jump.
     */
    private double plusHaut(int n) {
        double haut = perso.getCoord().getZ();
        jouer(1, "Jump");
        for (int k = 0; k < n; k++) {
            jouer(1);
            haut = Math.min(haut, perso.getCoord().getZ());
        }
        return haut;
    }

    @Test
    void arrowsWalkSpaceJumpsFromTheGroundAndTheViewFollows() {
        // Fifty idle ticks let the character settle before anything is measured.
        jouer(50);
        assertEquals(sol, perso.getCoord().getZ());
        double x = perso.getCoord().getX();
        jouer(100, "Right");
        // The test expects exactly 1 of x per tick with Right held: 100 ticks move it 100.
        assertEquals(x + 100, perso.getCoord().getX());
        assertEquals(sol, perso.getCoord().getZ());

        // A jump must rise more than 64 above the floor, and within 300 ticks land back exactly on
        // sol.
        assertTrue(plusHaut(300) < sol - 64);
        assertEquals(sol, perso.getCoord().getZ());

        BufferedImage image = new BufferedImage(Painter.getWidth(), Painter.getHeight(), BufferedImage.TYPE_INT_RGB);
        new Painter().draw(image);
        // Painter shifts the view by the character's position minus half the image, so the
        // character's centre lands on the image centre, inside the blue rectangle drawn last.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(Painter.getWidth() / 2, Painter.getHeight() / 2));
    }

    @Test
    void floorsWallsAndCeilingsStopTheCharacter() {
        // Dropped 200 above the floor, the character must fall and stop exactly on it within 300
        // ticks.
        perso.setCoord(new Coordonnees(100, sol - 200));
        jouer(300);
        assertEquals(sol, perso.getCoord().getZ());
        assertTrue(plusHaut(300) < sol - 64);

        jouer(300, "Left");
        // Walking left ends against the wall: the wall's right side is at 32 and the character's
        // centre stops half its width of 15 beyond it.
        assertEquals(32 + 15, perso.getCoord().getX());

        // under the low ceiling (its underside 4 above the character's head) a jump goes nowhere
        perso.setCoord(new Coordonnees(688, sol));
        // Entity.setCoord leaves oldCoord where it was, so one idle tick is played before the jump
        // is measured.
        jouer(1);
        assertTrue(plusHaut(300) >= sol - 5);
        jouer(100, "Jump");
        assertEquals(sol, perso.getCoord().getZ());
    }

    @Test
    void aChestGivesOneKeyAndDisappears() {
        // Placed on a chest, the character takes one key within 10 ticks and the emptied chest
        // leaves Jeu's table.
        perso.setCoord(new Coordonnees(528, sol));
        jouer(10);
        assertEquals(1, perso.key);
        assertEquals(2, Jeu.getCoffreTable().size());
    }

    @Test
    void theDoorOpensWithExactlyThreeKeys() {
        // The door is kept as an object, because after its removal the index no longer points at
        // it.
        Obstacle porte = Jeu.getObstacleTable().get(Jeu.getLevelmanager().getIndexPorte());
        double gauche = porte.getHitbox().getExtremites().get("HautGauche").getX();
        // Starting 40 left of the door with two keys, walking right stops the centre 15 short of
        // the door's left side.
        perso.setCoord(new Coordonnees(gauche - 40, sol));
        perso.key = 2;
        jouer(100, "Right");
        assertTrue(Jeu.getObstacleTable().contains(porte));
        assertEquals(gauche - 15, perso.getCoord().getX());

        perso.key = 3;
        jouer(1, "Right");
        assertFalse(Jeu.getObstacleTable().contains(porte));
        // The door and its image leave both lists on the same tick, which keeps Painter's pairing
        // of obstacles and images by index.
        assertEquals(Jeu.getObstacleTable().size(), Jeu.getLevelmanager().getObstacleImage().size());
        jouer(100, "Right");
        assertTrue(perso.getCoord().getX() > gauche + 32);
    }

    @Test
    void monstersPatrolAndHurtTheCharacterWhoIsThenInvincible() {
        // The indices follow the order in which the level manager builds the monsters.
        Monster monstre = Jeu.getMonsterList().get(2);
        Monster bat = Jeu.getMonsterList().get(0);
        Boss boss = (Boss) Jeu.getMonsterList().get(Jeu.getLevelmanager().getIndexBoss());
        double xMin = Double.MAX_VALUE;
        double xMax = -Double.MAX_VALUE;
        double zBat = Double.MAX_VALUE;
        // obstacleBeneath is set on a monster's first tick, so the boss check inside the loop
        // always finds it; the boss must never go more than 1 past that obstacle's left edge.
        for (int k = 0; k < 800; k++) {
            jouer(1);
            xMin = Math.min(xMin, monstre.getCoord().getX());
            xMax = Math.max(xMax, monstre.getCoord().getX());
            zBat = Math.min(zBat, bat.getCoord().getZ());
            double bord = boss.obstacleBeneath.getHitbox().getExtremites().get("HautGauche").getX();
            assertTrue(boss.getCoord().getX() >= bord - 1);
        }
        assertTrue(xMin < monstre.coordInit.getX() - 100 && xMax > monstre.coordInit.getX() + 100);
        // deplacements turns at 150 from the spawn point; the extra 1 allows for the step that
        // crosses that bound.
        assertTrue(xMax <= monstre.coordInit.getX() + 151);
        assertTrue(zBat < bat.coordInit.getZ() - 40);

        perso.setCoord(new Coordonnees(monstre.getCoord().getX(), sol));
        // 210 ticks cover one full 200-tick attack by the monster the character stands on; the
        // test expects that hit to cost exactly one point.
        jouer(210);
        assertEquals(9, perso.getNbLifePoints());
        assertTrue(perso.nbFramesInvincible > 0);
        // Another 200 ticks beside the monster still leave 9 points.
        jouer(200);
        assertEquals(9, perso.getNbLifePoints());
    }

    @Test
    void qKillsAMonsterThatThenNoLongerMovesOrHurts() {
        Monster monstre = Jeu.getMonsterList().get(2);
        // One tick first, so the monster has found its floor and settled before the character is
        // moved next to it.
        jouer(1);
        perso.setCoord(new Coordonnees(monstre.getCoord().getX() - 30, sol));
        jouer(1, "Attack");
        assertTrue(monstre.death());
        Coordonnees place = monstre.getCoord();
        perso.setCoord(new Coordonnees(place.getX(), sol));
        jouer(300);
        // Coordonnees does not override equals, so this compares references: a dead monster
        // returns from evolveMonster at once and its coordinates object is never replaced.
        assertEquals(place, monstre.getCoord());
        // Its attack is never reached either, so standing on it for 300 ticks leaves all 10
        // points.
        assertEquals(10, perso.getNbLifePoints());
    }

    @Test
    void theGameEndsWhenTheCharacterOrTheBossDies() {
        assertFalse(jeu.isFinished());
        perso.setNbLifePoints(0);
        assertTrue(jeu.isFinished());

        // Calling the setup again rebuilds the game, so the boss check starts with a living
        // character.
        nouvellePartie();
        Jeu.getMonsterList().get(Jeu.getLevelmanager().getIndexBoss()).setNbLifePoints(0);
        assertTrue(jeu.isFinished());
    }
}
