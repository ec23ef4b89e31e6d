/*
 * Root libGDX game that builds the shared services and screens in create(), then lets Game forward
 * rendering and resizing to the active screen. One Stage on a 480 by 800 stretch viewport receives
 * all input. One Preferences file, named by the title string, holds the saved run. Screens, media,
 * maps and logic reach each other through this object's public fields.
 */
package com.lorladex.libgdx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lorladex.libgdx.screens.anagram;
import com.lorladex.libgdx.screens.credits;
import com.lorladex.libgdx.screens.loading;
import com.lorladex.libgdx.screens.mainmenu;

public class MyGdxGame extends Game {


    public Stage stage;
    public Skin skin;
    public GameLogic logic;
    public AssetManager manager;
    public Preferences save;
    public tmxloader tmx;
    public Media media;
    public mainmenu menu;
    public loading loading;
    public credits credits;
    public anagram anagram;
    public String title = "M.O.A";
    public String titlefont = "title";
    public String buttonfont = "button";
    public String skinpath = "skin/freezing-ui.json";
    public int screenX = 480;
    public int screenY = 800;
    public int defaultwidth = 400;
    /**
     * tmxloader indexes maps by position: the anagram screen draws 0, the others 1.
     */
    public String[] maps = new String[] {"anagram.tmx","menu.tmx"};
    public GameServiceInterface net;

    public MyGdxGame(GameServiceInterface net) {
        this.net = net;
    }

    @Override
    public void create() {

        Gdx.gl.glClearColor(0.5f, 0.5f, 1.0f, 1);

        stage = new Stage(new StretchViewport(screenX, screenY));
        Gdx.input.setInputProcessor(stage);
        // The Preferences file is named by title, so changing title leaves earlier saves behind.
        save = Gdx.app.getPreferences(title);
        manager = new AssetManager();
        manager.load(skinpath, Skin.class);
        // finishLoading blocks until the skin is ready, so manager.get returns it rather than
        // throwing.
        manager.finishLoading();
        skin = manager.get(skinpath);

        menu = new mainmenu(this);
        loading = new loading(this);
        credits = new credits(this);
        anagram = new anagram(this);
        media = new Media();
        tmx = new tmxloader(this);
        logic = new GameLogic(this);
        manager.load("games.png", Texture.class);
        manager.finishLoading();
        // The word lists load after logic exists, and setScreen comes last, so the first screen
        // finds every service already built.
        logic.loadwords();
        setScreen(menu);


    }

    @Override
    public void pause() {
        // Every music track stops on pause, and resume restarts none of them.
        media.stop();
    }

    @Override
    public void resume() {

    }

    @Override
    public void resize(int width, int height) {
        // Updating the viewport keeps touch coordinates mapped to the 480 by 800 world after a
        // resize; super passes the size on to the current screen.
        stage.getViewport().update(width, height);
        super.resize(width, height);
    }

    @Override
    public void render() {

        super.render();


    }

    public void dc(){

        Dialog dialog = new Dialog("Oh No!!!", skin, "dialog");
        dialog.button("Alrighty then...");
        dialog.text("Connection lost!");
        dialog.show(stage);


    }

    @Override
    public void dispose() {
        stage.dispose();
        // Also disposes the skin and games.png.
        manager.dispose();
        media.menu.dispose();
        media.load.dispose();
        media.anagram.dispose();
        media.yes.dispose();
        media.no.dispose();
    }
}
