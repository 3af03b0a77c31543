/*
 * Axis-aligned rectangle given by its centre, its height (along z) and its width (along x).
 */
package environnement;

import java.util.HashMap;
import java.util.Map;

public class HitBox {
	private final Coordonnees centre;
	private final double height;
	private final double width;

	public HitBox(Coordonnees centre, double height, double width) {
		this.centre = centre;
		this.height = height;
		this.width = width;
	}

	/**
	 * Les quatre coins sous "HautGauche", "HautDroite", "BasGauche" et "BasDroite" ; le haut est
	 * le plus petit z, la gauche le plus petit x.
	 */
	public Map<String, Coordonnees> getExtremites() {
		double gauche = centre.getX() - width / 2;
		double droite = centre.getX() + width / 2;
		double haut = centre.getZ() - height / 2;
		double bas = centre.getZ() + height / 2;
		Map<String, Coordonnees> extremites = new HashMap<>();
		extremites.put("HautGauche", new Coordonnees(gauche, haut));
		extremites.put("HautDroite", new Coordonnees(droite, haut));
		extremites.put("BasGauche", new Coordonnees(gauche, bas));
		extremites.put("BasDroite", new Coordonnees(droite, bas));
		return extremites;
	}

	/**
	 * Vrai quand les deux rectangles se chevauchent ou se touchent.
	 */
	public static boolean collision(HitBox a, HitBox b) {
		return Math.abs(a.centre.getX() - b.centre.getX()) <= (a.width + b.width) / 2
				&& Math.abs(a.centre.getZ() - b.centre.getZ()) <= (a.height + b.height) / 2;
	}

}
