/*
 * Represents a chest by its hit box and the chest image taken from the level manager, so the level
 * manager must already exist when a chest is built.
 */
package map;

import environnement.HitBox;

import java.awt.image.BufferedImage;
import java.util.List;

import jeu.Jeu;

/**
 * la classe coffre contient toute les informations et méthodes au sujet des coffre 
 *
 */
public class Coffre {
	private final HitBox hitbox;
	public boolean key = true;
	private BufferedImage image;
	
	public Coffre(HitBox h) {
		this.hitbox=h;
		image= Jeu.getLevelmanager().getImageCoffre();
	}
	
	public HitBox getHitbox() {
		return hitbox;
	}
	
	public BufferedImage getImage() {
		return image;
	}
	
	public static void EvolveAllCoffres(List<Coffre> coffreList) {
		// k only advances past chests that are kept, because removing one shifts the next chest
		// into slot k.
		for(int k=0; k<coffreList.size();) {
			if(coffreList.get(k).key) {
				k++;
			} else {
				coffreList.remove(coffreList.get(k));
			}
		}
	}
	
	

}
