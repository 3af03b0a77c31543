/*
 * The game window: the shared frame that MenuPanel creates, here showing a DrawingPanel that takes
 * the keyboard through the game controller. paint draws one frame of the game.
 */
package engine;

import javax.swing.JFrame;

public class GraphicalInterface {

	public static JFrame f;
	private DrawingPanel panel;

	public GraphicalInterface(GamePainter gamePainter, GameController gameController) {
		panel = new DrawingPanel(gamePainter);
		panel.addKeyListener(gameController);
		panel.setFocusable(true);
		f.setContentPane(panel);
		f.pack();
		f.setVisible(true);
		panel.requestFocusInWindow();
	}

	public void paint() {
		panel.drawGame();
	}

}
