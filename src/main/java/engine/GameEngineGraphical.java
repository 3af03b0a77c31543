/*
 * Main loop: each pass reads the controller's command map, advances the game one tick, repaints
 * every fifth tick and sleeps 2 ms. It stops only once the game is finished and at least one paint
 * has happened.
 */
package engine;

import java.util.HashMap;

public class GameEngineGraphical {

	private Game game;
	public int i;
	private GamePainter gamePainter;
	private GameController gameController;
	private GraphicalInterface gui;

	public GameEngineGraphical(Game game, GamePainter gp, GameController gc){
		this.game = game;
		this.gamePainter = gp;
		this.gameController = gc;
	}

	public void run() throws InterruptedException {
		/* Lance la fenetre */
		gui = new GraphicalInterface(gamePainter,gameController);

		boolean needsPaint = true;

		while(!game.isFinished()||needsPaint){
			HashMap<String, Boolean> commands = gameController.getCommand();

			game.evolve(commands);
			i+=1;
			if (i == 5) {
				i = 0;
				gui.paint();
				needsPaint = false;
			}
			Thread.sleep(2);
		}
	}
}
