package com.lorladex.moa;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lorladex.libgdx.GameServiceInterface;
import com.lorladex.libgdx.MyGdxGame;

/**
 * Desktop start of the game, and the platform's GameServiceInterface, as an Android launcher would
 * be.
 */
public class DesktopLauncher implements GameServiceInterface {
	public MyGdxGame game;

	public DesktopLauncher() {
		game = new MyGdxGame(this) {
			@Override
			public void create() {
				super.create();
				startglobalmusic();
			}
		};
	}

	public static void main(String[] arg) {
		DesktopLauncher launcher = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(launcher.game.title);
		config.setWindowedMode(launcher.game.screenX, launcher.game.screenY);
		new Lwjgl3Application(launcher.game, config);
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public boolean isMultiplayer() {
		return false;
	}

	@Override
	public boolean isMultiplayerStarted() {
		return false;
	}

	@Override
	public void login() {
	}

	@Override
	public void logOut() {
	}

	@Override
	public void score() {
	}

	@Override
	public void quickgame() {
	}

	@Override
	public void joingame() {
	}

	@Override
	public void invitegame() {
	}

	@Override
	public void acceptinvite() {
	}

	@Override
	public String inviter() {
		return null;
	}

	@Override
	public String[] getScores() {
		return new String[0];
	}

	@Override
	public void leave() {
	}

	@Override
	public void startglobalmusic() {
		game.media.playmenu();
	}

	@Override
	public void stopglobalmusic() {
		game.media.stop();
	}

	@Override
	public int getPosX(int pos) {
		return 0;
	}

	@Override
	public int getPosY(int pos) {
		return 0;
	}

	@Override
	public int getFace(int face) {
		return 0;
	}

	@Override
	public int getLevel(int level) {
		return 0;
	}

	@Override
	public void uploadscore(int score) {
	}

	@Override
	public void showAchievements() {
	}

	@Override
	public void showScores() {
	}

	@Override
	public void submitScore(int score) {
	}

	@Override
	public void unlockAchievements(String achievement) {
	}

	@Override
	public void broadcast(float x, float y, int face, int level) {
	}

	@Override
	public void showads() {
	}

	@Override
	public void showscore() {
	}
}
