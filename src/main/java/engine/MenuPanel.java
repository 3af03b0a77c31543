/*
 * Blocking menu screens built on the shared frame GraphicalInterface.f. The start,
 * character-choice, game-over and victory screens each install a Panel as the content pane, then
 * loop with 1 ms sleeps until a button listener sets a static flag. The flags are static, so every
 * MenuPanel instance and the static readers see the same values, and isShootingCharacter or
 * isNormalCharacter report the choice after menuChoice returns. The constructor must run first,
 * because it creates the frame that every screen reuses.
 */
package engine;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jeu.Painter;

public class MenuPanel {
    /**
     * Set by the start button; menudebut waits on it and sets it back to false before returning.
     */
    private static volatile boolean lancementpartie=false;
    /**
     * Starts true. menudebut sets it to false, and the end-screen button sets it true again, which
     * ends the end-screen wait.
     */
    private static volatile boolean retourdebut=true;

    public static boolean isRetourdebut(){

        return retourdebut;
    }

    private JButton buttonLancement;
    private JButton buttonShooting;
    private JButton buttonNormal;
    private JButton buttonRetour;
    /**
     * The character flags stay true after menuChoice returns until menufin or menufinVicory clears
     * them; if both buttons were clicked, both read true.
     */
    private static volatile boolean shootingCharacter = false;
    private static volatile boolean normalCharacter = false;
    private Panel gameMenu;
    private Panel gameChoice;
    private Panel gameFin;

    public static boolean isShootingCharacter() {
        return shootingCharacter;
    }

    public static boolean isNormalCharacter() {
        return normalCharacter;
    }

    private void resetLancementpartie (){
        buttonLancement.removeActionListener(e -> lancementpartie=true);
        lancementpartie=false;

    }
    private void resetRetourdebut (){
        buttonLancement.removeActionListener(e -> retourdebut=true);
        retourdebut=false;
    }
    private void resetCharacter (){
        buttonShooting.removeActionListener(e -> shootingCharacter = true);
        buttonNormal.removeActionListener(e -> normalCharacter = true);
        shootingCharacter = false;
        normalCharacter = false;
    }

    public  boolean isLancementpartie(){

        return lancementpartie;

    }
    /**
     * Creates the shared frame with exit-on-close, a border layout and a preferred size from
     * Painter; every menu method below installs its panel into this frame.
     */
    public MenuPanel() {
        GraphicalInterface.f = new JFrame();
        GraphicalInterface.f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        GraphicalInterface.f.setLayout(new BorderLayout());
        GraphicalInterface.f.setPreferredSize(new Dimension(Painter.getWidth(), Painter.getHeight()));
    }

    /**
     * Shows the "Nouvelle partie" button and blocks the calling thread until it is pressed. The
     * listener runs on the Swing event thread, so calling this from that thread would block the
     * listener and never end the wait.
     */
    public void menudebut() {
        gameMenu= new Panel();
        buttonLancement = new JButton("Nouvelle partie");
        gameMenu.add(buttonLancement, BorderLayout.CENTER);
        buttonLancement.addActionListener(e1 -> lancementpartie=true);
        GraphicalInterface.f.getContentPane().add(gameMenu);
        GraphicalInterface.f.setContentPane(gameMenu);
        GraphicalInterface.f.pack();
        GraphicalInterface.f.setVisible(true);
        GraphicalInterface.f.getContentPane().setFocusable(true);
        // Busy-wait with 1 ms sleeps; an interrupt is rethrown unchecked, which aborts the menu.
        while(!isLancementpartie()){
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

        }
        // Clearing lancementpartie lets a later menudebut call wait again. Clearing retourdebut
        // makes the end screens wait for their own button.
        resetLancementpartie();
        resetRetourdebut();
        GraphicalInterface.f.getContentPane().remove(gameMenu);
    }

    /**
     * Shows the ranged and melee buttons side by side (Panel's default flow layout) and blocks
     * until either flag is set.
     */
    public void menuChoice() {
        gameChoice= new Panel();
        buttonShooting = new JButton("Personnage Distance");
        buttonNormal = new JButton("Personnage Melee");

        gameChoice.add(buttonShooting, BorderLayout.CENTER);
        gameChoice.add(buttonNormal, BorderLayout.CENTER);

        buttonShooting.addActionListener(e1 -> shootingCharacter = true);
        buttonNormal.addActionListener(e1 -> normalCharacter = true);

        GraphicalInterface.f.getContentPane().add(gameChoice);
        GraphicalInterface.f.setContentPane(gameChoice);
        GraphicalInterface.f.pack();
        GraphicalInterface.f.setVisible(true);
        GraphicalInterface.f.getContentPane().setFocusable(true);

        // Exits as soon as either flag is true, so a flag left over from an earlier round would
        // skip the wait; the end screens reset both flags for that reason.
        while (!isShootingCharacter() && !isNormalCharacter()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        GraphicalInterface.f.getContentPane().remove(gameChoice);
    }

    /**
     * Game-over screen: clears the character choice, shows a red "Game Over" label and a button
     * that sets retourdebut, and blocks until that flag is true. It depends on menudebut having
     * set retourdebut to false; otherwise the wait returns at once.
     */
    public void menufin() {
        resetCharacter();
        gameFin = new Panel(new FlowLayout(FlowLayout.CENTER));
        buttonRetour = new JButton("Ecran debut");

        JLabel label = new JLabel("Game Over");
        label.setFont(new Font("Arial", Font.BOLD, 24)); // Changer la police et la taille de la police
        label.setForeground(Color.RED); // Changer la couleur du texte

        gameFin.add(label);
        gameFin.add(buttonRetour, BorderLayout.CENTER);

        buttonRetour.addActionListener(e1 -> retourdebut=true);

        GraphicalInterface.f.getContentPane().add(gameFin);
        GraphicalInterface.f.setContentPane(gameFin);
        GraphicalInterface.f.pack();
        GraphicalInterface.f.setVisible(true);
        GraphicalInterface.f.getContentPane().setFocusable(true);

        // retourdebut is not reset here; the next menudebut call resets it.
        while (!isRetourdebut()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        GraphicalInterface.f.getContentPane().remove(gameFin);
    }

    /**
     * Same flow and same flags as menufin, with a "Victory" label, so any change to one must be
     * matched in the other.
     */
    public void menufinVicory() {
        resetCharacter();
        gameFin = new Panel(new FlowLayout(FlowLayout.CENTER));
        buttonRetour = new JButton("Ecran debut");

        JLabel label = new JLabel("Victory");
        label.setFont(new Font("Arial", Font.BOLD, 24)); // Changer la police et la taille de la police
        label.setForeground(Color.RED); // Changer la couleur du texte

        gameFin.add(label);
        gameFin.add(buttonRetour, BorderLayout.CENTER);

        buttonRetour.addActionListener(e1 -> retourdebut=true);

        GraphicalInterface.f.getContentPane().add(gameFin);
        GraphicalInterface.f.setContentPane(gameFin);
        GraphicalInterface.f.pack();
        GraphicalInterface.f.setVisible(true);
        GraphicalInterface.f.getContentPane().setFocusable(true);

        while (!isRetourdebut()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        GraphicalInterface.f.getContentPane().remove(gameFin);
    }

}
