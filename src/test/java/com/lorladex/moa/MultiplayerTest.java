/*
 * Plays online against a second PlayGames that shares this game's folder and acts as player other.
 * The test drives the second one directly and this game through its buttons. await draws frames
 * until news from the polling thread reaches the screen.
 */
package com.lorladex.moa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.lorladex.libgdx.screens.battle;
import com.lorladex.libgdx.screens.mainmenu;
import java.util.Collections;
import org.junit.Test;
import playgames.PlayGames;

public class MultiplayerTest extends GameHarness {

	/** Another game on this machine, signed in. */
	PlayGames other() {
		// PlayGames reads the player property when it is built, so the property names other only
		// around the constructor.
		System.setProperty("player", "other");
		// The mocked listener ignores other's own room events.
		PlayGames other = new PlayGames(mock(PlayGames.RoomListener.class));
		System.setProperty("player", "me");
		other.signIn();
		return other;
	}

	@Test
	public void multiplayerShowsOnlinePanelAndLogoutOffline() {
		click("Multiplayer");
		assertTrue(shown().contains("Quick game\n"));
		assertFalse(shown().contains("Multiplayer\n"));
		click("Logout");
		assertTrue(shown().contains("Multiplayer\n"));
		assertFalse(shown().contains("Quick game\n"));
	}

	/** Signs in and meets the other player through button, by way of the loading screen. */
	void meet(String button) throws InterruptedException {
		click("Multiplayer");
		click(button);
		assertSame(game.loading, game.getScreen());
		// battle appears only after a poll sees the other player and the posted connected task
		// runs during a frame.
		await(() -> game.getScreen() instanceof battle);
	}

	@Test
	public void quickGameMeetsWaitingPlayerAndClicksReachIt() throws InterruptedException {
		PlayGames other = other();
		other.quickGame();
		meet("Quick game");
		click("Click This!");
		click("Click This!");
		// Each click sent the running score, so other reads 2 for me.
		assertEquals(Collections.singletonMap("me", 2), other.scores());
		other.sendScore(5);
		await(() -> shown().contains("005 - other\n"));
	}

	@Test
	public void acceptedInvitationStartsBattle() throws InterruptedException {
		PlayGames other = other();
		other.invite();
		meet("Invite from other");
		await(other::isConnected);
		// Accepting deletes the invitation file, so no inviter is left.
		assertEquals(null, game.net.inviter());
	}

	@Test
	public void otherPlayerLeavingShowsConnectionLost() throws InterruptedException {
		PlayGames other = other();
		other.quickGame();
		meet("Quick game");
		// Deleting other's room file makes this game's next poll report left.
		other.leave();
		await(() -> shown().contains("Connection lost!\n"));
	}

	@Test
	public void backToMenuBeforeConnectingLeavesRoom() throws InterruptedException {
		click("Multiplayer");
		click("Quick game");
		// What the loading screen's Back to menu does once it shows.
		game.setScreen(new mainmenu(game));
		other().quickGame();
		await(() -> !game.net.isMultiplayer());
		assertTrue(game.getScreen() instanceof mainmenu);
	}

	@Test
	public void lostGameWhileSignedInGoesToLeaderboard() {
		click("Multiplayer");
		click("Single Player");
		// One right word scores 1 and ten wrong ones then end the game; 001 - me is what the
		// leaderboard lists afterwards.
		spell(game.logic.word);
		for (int i = 0; i < 10; i++)
			spell(wrong());
		click("Back to menu");
		click("High Score");
		assertTrue(shown().contains("High Score\n001 - me\n"));
	}
}
