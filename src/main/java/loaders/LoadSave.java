/*
 * Loads images from the classpath and turns a level image into a grid of tile codes. GetLevelData
 * reads the level picture through GetSpriteAtlas. It then reduces each pixel's red channel to one
 * code using fixed ranges, and LevelManager later matches those codes to obstacles, monsters and
 * chests.
 */
package loaders;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class LoadSave {
	
	public static final String LEVEL_SPRITES = "Obstacles/Sprites_map_1_2.png";
	public static final String LEVEL_ONE ="Obstacles/level_one_pixels.png";
	public static final String LEVEL_TWO ="Obstacles/level_two_pixels.png";

	public static BufferedImage GetSpriteAtlas(String fileName) {
		BufferedImage img = null;
		// The leading slash makes the name resolve from the classpath root; if the read fails, the
		// stack trace is printed and null is returned.
		InputStream is = LoadSave.class.getResourceAsStream("/" + fileName);
		try {
			img = ImageIO.read(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return img;
	}

	public static int[][] GetLevelData(String Level) {
		// The grid is fixed at 60 rows by 152 columns and is indexed [row][column], written here
		// as [j][i].
		int[][] lvlData = new int[60][152];
		BufferedImage img = GetSpriteAtlas(Level);
		for (int j = 0; j < img.getHeight(); j++) {
			for (int i = 0; i < img.getWidth(); i++) {

				// the red channel of each pixel selects the tile index
				Color color = new Color(img.getRGB(i, j));
				int value = color.getRed();
				// Each range maps to one code and no ranges overlap, so at most one branch changes
				// copyValue. For example, red 10 gives 21 and red 50 gives 29, while red 200
				// matches no range and is stored as 200.
				int copyValue=value;

				if(0<=value && value<=5) {
					copyValue=20;
				}
				if(6<=value && value<=15) {
					copyValue=21;
				}
				if(16<=value && value<=25) {
					copyValue=22;
				}
				if(26<=value && value<=35) {
					copyValue=23;
				}
				if(36<=value && value<=45) {
					copyValue=25;
				}
				if(300<=value && value<=305) {
					value=101;
				}
				if(56<=value && value <=65) {
					copyValue=43;
				}
				if(66<=value && value <=75) {
					copyValue=62;
				}
				if(76<=value && value <=85) {
					copyValue=45;
				}
				if(86<=value && value<=95) {
					copyValue = 46;
					System.out.println(i);
				}
				if(96<=value && value<=105) {
					copyValue = 47;
				}
				if(106<=value && value <=115) {
					copyValue = 44;
				}
				if(226<=value && value<=235) {
					copyValue = 121;
					System.out.println("terre");
				}
				if(236<=value && value<=245) {
					copyValue = 28;
				}
				if(46<=value && value <=55) {
					copyValue = 29;
					System.out.println(i);
				}
				if(116<=value && value<=125) {
					copyValue = 0;
				}
				if(126<=value && value<=135) {
					copyValue = 30;
				}
				if(136<=value && value<=145) {
					copyValue = 52;
				}
				if(146<=value && value<=155) {
					copyValue = 51;
				}
				if(156<=value && value<=165) {
					copyValue = 50;
				}
				
				lvlData[j][i] = copyValue;
				if (lvlData[j][i]==121) {
					System.out.println("terre cree");
				}
			}
		}
		return lvlData;
	}

}
