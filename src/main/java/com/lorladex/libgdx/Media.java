/*
 * Loads three looping music tracks and two short sound effects from internal audio files when
 * constructed, so it needs Gdx.audio to be ready. Each play method first stops all three tracks,
 * so at most one plays at a time. MyGdxGame disposes every one of these objects.
 */
package com.lorladex.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Media {

    public Music  menu;
    public Music load;
    public Music anagram;
    public Sound yes;
    public Sound no;



    public Media(){




        menu = Gdx.audio.newMusic(Gdx.files.internal("audio/AutumnDay.mp3"));
        load = Gdx.audio.newMusic(Gdx.files.internal("audio/Tikopia.mp3"));
        anagram = Gdx.audio.newMusic(Gdx.files.internal("audio/Hustle.mp3"));


        menu.setLooping(true);
        anagram.setLooping(true);
        load.setLooping(true);


        yes = Gdx.audio.newSound(Gdx.files.internal("audio/ok.wav"));
        no = Gdx.audio.newSound(Gdx.files.internal("audio/no.wav"));


    }

    public void stop(){
        menu.stop();
        load.stop();
        anagram.stop();
    }

    public void playmenu(){
        stop();
        menu.play();
    }
    public void playload(){
        stop();
        load.play();
    }

    public void playanagram(){
        stop();
        anagram.play();

    }



}
