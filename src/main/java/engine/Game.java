/*
 * Game model that the engine advances one tick per evolve call until isFinished reports true.
 */
package engine;

import java.util.HashMap;

public interface Game {
	
	public void evolve(HashMap<String, Boolean> commands);
	public boolean isFinished();

}
