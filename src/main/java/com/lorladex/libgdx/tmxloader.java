/*
 * Loads every map named in game.maps once, at construction, into parallel map and renderer arrays.
 * It then draws any one of them by index through a camera sized to the game's screen width and
 * height.
 */
package com.lorladex.libgdx;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

public class tmxloader {
    OrthographicCamera camera;
	TiledMap[] tiledMap;
	TiledMapRenderer[] tiledMapRenderer;
    MyGdxGame game;

    public tmxloader(MyGdxGame game){

        this.game = game;

        tiledMap = new TiledMap[game.maps.length];
        tiledMapRenderer = new TiledMapRenderer[game.maps.length];

        for(int i = 0; i < tiledMap.length; i ++){
            tiledMap[i] = new TmxMapLoader().load(game.maps[i]);
            tiledMapRenderer[i] = new OrthogonalTiledMapRenderer(tiledMap[i]);
        }
        camera = new OrthographicCamera();
        // Passing false keeps y pointing up, with the origin at the bottom left.
        camera.setToOrtho(false, game.screenX, game.screenY);
        camera.update();



    }

    /**
     * The index must lie within game.maps; each call re-applies the camera before rendering.
     */
    public void drawmap(int map){

        tiledMapRenderer[map].setView(camera);
        tiledMapRenderer[map].render();

    }


}
