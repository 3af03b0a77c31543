/*
 * Runs the game in a loop: each pass shows the start menu and choice screen, builds a fresh game,
 * painter, controller and engine, and plays background music while the engine runs. After that it
 * plays a failure sound and shows a defeat or victory screen, depending on which character died.
 */
package start;

import engine.GameEngineGraphical;
import engine.MenuPanel;

import jeu.Controller;
import jeu.Jeu;
import jeu.Painter;

import spotify.MP3;

/**
 * Classe Main permettant de lancer le jeu
 *  @see GameEngineGraphical
 *  @see Jeu
 *
 */
public class Main {

    /**
     * Exécute le jeu tant que l'utilisateur décide de jouer.
     *
     * @param args arguments donné au démarrage.
     * @throws InterruptedException lors de l'interruption prématurée d'un thread occupé, en attente ou ayant été mis en pause pour une période.
     */
    public static void main(String[] args) throws InterruptedException {

        MenuPanel menu = new MenuPanel();

        // The loop is driven by a static flag read from MenuPanel, so it ends only when that flag
        // becomes false.
        while(MenuPanel.isRetourdebut()){

            menu.menudebut();
            Thread.sleep(2);
            menu.menuChoice();

            // Initialize the game and its engine and launch it
            Jeu game = new Jeu("helpFilePacman.txt");
            Painter painter = new Painter();
            Controller controller = new Controller();
            GameEngineGraphical engine = new GameEngineGraphical(game, painter, controller);
            MP3 mp3 = new MP3("cyberPacMusic1bon.wav");
            mp3.displayMusic();
            // The music is started before the run and stopped only after it returns, so it covers
            // the whole game.
            engine.run();
            mp3.stopMusic();
            mp3 = new MP3("failsound.wav");
            // The failure sound starts whatever the outcome and is stopped only inside the
            // branches below.
            mp3.displayMusic();

            //Encore a voir pour un message lorsqu il finit



            if (Jeu.getGameCharacter().death() ) {
                menu.menufin();
                mp3.stopMusic();
            }

            // Only the last monster in the list is checked; an empty list makes get(-1) throw.
            if (Jeu.getMonsterList().get(Jeu.getMonsterList().size() - 1).death()) {
                menu.menufinVicory();
                mp3.stopMusic();
            }
        }
    }

}
