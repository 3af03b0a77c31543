/*
 * Callback that renders the current game state into the image it is given.
 */
package engine;

import java.awt.image.BufferedImage;

public interface GamePainter {

	/** Dessine des objets graphique a partir d'un objet graphique */
	public void draw(BufferedImage bi);
}
