/*
 * Builds a credits page from credits.txt each time it is shown, with a button back to the main
 * menu, and draws the map under the stage every frame. While the page is shown the back key is
 * caught, and the button releases it before opening a new main menu.
 */
package com.lorladex.libgdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.lorladex.libgdx.MyGdxGame;

public class credits implements Screen {
	MyGdxGame game;

	public credits(final MyGdxGame g) {
		game = g;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		game.stage.clear();
		Gdx.input.setCatchBackKey(true);
		Table table = new Table();
		table.center();
		table.setWidth(game.defaultwidth);
		table.setFillParent(true);
		// STRING ARRAY
		String c[] = Gdx.files.internal("credits.txt").readString()
				.replace("\r\n", "\n").replace("\r", "\n").split("\n", -1);
		for (int i = 0; i < c.length; i++) {
			// Each line has the form tag>text. "l" uses the title font with 10 below, "m" the
			// button font with 5 above, and "s" the default font. Other tags are skipped, and any
			// text after a second > is dropped, so "m>Music" gives a centred, wrapped label
			// reading "Music".
			String s[] = c[i].split(">");
			if (s[0].equals("l")) {
				Label l = new Label(s[1], game.skin, game.titlefont);
				l.setWrap(true);
				l.setAlignment(Align.center);
				table.add(l).width(game.defaultwidth).padBottom(10).row();
			} else if (s[0].equals("m")) {
				Label l = new Label(s[1], game.skin, game.buttonfont);
				l.setWrap(true);
				l.setAlignment(Align.center);
				table.add(l).width(game.defaultwidth).padTop(5).row();
			} else if (s[0].equals("s")) {
				Label l = new Label(s[1], game.skin);
				l.setWrap(true);
				l.setAlignment(Align.center);
				table.add(l).width(game.defaultwidth).row();
			}
		}
		// END STRING ARRAY
		table.add(new TextButton("Back to menu", game.skin) {
			{
				addListener(new BackListener());
			}
		}).padTop(10).row();
		game.stage.addActor(table);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.tmx.drawmap(1);
		game.stage.act(delta);
		game.stage.draw();
	}

	@Override
	public void hide() {
		game.media.stop();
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
			Gdx.input.setCatchBackKey(false);
			game.setScreen(new mainmenu(game));
		}
	}
}
