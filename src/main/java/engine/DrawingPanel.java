/*
 * Double-buffered Swing panel: drawGame has the GamePainter render into a back image, swaps it
 * with the front image, clears the new back image and asks for a repaint. paint then copies the
 * front image onto the panel. Both images are sized once, from Painter's width and height.
 */
package engine;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import jeu.Painter;

public class DrawingPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private GamePainter peintre;
	private BufferedImage nextImage;
	private BufferedImage currentImage;
	private int largeur = Painter.getWidth();
	private int hauteur = Painter.getHeight();

	public DrawingPanel(GamePainter peintre) {
		setPreferredSize(new Dimension(largeur, hauteur));
		this.peintre=peintre;
		nextImage = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
		currentImage = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);

	}

	public void drawGame() {
		peintre.draw(nextImage);
		BufferedImage temp=currentImage;
		currentImage=nextImage;
		nextImage=temp;
		// Wipes the recycled buffer with the graphics' current colour, so the next frame starts
		// blank instead of showing the frame from two steps earlier.
		Graphics fond = nextImage.getGraphics();
		fond.fillRect(0,0,largeur,hauteur);
		fond.dispose();
		this.repaint();
	}

	public void paint(Graphics g) {
		super.paint(g);
	    g.drawImage(currentImage,0,0,this.getWidth(),this.getHeight(),0,0,this.getWidth(),this.getHeight(),null);

	}

}
