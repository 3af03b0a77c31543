/*
 * The game model. The constructor prints the help file, builds the level (obstacles, monsters,
 * chests) and places the character chosen in the menu (ranged or melee) on the floor near the left
 * end. Each evolve tick keeps the commands, moves the character, takes the door out of the level on
 * the tick it opens, moves the monsters and drops the emptied chests. The game is finished when the
 * character or the boss is dead. The tables are static, so the entities and the map reach them
 * through the getters.
 */
package jeu;

import engine.Game;
import engine.MenuPanel;

import entity.Character;
import entity.Monster;
import entity.ShootingCharacter;

import environnement.Coordonnees;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import map.Coffre;
import map.LevelManager;
import map.Obstacle;

public class Jeu implements Game {

	private static Character gameCharacter;
	private static List<Monster> monsterList;
	private static List<Obstacle> obstacleTable;
	private static List<Coffre> coffreTable;
	private static LevelManager levelmanager;
	private static HashMap<String, Boolean> directionJeu = new HashMap<>();

	public Jeu(String source) {
		try (BufferedReader helpReader = new BufferedReader(new InputStreamReader(
				Jeu.class.getResourceAsStream("/" + source), StandardCharsets.UTF_8))) {
			String ligne;
			while ((ligne = helpReader.readLine()) != null) {
				System.out.println(ligne);
			}
		} catch (IOException e) {
			System.out.println("Help not available");
		}
		levelmanager = new LevelManager();
		obstacleTable = levelmanager.generateObstacleTable();
		monsterList = levelmanager.generateMonsterTable();
		coffreTable = levelmanager.generateCoffreTable();

		// Le personnage part sur le sol du niveau (le plus bas des obstacles sous x), pres du bord gauche.
		double xDepart = 100;
		double zSol = 0;
		for (Obstacle obs : obstacleTable) {
			Coordonnees hautGauche = obs.getHitbox().getExtremites().get("HautGauche");
			Coordonnees hautDroite = obs.getHitbox().getExtremites().get("HautDroite");
			if (hautGauche.getX() <= xDepart && xDepart <= hautDroite.getX()) {
				zSol = Math.max(zSol, hautGauche.getZ());
			}
		}
		Coordonnees depart = new Coordonnees(xDepart, zSol - 30);
		if (MenuPanel.isShootingCharacter()) {
			gameCharacter = new ShootingCharacter(depart, 500, 1, 500000);
		} else {
			gameCharacter = new Character(depart, 500, 1, 500000);
		}
	}

	@Override
	public void evolve(HashMap<String, Boolean> commands) {
		directionJeu = commands;
		gameCharacter.evolveCharacter();
		if (gameCharacter.isBreakPorte()) {
			obstacleTable.remove(levelmanager.getIndexPorte());
			levelmanager.getObstacleImage().remove(levelmanager.getIndexPorte());
		}
		for (Monster monster : monsterList) {
			monster.evolveMonster();
		}
		Coffre.EvolveAllCoffres(coffreTable);
	}

	@Override
	public boolean isFinished() {
		return gameCharacter.death() || monsterList.get(levelmanager.getIndexBoss()).death();
	}

	public static Character getGameCharacter() {
		return gameCharacter;
	}

	public static List<Monster> getMonsterList() {
		return monsterList;
	}

	public static List<Obstacle> getObstacleTable() {
		return obstacleTable;
	}

	public static List<Coffre> getCoffreTable() {
		return coffreTable;
	}

	public static LevelManager getLevelmanager() {
		return levelmanager;
	}

	public static HashMap<String, Boolean> getDirectionJeu() {
		return directionJeu;
	}

}
