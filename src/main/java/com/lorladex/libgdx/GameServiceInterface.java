/*
 * Declares the platform services the game reaches through MyGdxGame.net. Of these, GameLogic calls
 * score() after each correct guess, and isSignedIn() with uploadscore() once lives run out;
 * MyGdxGame keeps the instance passed to its constructor.
 */
package com.lorladex.libgdx;

public interface GameServiceInterface {

    boolean isSignedIn();
    boolean isMultiplayer();
    boolean isMultiplayerStarted();

	void login();

	void logOut();

	void score();

    void quickgame();

    void joingame();

    void invitegame();

    void acceptinvite();

    String inviter();






    String[] getScores();

	void leave();

	void startglobalmusic();

	void stopglobalmusic();

    int getPosX(int pos);
    int getPosY(int pos);
    int getFace(int face);
    int getLevel(int level);


    void uploadscore(int score);



	void showAchievements();

	void showScores();

	void submitScore(int score);

	void unlockAchievements(String achievement);

    void broadcast(float x, float y, int face, int level);

    void showads();

    void showscore();


}
