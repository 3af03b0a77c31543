/*
 * Keyboard listener that gives the engine its current command map, keyed by command name.
 */
package engine;

import java.awt.event.KeyListener;
import java.util.HashMap;

public interface GameController extends KeyListener {

	public HashMap<String, Boolean> getCommand();

}
