/*
 * Plays the menus as a user does, through Main under a display (Xvfb): the start screen, the
 * character choice, the help, the music written by the stand-in sound card (stubs/alsa), the
 * "Game Over" and "Victory" screens and the way back to the start screen.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import engine.DrawingPanel;
import engine.GraphicalInterface;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jeu.Jeu;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The tests run in the given order on one Main run, each starting from the screen the previous one
 * left.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainTest {

    /**
     * Collects everything printed, including the help text that the Jeu constructor prints.
     */
    private static final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
    private static final File played = new File("played.wav");

    @BeforeAll
    static void lancer() {
        // Removed first, so its length starts at 0 and any growth comes from this run.
        played.delete();
        System.setOut(new PrintStream(sortie, true));
        Thread main = new Thread(() -> {
            try {
                Main.main(new String[0]);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // A daemon thread does not keep the JVM alive once the tests end, while Main.main may
        // still be waiting.
        main.setDaemon(true);
        main.start();
    }

    /**
     * Waits up to about 10 s (200 checks, 50 ms apart); if the condition is still false, the final
     * assert fails.
     */
    static void attendre(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 200 && !condition.getAsBoolean(); k++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Depth-first search through nested containers for the first button or label whose text
     * matches exactly; returns null when there is none.
     */
    static Component trouver(Container c, String texte) {
        for (Component fils : c.getComponents()) {
            if ((fils instanceof AbstractButton && texte.equals(((AbstractButton) fils).getText()))
                    || (fils instanceof JLabel && texte.equals(((JLabel) fils).getText()))) {
                return fils;
            }
            Component dedans = fils instanceof Container ? trouver((Container) fils, texte) : null;
            if (dedans != null) {
                return dedans;
            }
        }
        return null;
    }

    static Component ecran(String texte) throws InterruptedException {
        // The frame may not exist or show yet, so the wait covers both before it looks for the
        // text.
        attendre(() -> GraphicalInterface.f != null && GraphicalInterface.f.isShowing()
                && trouver(GraphicalInterface.f.getContentPane(), texte) != null);
        return trouver(GraphicalInterface.f.getContentPane(), texte);
    }

    static void cliquer(String texte) throws InterruptedException {
        ((AbstractButton) ecran(texte)).doClick();
    }

    static void partieLancee() throws InterruptedException {
        // The game screen is up once the frame's content pane is the DrawingPanel that
        // GraphicalInterface installs.
        attendre(() -> GraphicalInterface.f.getContentPane() instanceof DrawingPanel);
    }

    static void joue(boolean sonAttendu) throws InterruptedException {
        // The sound counts as playing when the file grows during one second.
        long avant = played.length();
        Thread.sleep(1000);
        assertEquals(sonAttendu, played.length() > avant);
    }

    @Test
    @Order(1)
    void startShowsNouvellePartieAndClosingEndsTheProgram() throws InterruptedException {
        ecran("Nouvelle partie");
        assertEquals(JFrame.EXIT_ON_CLOSE, GraphicalInterface.f.getDefaultCloseOperation());
    }

    @Test
    @Order(2)
    void newGameLeadsToTheCharacterChoice() throws InterruptedException {
        cliquer("Nouvelle partie");
        ecran("Personnage Distance");
        ecran("Personnage Melee");
    }

    @Test
    @Order(3)
    void meleeStartsTheGameWithHelpAndMusic() throws InterruptedException {
        cliquer("Personnage Melee");
        partieLancee();
        // Comparing the exact class rules out the ShootingCharacter subclass.
        assertSame(entity.Character.class, Jeu.getGameCharacter().getClass());
        assertTrue(sortie.toString().contains("Q : attaquer"));
        joue(true);
    }

    @Test
    @Order(4)
    void deathShowsGameOverThenTheStartScreen() throws InterruptedException {
        // A character at zero points makes Jeu.isFinished true, which should bring the Game Over
        // screen.
        Jeu.getGameCharacter().setNbLifePoints(0);
        ecran("Game Over");
        joue(true);
        cliquer("Ecran debut");
        ecran("Nouvelle partie");
        Thread.sleep(1500); // the stand-in sound card writes out what its pipe still holds
        // Back on the start screen, the file must stop growing.
        joue(false);
    }

    @Test
    @Order(5)
    void nextGameStartsAfreshAndTheBossDeathShowsVictory() throws InterruptedException {
        cliquer("Nouvelle partie");
        cliquer("Personnage Melee");
        partieLancee();
        // The static getter still returns the dead character until the new Jeu replaces it, so
        // this waits for the new game before killing the boss.
        attendre(() -> Jeu.getGameCharacter().getNbLifePoints() > 0);
        Jeu.getMonsterList().get(Jeu.getLevelmanager().getIndexBoss()).setNbLifePoints(0);
        ecran("Victory");
        cliquer("Ecran debut");
        ecran("Nouvelle partie");
    }
}
