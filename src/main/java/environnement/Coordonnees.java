/*
 * A point of the level: x grows to the right, z grows downwards (gravity adds to z).
 */
package environnement;

public class Coordonnees {
	private final double x;
	private final double z;

	public Coordonnees(double x, double z) {
		this.x = x;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}

}
