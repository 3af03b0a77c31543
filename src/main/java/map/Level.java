/*
 * Tile-code grid of one level, indexed [row][column] as LoadSave.GetLevelData fills it.
 */
package map;

public class Level {
	private final int[][] lvlData;

	public Level(int[][] lvlData) {
		this.lvlData = lvlData;
	}

	public int getSpriteIndex(int i, int j) {
		return lvlData[j][i];
	}

}
