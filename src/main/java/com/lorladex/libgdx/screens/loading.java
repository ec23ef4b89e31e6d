/*
 * Shows a "Now Loading / Please Wait" message over the map, with a Back to menu button that stays
 * hidden until more than 10 seconds have passed on this screen. show resets the elapsed time, so
 * each visit restarts the wait.
 */
package com.lorladex.libgdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.lorladex.libgdx.MyGdxGame;

public class loading implements Screen {
	MyGdxGame game;
	Texture texture;
	SpriteBatch batch;
	TextButton back;
	float waitin = 0;

	public loading(final MyGdxGame g) {
		game = g;
	}

	@Override
	public void show() {
		game.stage.clear();
		Table table = new Table();
		table.center();
		table.setWidth(game.defaultwidth);
		table.setFillParent(true);
		waitin = 0;
		table.add(new Label("Now Loading", game.skin, game.titlefont)).center()
				.row();
		table.add(new Label("Please Wait", game.skin, game.buttonfont)).center()
				.row();
		table.add(back = new TextButton("Back to menu", game.skin) {
			{
				addListener(new BackListener());
			}
		}).padTop(10).row();
		// The button starts hidden, and render reveals it once waitin passes 10.
		back.setVisible(false);
		game.stage.addActor(table);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Elapsed seconds are summed from frame deltas. With 1/60 s frames the button shows after
		// roughly 600 frames and then stays visible.
		waitin += delta;
		if (waitin > 10) {
			back.setVisible(true);
		}
		game.tmx.drawmap(1);
		game.stage.act(delta);
		game.stage.draw();
	}

	@Override
	public void hide() {
		dispose();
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

	class BackListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			// Unlike the credits screen, this does not touch the back-key setting, because this
			// screen's show never sets it.
			game.setScreen(new mainmenu(game));
		}
	}
}
