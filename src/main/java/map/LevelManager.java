/*
 * Builds a level's contents from the tile-code grid. The constructor cuts the sprite atlas into
 * pieces and loads the LEVEL_TWO level data into levelOne. Each generate method scans the same 60
 * by 152 grid to produce obstacles, monsters or chests. While scanning, it records where the door
 * obstacle and the boss sit in their lists, so getIndexPorte and getIndexBoss only hold meaningful
 * values after generateObstacleTable and generateMonsterTable have run.
 */
package map;

import entity.Bat;
import entity.Boss;
import entity.Monster;

import environnement.Coordonnees;
import environnement.HitBox;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import loaders.LoadSave;

public class LevelManager {

	private BufferedImage[] levelSprite;
	private Level levelOne;
	private Level levelTwo;
	private List<BufferedImage> obstacleImage = new ArrayList<>();
	private int indexBoss;
	private int indexPorte;

	public LevelManager() {
		importOutsideSprites();
		levelOne = new Level(LoadSave.GetLevelData(LoadSave.LEVEL_TWO));

	}

	private BufferedImage[] importOutsideSprites() {

		BufferedImage img = LoadSave.GetSpriteAtlas(LoadSave.LEVEL_SPRITES);
		// Each piece is cut from the atlas by x, y, width and height; slot 5 is the chest image
		// read by getImageCoffre.
		levelSprite = new BufferedImage[16];

		levelSprite[0] = img.getSubimage(0, 32, 32, 544); //murs
		levelSprite[1] = img.getSubimage(32, 32, 32, 96); 
		levelSprite[2] = img.getSubimage(64, 32, 32, 64);
		levelSprite[3] = img.getSubimage(96, 32, 64, 32);
		levelSprite[4] = img.getSubimage(160, 32, 96, 32);
		levelSprite[5] = img.getSubimage(96, 64, 32, 32);
		levelSprite[7] = img.getSubimage(128, 64, 32, 96);
		levelSprite[8] = img.getSubimage(256, 32, 32, 192);
		levelSprite[9] = img.getSubimage(32, 192, 224, 32);
		levelSprite[10] = img.getSubimage(288, 32, 32, 640);
		levelSprite[11] = img.getSubimage(0, 0, 640, 32);
		levelSprite[12] = img.getSubimage(320, 32, 288, 32);
		levelSprite[13] = img.getSubimage(384, 64, 32, 160);
		levelSprite[14] = img.getSubimage(352, 64, 32, 288);
		levelSprite[15] = img.getSubimage(320, 64, 32, 384);

		return levelSprite;
	}

