/*
 * Plays the game through its screens on GameHarness: each test clicks buttons by their text, then
 * checks the current screen, GameLogic's fields and the labels shown. Single-player rounds start
 * from a cleared save with 10 lives and 5 hints.
 */
package com.lorladex.moa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorladex.libgdx.GameLogic;
import com.lorladex.libgdx.tmxloader;
import com.lorladex.libgdx.screens.anagram;
import com.lorladex.libgdx.screens.credits;
import com.lorladex.libgdx.screens.mainmenu;
import org.junit.Test;

public class GameTest extends GameHarness {

	@Test
	public void startShowsMainMenu() {
		assertSame(game.menu, game.getScreen());
		assertTrue(shown().contains("Single Player\n"));
		assertTrue(shown().contains("Multiplayer\n"));
	}

	@Test
	public void loaderTakesEveryListedMap() {
		game.maps = new String[] {"anagram.tmx", "menu.tmx", "menu.tmx"};
		// There is no assertion: the test passes if loading and drawing the third listed map
		// throws nothing.
		new tmxloader(game).drawmap(2);
	}

	@Test
	public void creditsShowsItsLinesAndBackReturns() {
		click("Credits");
		assertSame(game.credits, game.getScreen());
		assertTrue(shown().startsWith("M.O.A\nMultiplayer Online Anagram\nA game by Lorladex\n"));
		click("Back to menu");
		assertTrue(game.getScreen() instanceof mainmenu);
	}

	@Test
	public void rightGuessScoresLevelsUpAndDealsNewWord() {
		click("Single Player");
		assertTrue(game.getScreen() instanceof anagram);
		GameLogic logic = game.logic;
		assertEquals(3, logic.word.length());
		// The last letter brings the guess up to the word's length, which triggers the check and
		// deals the next word.
		spell(logic.word);
		assertEquals(1, logic.score);
		assertEquals(2, logic.level);
		// Level 2 draws from the four-letter words.
		assertEquals(4, logic.word.length());
		assertEquals("", logic.guess);
		// The hint line is four underscores, one per letter of the new word, with none revealed
		// yet.
		assertTrue(shown().startsWith("Score 001  Level 2  Lives 10  Hints 5\n____\n"));
	}

	@Test
	public void wrongGuessCostsLife() {
		click("Single Player");
		String word = game.logic.word;
		// A rotation of the word that is in neither list, so it is judged wrong.
		spell(wrong());
		assertEquals(9, game.logic.lives);
		assertEquals(0, game.logic.score);
		assertEquals(word, game.logic.word);
		assertEquals("", game.logic.guess);
	}

	@Test
	public void hintRevealsLetter() {
		click("Single Player");
		click("Hint");
		GameLogic logic = game.logic;
		assertEquals(4, logic.hints);
		String revealed = logic.hinto.replace("_", "");
		assertEquals(1, revealed.length());
		// The revealed letter sits at the same index in hinto as in word.
		assertEquals(logic.word.charAt(logic.hinto.indexOf(revealed)), revealed.charAt(0));
	}

	@Test
	public void backThenNewScreenResumesRound() {
		click("Single Player");
		GameLogic logic = game.logic;
		String word = logic.word, messed = logic.messed;
		click("Hint");
		String hinto = logic.hinto;
		click(messed.substring(0, 1));
		// Back saves the round, and show() resumes it on the next Single Player because lives
		// remain.
		click("Back to menu");
		assertTrue(game.getScreen() instanceof mainmenu);
		click("Single Player");
		assertEquals(word, logic.word);
		assertEquals(messed, logic.messed);
		assertEquals(hinto, logic.hinto);
		assertEquals(messed.substring(0, 1), logic.guess);
		assertEquals(4, logic.hints);
		assertTrue(shown().contains("\n" + hinto + "\n" + logic.guess + "\n"));
	}

	@Test
	public void losingLastLifeEndsGame() {
		click("Single Player");
		// Each wrong guess costs one of the 10 lives.
		for (int i = 0; i < 10; i++)
			spell(wrong());
		assertEquals(0, game.logic.lives);
		assertTrue(shown().contains("Game Over\nScore: 000\n"));
		// Two buttons now read Back to menu; click takes the dialog's, because it is topmost.
		click("Back to menu");
		assertTrue(game.getScreen() instanceof mainmenu);
		// The save holds no lives, so the next game is new.
		click("Single Player");
		assertEquals(10, game.logic.lives);
	}
}
