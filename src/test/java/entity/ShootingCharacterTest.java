/*
 * "Personnage Distance" on the choice screen (under a display) gives the ranged character.
 */
package entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import engine.GraphicalInterface;
import engine.MenuPanel;

import environnement.Coordonnees;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JButton;

import jeu.Jeu;

import org.junit.jupiter.api.Test;

class ShootingCharacterTest {

    @Test
    void distanceChoiceHitsAMonsterOutOfMeleeReach() throws InterruptedException {
        MenuPanel menu = new MenuPanel();
        // menuChoice runs on its own thread so the test can find and click its button on the
        // shared frame.
        Thread choix = new Thread(menu::menuChoice);
        choix.start();
        JButton distance = null;
        // Polls the frame every 50 ms, at most 200 times, until the button appears.
        for (int k = 0; k < 200 && distance == null; k++) {
            Thread.sleep(50);
            for (Component c : GraphicalInterface.f.getContentPane().getComponents()) {
                if (c instanceof JButton && "Personnage Distance".equals(((JButton) c).getText())) {
                    distance = (JButton) c;
                }
            }
        }
        distance.doClick();
        choix.join(5000);

        // The game is built after the click, so the constructor reads the choice from MenuPanel
        // and makes a ShootingCharacter.
        Jeu jeu = new Jeu("helpFilePacman.txt");
        Character perso = Jeu.getGameCharacter();
        Monster monstre = Jeu.getMonsterList().get(2);
        HashMap<String, Boolean> commandes = new HashMap<>();
        commandes.put("Right", false);
        commandes.put("Left", false);
        commandes.put("Jump", false);
        commandes.put("Attack", false);
        jeu.evolve(commandes);
        // the melee attack reaches 40 ahead of the centre: the monster's near side is 85 away
        perso.setCoord(new Coordonnees(monstre.getCoord().getX() - 100, perso.getCoord().getZ()));
        commandes.put("Attack", true);
        // The ranged box starts at the character's front edge and reaches six body widths beyond
        // it, well past the monster 100 ahead.
        jeu.evolve(commandes);
        assertTrue(perso instanceof ShootingCharacter);
        assertTrue(monstre.death());
    }
}
