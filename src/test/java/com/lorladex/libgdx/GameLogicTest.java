/*
 * Checks which word list GameLogic draws from at each level, alone and in multiplayer, and the
 * hint and life bonuses of a right guess. Each list holds one word named after it, so the drawn
 * word tells which list was used.
 */
package com.lorladex.libgdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import org.junit.Before;
import org.junit.Test;

public class GameLogicTest {
	GameLogic logic;

	@Before
	public void buckets() {
		logic = new GameLogic(new MyGdxGame(mock(GameServiceInterface.class)));
		logic.easy3.add("easy3");
		logic.easy4.add("easy4");
		logic.easy5.add("easy5");
		logic.easy6.add("easy6");
		logic.miniboss.add("miniboss");
		logic.boss.add("boss");
	}

	/**
	 * Levels run firstLevel, firstLevel+1 and so on, with buckets[i] expected at each. From 40 the
	 * first three are miniboss, easy3 and easy4.
	 */
	void draws(String[] buckets, int firstLevel) {
		for (int i = 0; i < buckets.length; i++) {
			logic.level = firstLevel + i;
			assertEquals("level " + logic.level, buckets[i], logic.getRandom());
		}
	}

	@Test
	public void belowFiftyCyclesByLastDigit() {
		// Level 40 gives miniboss and level 50 gives boss; the levels between take their list from
		// their last digit.
		draws(new String[] {"miniboss", "easy3", "easy4", "easy3", "easy4", "easy6", "easy4",
				"easy5", "easy4", "easy5", "boss"}, 40);
	}

	@Test
	public void fromFiftyEachSlotMovesUp() {
		// Compared with the forties, each last digit's list is one size up: 51 gives easy4 where
		// 41 gave easy3, and 55 gives miniboss where 45 gave easy6.
		draws(new String[] {"boss", "easy4", "easy5", "easy4", "easy5", "miniboss", "easy5",
				"easy6", "easy5", "easy6", "boss"}, 50);
	}

	@Test
	public void multiplayerDrawsByRange() {
		logic.multiplayer = true;
		// Two levels per list up to easy5, easy6 for 7 to 10, then boss at 11.
		draws(new String[] {"easy3", "easy3", "easy4", "easy4", "easy5", "easy5", "easy6", "easy6",
				"easy6", "easy6", "boss"}, 1);
		logic.level = 0;
		assertEquals("easy3", logic.getRandom());
	}

	/**
	 * The upper-case guess is expected to match the lower-case listed word. level is set one below
	 * the level whose bonus is checked.
	 */
	boolean right(int level, int hints, int lives) {
		logic.words.add("cat");
		logic.guess = "CAT";
		logic.level = level;
		logic.hints = hints;
		logic.lives = lives;
		return logic.amIright();
	}

	@Test
	public void bonusesAtFivesAndTensCappedAtTen() {
		// Reaching 5 gives a hint, not a life.
		assertTrue(right(4, 5, 5));
		assertEquals(6, logic.hints);
		assertEquals(5, logic.lives);
		// Reaching 10 gives both.
		right(9, 5, 5);
		assertEquals(6, logic.hints);
		assertEquals(6, logic.lives);
		// Neither passes 10.
		right(19, 10, 10);
		assertEquals(10, logic.hints);
		assertEquals(10, logic.lives);
		// Other levels give nothing.
		right(6, 5, 5);
		assertEquals(5, logic.hints);
		assertEquals(5, logic.lives);
	}
}
