/*
 * Runs a timed clicking round on the shared stage. The constructor loads looping music and builds
 * a table with a button, four score labels and a countdown. show starts the music and sets the
 * timer to 20 seconds. render then lowers that timer by each frame's delta and copies three scores
 * from game.net into sc2 to sc4. Pressing the button increments game.logic.score, reports it
 * through game.net and shows the padded total in sc1.
 */
package com.lorladex.libgdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.lorladex.libgdx.MyGdxGame;

public class battle implements Screen {
	MyGdxGame game;
	Label sc1, sc2, sc3, sc4, time;
	int score[];
	float timer;

	public battle(final MyGdxGame g) {
		game = g;
		Gdx.input.setCatchBackKey(false);
		// BACKGROUND
		music = Gdx.audio.newMusic(Gdx.files.internal(musicpath));
		music.setLooping(true);
		// ELEMENTS
		g.stage.clear();
		Table table = new Table();
		table.setFillParent(true);

		table.defaults().width(200).padBottom(2);
		table.add(new Label(g.title, g.skin)).center().padBottom(10).row();
		table.add(new TextButton("Click This!", g.skin) {
			{
				addListener(new ScoreListener(g));
			}
		}).row();
		sc1 = new Label("0", g.skin);
		table.add(sc1).center().padBottom(10).row();
		sc2 = new Label("0", g.skin);
		table.add(sc2).center().padBottom(10).row();
		sc3 = new Label("0", g.skin);
		table.add(sc3).center().padBottom(10).row();
		sc4 = new Label("0", g.skin);
		table.add(sc4).center().padBottom(20).row();
		time = new Label("20", g.skin);
		table.add(time).center().padBottom(10).row();
		g.stage.addActor(table);
		score = new int[4];
	}

	/**
	 * Clamps negatives to 0, then left-pads to three digits: -3 gives "000", 7 gives "007" and 42
	 * gives "042", while 1234 stays "1234".
	 */
	String formatScore(int i) {
		if (i < 0)
			i = 0;
		String j = String.valueOf(i);
		if (j.length() == 1)
			j = "00" + j;
		else if (j.length() == 2)
			j = "0" + j;
		return j;
	}

	String musicpath = "audio/Hep Cats.mp3";
	public Music music;

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		music.play();
		timer = 20;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.stage.act(delta);
		game.stage.draw();
		timer -= delta;
		time.setText(Float.toString(timer));
		// Any exception from fetching or indexing the scores is swallowed, and the labels keep
		// their previous text for that frame.
		try {
			String s[] = game.net.getScores();
			sc2.setText(s[0]);
			sc3.setText(s[1]);
			sc4.setText(s[2]);
		} catch (Exception e) {
		}
	}

	@Override
	public void hide() {
		music.pause();
	}

	@Override
	public void pause() {
		music.pause();
	}

	@Override
	public void resume() {
		music.play();
	}

	@Override
	public void dispose() {
		music.dispose();
	}

	// OTHERS
	class ScoreListener extends ChangeListener {
		private final MyGdxGame game;

		public void changed(ChangeEvent event, Actor actor) {
			game.logic.score++;
			game.net.score();
			sc1.setText(formatScore(game.logic.score) + " - Me");
		}

		ScoreListener(MyGdxGame g) {
			game = g;
		}
	}
}