	public List<Obstacle> generateObstacleTable() {

		List<Obstacle> obstacleList = new ArrayList<Obstacle>();
		// Each matched tile adds an obstacle and its image together, so position k in the returned
		// list lines up with position k in obstacleImage.
		BufferedImage[] tabImages = importOutsideSprites();
		// obstaclePorte starts as a placeholder that is never added to the list. Each 44 tile
		// replaces it, so the door recorded at the end is the last one in scan order.
		Obstacle obstaclePorte = new Obstacle(new HitBox(new Coordonnees(1,1), 1d, 1d)); //Contrainte de Java
		for (int j = 0; j < 60; j++) {
			for (int i = 0; i < 152; i++) {
				int index = levelOne.getSpriteIndex(i,j);

				if(index==20) {
					// Each hit box is centred so the sprite's left edge is at 32*i and its bottom
					// edge at 32*j, with the size arguments given as height then width. For tile
					// 20 at i=2, j=10, the centre is (80, 48) for a sprite 32 wide and 544 tall.
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-272), 544, 32)));
					obstacleImage.add(tabImages[0]);
				} 
				if(index==21) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-48), 96, 32)));
					obstacleImage.add(tabImages[1]);
				}
				if(index==22) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-32), 64, 32)));
					obstacleImage.add(tabImages[2]);
				}// marche + chemin + montagne + toit grotte
				if(index==23) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i +32, 32*j-16), 32, 64)));
					obstacleImage.add(tabImages[3]);
				}
				if(index==25) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 48, 32*j-16), 32, 96)));
					obstacleImage.add(tabImages[4]);
				}
				if(index==44) {
					obstaclePorte = new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-48), 96, 31));
					obstacleList.add(obstaclePorte);
					obstacleImage.add(tabImages[7]);
				}// chateau
				if(index==28) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-96), 192, 32)));
					obstacleImage.add(tabImages[8]);
				}
				if(index==121) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 112, 32*j-16), 32, 224)));
					obstacleImage.add(tabImages[9]);
				} // barrière pas visible
				if(index==101) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 112, 32*j-16), 32, 224)));
					obstacleImage.add(tabImages[6]);
				}
				if(index==29) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-320), 640, 32)));
					obstacleImage.add(tabImages[10]);
				}
				if(index==0) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 320, 32*j-16), 32, 640)));
					obstacleImage.add(tabImages[11]);
				}
				if(index==30) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 144, 32*j-16), 32, 288)));
					obstacleImage.add(tabImages[12]);
				}
				if(index==52) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-80), 160, 32)));
					obstacleImage.add(tabImages[13]);
				}// toit chateau
				if(index==51) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-144), 288, 32)));
					obstacleImage.add(tabImages[14]);
				} //plancher traversé
				if(index==50) {
					obstacleList.add(new Obstacle(new HitBox(new Coordonnees(32*i + 16, 32*j-192), 384, 32)));
					obstacleImage.add(tabImages[15]);
				}
			}
		}
		indexPorte=obstacleList.indexOf(obstaclePorte);
		return obstacleList;
	}

	public List<Monster> generateMonsterTable(){
		List<Monster> monsterList = new ArrayList<Monster>();
		for (int j = 0; j < 60; j++) {
			for (int i = 0; i < 152; i++) {
				int index = levelOne.getSpriteIndex(i,j);

				if(index==45) {
					// Monsters use the same 32-pixel cell scale, with a fixed offset for each kind
					// measured from the cell's corner.
					monsterList.add(new Monster(new Coordonnees(32*i +15, 32*j-31), 1000, 30, 60, 1,5));
				}
				if(index==46) {
					monsterList.add(new Bat(new Coordonnees(32*i +10, 32*j-15), 1,3));
				}
				if(index==47) {
					monsterList.add(new Boss(new Coordonnees(32*i, 32*j-70), 500, 32, 96, 3,50));
					// If there are several 47 tiles, indexBoss ends at the last boss added.
					indexBoss = monsterList.size()-1;
				}
			}
		}
		System.out.println(monsterList);
		return monsterList;
	}

	public List<Coffre>generateCoffreTable (){
		List<Coffre> coffreListe = new ArrayList<Coffre>();
		for (int j = 0; j < 60; j++) {
			for (int i = 0; i < 152; i++) {
				int index = levelOne.getSpriteIndex(i,j);
				// Code 43 tiles become 32 by 32 chests whose centre sits 16 pixels right of 32*i
				// and 16 pixels above 32*j.
				if(index==43) {
					coffreListe.add(new Coffre(new HitBox(new Coordonnees(32*i +16, 32*j-16), 32, 32)));
				}
			}
		}
		return coffreListe;
	}

	public void update() {
	}

	public Level getCurrentLevel() {
		// Always returns levelOne, whatever level data it was built from.
		return levelOne;
	}

	public List<BufferedImage> getObstacleImage() {
		return obstacleImage;
	}

	public BufferedImage getImageCoffre() {
		// Reloads and recuts the whole atlas on each call, which also replaces levelSprite, then
		// returns slot 5.
		return importOutsideSprites()[5];
	}

	public int getIndexBoss() {
		return indexBoss;
	}

	public int getIndexPorte() {
		return indexPorte;
	}
}
