/*
 * Draws the game into the engine's image, with the view centred on the character: the obstacles
 * (each with the image at the same index in the level manager's list), the chests, the living
 * monsters with their sprites, then the character as a plain rectangle. Sprites are loaded once.
 */
package jeu;

import engine.GamePainter;

import entity.Character;
import entity.Monster;

import environnement.Coordonnees;
import environnement.HitBox;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loaders.LoadSave;

import map.Coffre;
import map.Obstacle;

public class Painter implements GamePainter {

	protected static final int WIDTH = 800;
	protected static final int HEIGHT = 600;
	private final Map<String, BufferedImage> sprites = new HashMap<>();

	public static int getWidth() {
		return WIDTH;
	}

	public static int getHeight() {
		return HEIGHT;
	}

	@Override
	public void draw(BufferedImage im) {
		Graphics2D crayon = (Graphics2D) im.getGraphics();
		Character perso = Jeu.getGameCharacter();
		int decalageX = (int) perso.getCoord().getX() - WIDTH / 2;
		int decalageZ = (int) perso.getCoord().getZ() - HEIGHT / 2;
		crayon.setColor(new Color(170, 210, 240));
		crayon.fillRect(0, 0, WIDTH, HEIGHT);

		List<Obstacle> obstacles = Jeu.getObstacleTable();
		List<BufferedImage> images = Jeu.getLevelmanager().getObstacleImage();
		for (int k = 0; k < obstacles.size(); k++) {
			dessiner(crayon, images.get(k), obstacles.get(k).getHitbox(), decalageX, decalageZ);
		}
		for (Coffre coffre : Jeu.getCoffreTable()) {
			dessiner(crayon, coffre.getImage(), coffre.getHitbox(), decalageX, decalageZ);
		}
		for (Monster monster : Jeu.getMonsterList()) {
			if (!monster.death()) {
				BufferedImage sprite = sprites.computeIfAbsent(monster.getSprite(), LoadSave::GetSpriteAtlas);
				dessiner(crayon, sprite, monster.getHitBox(), decalageX, decalageZ);
			}
		}
		Coordonnees coin = perso.getHitBox().getExtremites().get("HautGauche");
		crayon.setColor(Color.BLUE);
		crayon.fillRect((int) coin.getX() - decalageX, (int) coin.getZ() - decalageZ,
				(int) perso.getEntityWIDTH(), (int) perso.getEntityHEIGHT());
		crayon.dispose();
	}

	private void dessiner(Graphics2D crayon, BufferedImage image, HitBox hitbox, int decalageX, int decalageZ) {
		Coordonnees coin = hitbox.getExtremites().get("HautGauche");
		crayon.drawImage(image, (int) coin.getX() - decalageX, (int) coin.getZ() - decalageZ, null);
	}

}
