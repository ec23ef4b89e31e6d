/*
 * Runs one anagram round over the shared state in game.logic. show() resumes or restarts the
 * round, then layout() rebuilds the whole stage from that state. Each listener changes the state
 * (guess, hints) and calls layout() again, so widgets are never patched in place. A guess as long
 * as the word is judged, and a correct one deals a new word. Back saves and returns to the main
 * menu, and with no lives left a Game Over dialog covers the table.
 */
package com.lorladex.libgdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.lorladex.libgdx.GameLogic;
import com.lorladex.libgdx.MyGdxGame;

/**
 * Single-player round held by game.logic: the letters of messed build the guess. The stage is
 * laid out again from GameLogic's state after every action.
 */
public class anagram implements Screen {
	MyGdxGame game;

	public anagram(final MyGdxGame g) {
		game = g;
	}

	@Override
	public void show() {
		// Held until BackListener releases it, so the device back key does not leave the screen.
		Gdx.input.setCatchBackKey(true);
		// Resumes the saved round while it has lives left, else deals a new word.
		game.logic.reset();
		layout();
	}

	void layout() {
		GameLogic logic = game.logic;
		// Without clearing, each rebuild would stack a new table over the old ones.
		game.stage.clear();
		Table table = new Table();
		table.center();
		table.setFillParent(true);
		table.add(new Label("Score " + logic.formatScore(logic.score) + "  Level "
				+ logic.level + "  Lives " + logic.lives + "  Hints " + logic.hints,
				game.skin)).padBottom(20).row();
		table.add(new Label(logic.hinto, game.skin, game.titlefont)).row();
		table.add(new Label(logic.guess, game.skin, game.titlefont)).padBottom(20)
				.row();
		// One button a letter of messed, less the letters the guess has used.
		Table letters = new Table();
		// Each guessed letter hides one matching button, so repeated letters count singly: messed
		// "TAAC" with guess "A" shows T, A, C.
		String left = logic.guess;
		for (int i = 0; i < logic.messed.length(); i++) {
			String letter = logic.messed.substring(i, i + 1);
			if (left.contains(letter)) {
				left = left.replaceFirst(letter, "");
			} else {
				letters.add(new TextButton(letter, game.skin) {
					{
						addListener(new LetterListener(letter));
					}
				}).width(40).pad(2);
			}
		}
		table.add(letters).padBottom(20).row();
		// Defaults only reach cells added after this call, so the letter row keeps its own sizing.
		table.defaults().width(game.defaultwidth).padBottom(2);
		table.add(new TextButton("Hint", game.skin) {
			{
				addListener(new HintListener());
			}
		}).row();
		table.add(new TextButton("Clear", game.skin) {
			{
				addListener(new ClearListener());
			}
		}).row();
		table.add(new TextButton("Back to menu", game.skin) {
			{
				addListener(new BackListener());
			}
		}).padTop(10).row();
		game.stage.addActor(table);
		// The dialog is drawn over the full table rather than replacing it.
		if (logic.lives <= 0) {
			Dialog dialog = new Dialog("Game Over", game.skin, "dialog");
			dialog.button(new TextButton("Back to menu", game.skin) {
				{
					addListener(new BackListener());
				}
			});
			dialog.text("Score: " + logic.formatScore(logic.score));
			dialog.show(game.stage);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.tmx.drawmap(0);
		game.stage.act(delta);
		game.stage.draw();
	}

	@Override
	public void hide() {
		game.media.stop();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	class LetterListener extends ChangeListener {
		private final String letter;

		LetterListener(String l) {
			letter = l;
		}

		public void changed(ChangeEvent event, Actor actor) {
			GameLogic logic = game.logic;
			logic.guess += letter;
			// Letters only accumulate until the guess is as long as the word, and only then is it
			// judged.
			if (logic.guess.length() == logic.word.length()) {
				// A wrong guess costs a life and empties the guess inside amIright.
				if (logic.amIright()) {
					game.media.yes.play();
					logic.getNewWord();
				} else {
					game.media.no.play();
				}
				// Saved after either outcome, so the lost life or the new word survives a restart.
				logic.savegame();
			}
			layout();
		}
	}

	class HintListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.logic.gethint();
			layout();
		}
	}

	class ClearListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.logic.guess = "";
			layout();
		}
	}

	class BackListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.logic.savegame();
			// Releases the back key caught in show() before leaving.
			Gdx.input.setCatchBackKey(false);
			game.setScreen(new mainmenu(game));
		}
	}
}
