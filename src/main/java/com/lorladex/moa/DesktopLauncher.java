/*
 * Starts the game in a desktop window and answers each GameServiceInterface call by passing it to
 * a PlayGames object. The polling thread of that object reports back through connected and left,
 * and both hand their work to the render thread with postRunnable, so screens change only there. A
 * match runs like this: quickgame, invitegame or a successful acceptinvite shows the loading
 * screen and joins a room. Then connected either swaps in a battle screen, if loading is still
 * current, or leaves the room.
 */
package com.lorladex.moa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.lorladex.libgdx.GameServiceInterface;
import com.lorladex.libgdx.MyGdxGame;
import com.lorladex.libgdx.screens.battle;
import java.util.Map;
import playgames.PlayGames;

/**
 * Desktop start of the game, and the platform's GameServiceInterface, as an Android launcher would
 * be. What a phone asks of Google Play Games goes to the PlayGames stand-in.
 */
public class DesktopLauncher implements GameServiceInterface, PlayGames.RoomListener {
	public MyGdxGame game;
	PlayGames games = new PlayGames(this);

	public DesktopLauncher() {
		// The menu music starts only after the base create() has run.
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
		// Lwjgl3Application returns only once the window closes, so leave then deletes this
		// player's room entry and invitation.
		launcher.leave();
	}

	/** Waits on the loading screen until the room is connected. */
	void waitroom() {
		game.setScreen(game.loading);
		game.media.playload();
	}

	/** Scores as battle shows them, in the order given. */
	String[] lines(Map<String, Integer> scores) {
		// Lines follow the map's own order: by name for room scores, best first for the
		// leaderboard. For example, other with 5 becomes 005 - other.
		String[] lines = new String[scores.size()];
		int i = 0;
		for (Map.Entry<String, Integer> s : scores.entrySet())
			lines[i++] = game.logic.formatScore(s.getValue()) + " - " + s.getKey();
		return lines;
	}

	@Override
	public void connected() {
		// Runs on the polling thread, and the posted task runs later on the render thread. A
		// player who has left the loading screen gets out of the room instead, so the other games
		// stop listing them.
		Gdx.app.postRunnable(() -> {
			if (game.getScreen() == game.loading) {
				game.media.stop();
				game.logic.reset();
				game.setScreen(new battle(game));
			} else {
				// The player went back to the menu meanwhile.
				games.leave();
			}
		});
	}

	@Override
	public void left(String player) {
		Gdx.app.postRunnable(game::dc);
	}

	@Override
	public boolean isSignedIn() {
		return games.isSignedIn();
	}

	@Override
	public boolean isMultiplayer() {
		// True as soon as a room is joined, even before anyone else arrives; the connected state
		// is what isMultiplayerStarted reports.
		return games.inRoom();
	}

	@Override
	public boolean isMultiplayerStarted() {
		return games.isConnected();
	}

	@Override
	public void login() {
		games.signIn();
	}

	@Override
	public void logOut() {
		games.signOut();
	}

	@Override
	public void score() {
		// sendScore writes into the room folder, so it is skipped while no room is joined.
		if (games.inRoom())
			games.sendScore(game.logic.score);
	}

	@Override
	public void quickgame() {
		// The loading screen goes up before joining, because connected moves on to battle only
		// while loading is the current screen.
		waitroom();
		games.quickGame();
	}

	@Override
	public void joingame() {
		acceptinvite();
	}

	@Override
	public void invitegame() {
		waitroom();
		games.invite();
	}

	@Override
	public void acceptinvite() {
		// With no pending invitation nothing happens and the current screen stays.
		if (games.accept())
			waitroom();
	}

	@Override
	public String inviter() {
		return games.inviter();
	}

	@Override
	public String[] getScores() {
		return lines(games.scores());
	}

	@Override
	public void leave() {
		games.leave();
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
		// PlayGames keeps a submitted score only if it beats the stored best.
		submitScore(score);
	}

	@Override
	public void showAchievements() {
	}

	@Override
	public void showScores() {
		Dialog dialog = new Dialog("High Score", game.skin, "dialog");
		dialog.button("OK");
		// One line per player, best first, read from the shared leaderboard.
		dialog.text(String.join("\n", lines(games.leaderboard())));
		dialog.show(game.stage);
	}

	@Override
	public void submitScore(int score) {
		games.submitScore(score);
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
		showScores();
	}
}
