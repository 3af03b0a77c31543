/*
 * Tracks which game keys are held by setting a flag when a key is pressed and clearing it when the
 * key is released. getCommand copies those flags into named entries for the engine to poll. The
 * right and left arrows map to Right and Left, space maps to Jump, and the Q key maps to Attack.
 */
package jeu;

import engine.GameController;

import java.awt.event.KeyEvent;
import java.util.HashMap;

public class Controller implements GameController {

	private boolean isRightPressed;
	private boolean isLeftPressed;
	private boolean isSpacePressed;
	private boolean isQPressed;
	private final HashMap<String, Boolean> cmd = new HashMap<>();

	public Controller() {
		isRightPressed = false;
		isLeftPressed = false;
		isSpacePressed = false;
		isQPressed= false;
	}

	/**
	 * Always returns the same map object, so a caller holding an earlier result sees it
	 * overwritten on the next call.
	 */
	public HashMap<String, Boolean> getCommand(){
		cmd.put("Right", isRightPressed);
		cmd.put("Left", isLeftPressed);
		cmd.put("Jump", isSpacePressed);
		cmd.put("Attack", isQPressed);
		return cmd;
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		switch (e.getKeyCode()) {

		case KeyEvent.VK_RIGHT:
			isRightPressed = true;
			break;

		case KeyEvent.VK_LEFT:
			isLeftPressed = true;
			break;
		case KeyEvent.VK_SPACE:
			isSpacePressed = true;
			break;
		case KeyEvent.VK_Q:
			isQPressed = true;
			break;
		}
	}

	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {

		case KeyEvent.VK_RIGHT:
			isRightPressed = false;
			break;

		case KeyEvent.VK_LEFT:
			isLeftPressed = false;
			break;
		case KeyEvent.VK_SPACE:
			isSpacePressed = false;
			break;
			
		case KeyEvent.VK_Q:
			isQPressed = false;
			break;

		}
	}

}
