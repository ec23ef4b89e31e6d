/*
 * Holds the state of one anagram run: the target word, its scrambled letters, the revealed hint
 * pattern, the player's guess, and the score, hints, level and lives counters. loadwords fills the
 * length buckets once. getNewWord then draws a word through getRandom and builds an all-underscore
 * hint and a scramble. amIright checks the guess against both word lists and updates the counters.
 * reset either restores a saved run through loadgame or starts fresh, and savegame writes the same
 * eight keys back to the game's Preferences.
 */
package com.lorladex.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameLogic {


    public List<String> words = new ArrayList<String>();
    public List<String> dicts = new ArrayList<String>();
    public String guess;
    public Preferences prefs;
    /**
     * Filled by loadwords: easy3 to easy6 hold words of exactly that length, miniboss holds
     * lengths 7 or 8, and boss holds 9 or more.
     */
    public List<String> easy3 = new ArrayList<String>();
    public List<String> easy4 = new ArrayList<String>();
    public List<String> easy5 = new ArrayList<String>();
    public List<String> easy6 = new ArrayList<String>();
    public List<String> miniboss = new ArrayList<String>();
    public List<String> boss = new ArrayList<String>();
    public int score;
    public int hints;
    public int level;
    public int lives;
    public String word;
    public String messed;
    public String hinto;
    public float cooldown;
    public boolean multiplayer;
    MyGdxGame game;


    public GameLogic(MyGdxGame game) {
        this.game = game;

    }

    public void reset() {
        score = 0;
        hints = 5;
        level = 1;
        lives = 10;
        hinto = "";
        word = "";
        guess = "";
        messed = "";
        // Preferences.getInteger returns 0 for a missing key, so a first run, or a run saved with
        // no lives left, draws a new word instead of restoring; multiplayer always starts fresh.
        if (loadint("lives") > 0 && !multiplayer) {

            loadgame();

        } else {
            getNewWord();

        }
    }

    public String loadstr(String opt) {

        return game.save.getString(opt);

    }

    public int loadint(String opt) {

        return game.save.getInteger(opt);

    }

    public void loadgame() {


        score = loadint("score");
        hints = loadint("hints");
        level = loadint("level");
        lives = loadint("lives");
        hinto = loadstr("hinto");
        word = loadstr("word");
        guess = loadstr("guess");
        messed = loadstr("messed");


    }

    public void savestr(String opt, String value) {

        game.save.putString(opt, value);


    }

    public void saveint(String opt, int value) {

        game.save.putInteger(opt, value);


    }

    public void savegame() {
        saveint("score", score);
        saveint("hints", hints);
        saveint("level", level);
        saveint("lives", lives);
        savestr("hinto", hinto);
        savestr("word", word);
        savestr("guess", guess);
        savestr("messed", messed);
        // The put calls are only guaranteed to be persisted once flush runs.
        game.save.flush();
    }

    public void gethint() {

        // The guard means at least one position is still unrevealed, so the retry below ends;
        // hinto has the same length as word because getNewWord builds one underscore per letter.
        if (hints > 0 && !hinto.equalsIgnoreCase(word)) {
            String[] c = hinto.split("");
            String[] m = word.split("");
            int position = new Random().nextInt(c.length);
            // Example: for word "CAT" and hinto "_A_", a pick of 1 already matches, so another
            // position is drawn; a pick of 0 gives "CA_" and costs one hint.
            if (!c[position].equalsIgnoreCase(m[position])) {
                c[position] = m[position];
                StringBuilder builder = new StringBuilder();
                for (int j = 0; j < m.length; j++) {
                    builder.append(c[j]);
                }

                hinto = builder.toString();

                hints -= 1;
            } else {
                // Picked an already revealed letter; try another position
                gethint();
            }
        }


    }

    /**
     * Pads to at least three digits: 7 becomes "007", 42 becomes "042" and 1234 stays "1234";
     * negatives show as "000".
     */
    public String formatScore(int p) {
        if (p < 0) {
            p = 0;
        }
        String z = String.valueOf(p);

        if (z.length() == 1) {
            z = "00" + z;
        } else if (z.length() == 2) {
            z = "0" + z;
        }


        return z;
    }

    public void getScrambled() {


        List<String> list = Arrays.asList(word.split(""));

        Collections.shuffle(list);

        StringBuilder sb = new StringBuilder(word.length());
        for (String item : list) {
            sb.append(item.toUpperCase());
        }


        // A shuffle that reproduces the word, ignoring case, is discarded and retried, so messed
        // is only set to an uppercase rearrangement that differs from the word.
        if (word.equalsIgnoreCase(sb.toString())) {
            getScrambled();
        } else {
            messed = sb.toString();
        }


    }

    public void loadwords() {

        FileHandle handle = Gdx.files.internal("words.txt");
        // Windows and old Mac line endings become "\n"; the -1 limit keeps trailing empty entries.
        String temp = handle.readString().replace("\r\n", "\n").replace("\r", "\n");
        String[] str = temp.split("\n", -1);


        for (int i = 0; i < str.length; i++) {
            String name = str[i];

            if (name.length() == 3) {
                easy3.add(name.trim());
            }

            if (name.length() == 4) {
                easy4.add(name.trim());
            }

            if (name.length() == 5) {
                easy5.add(name.trim());
            }

            if (name.length() == 6) {
                easy6.add(name.trim());
            }

            if (name.length() == 7 || name.length() == 8) {
                miniboss.add(name.trim());
            }

            if (name.length() >= 9) {
                boss.add(name.trim());
            }
            words.add(name.trim());


        }


        // Entries here are accepted as guesses but are never drawn as target words.
        handle = Gdx.files.internal("dictionary.txt");
        temp = handle.readString().replace("\r\n", "\n").replace("\r", "\n");
        str = temp.split("\n", -1);


        for (int i = 0; i < str.length; i++) {
            String name = str[i];

            dicts.add(name.trim());

        }


    }

    public void getNewWord() {
        word = getRandom();
        hinto = "";
        for (int i = 0; i < word.length(); i++) {
            hinto += "_";
        }

        guess = "";
        getScrambled();

    }

    public String getRandom() {

        List<String> chosen;

        if (!multiplayer) {

            chosen = new ArrayList<String>();


            // Levels 1 to 49 cycle by the last digit: 1 and 3 draw 3-letter words, 2, 4, 6 and 8
            // four letters, 7 and 9 five, 5 six, and each tenth level a miniboss word. For
            // example, level 25 draws from easy6.
            if (level < 50) {


                if (level % 10 == 0) {
                    chosen = miniboss;
                }


                if (level % 10 == 5) {
                    chosen = easy6;
                }
                if (level % 10 == 1 || level % 10 == 3) {
                    chosen = easy3;
                }
                if (level % 10 == 2 || level % 10 == 4) {
                    chosen = easy4;
                }
                if (level % 10 == 6 || level % 10 == 8) {
                    chosen = easy4;
                }
                if (level % 10 == 7 || level % 10 == 9) {
                    chosen = easy5;
                }
            } else {


                // From level 50 each slot moves up one size: 1 and 3 give four letters, 2, 4, 6
                // and 8 five, 7 and 9 six, 5 a miniboss word and 0 a boss word, so level 60 draws
                // from boss.
                if (level % 10 == 0) {
                    chosen = boss;
                }


                if (level % 10 == 5) {
                    chosen = miniboss;
                }
                if (level % 10 == 1 || level % 10 == 3) {
                    chosen = easy4;
                }
                if (level % 10 == 2 || level % 10 == 4) {
                    chosen = easy5;
                }
                if (level % 10 == 6 || level % 10 == 8) {
                    chosen = easy5;
                }
                if (level % 10 == 7 || level % 10 == 9) {
                    chosen = easy6;
                }
            }



        } else {
            chosen = new ArrayList<String>();

            // Multiplayer steps by level range instead: up to 2 uses easy3, 3 to 4 easy4, 5 to 6
            // easy5, 7 to 10 easy6, and above 10 boss.
            if (level <= 2) {
                chosen = easy3;
            }
            if (level > 2 && level <= 4) {
                chosen = easy4;
            }

            if (level > 4 && level <= 6) {
                chosen = easy5;
            }

            if (level > 6 && level <= 10) {
                chosen = easy6;
            }

            if (level > 10) {
                chosen = boss;
            }
        }

        // The chosen bucket must be non-empty, because Random.nextInt rejects a bound of zero.
        return chosen.get(new Random().nextInt(chosen.size()));


    }

    public boolean amIright() {


        // words is searched before dicts, and any listed word is accepted, not only the current
        // one; the first case-insensitive match replaces word with the list's own spelling.
        for (int i = 0; i < words.size(); i++) {
            if (guess.equalsIgnoreCase(words.get(i))) {
                word = words.get(i);
                guess = "";
                score += 1;
                level += 1;
                // Bonuses are checked after the increment: going from level 9 to 10 grants one
                // hint and one life, each capped at 10.
                if (level % 5 == 0 && hints < 10) {
                    hints += 1;
                }
                if (level % 10 == 0 && lives < 10) {
                    lives += 1;
                }
                game.net.score();
                return true;

            }
        }


        for (int i = 0; i < dicts.size(); i++) {
            if (guess.equalsIgnoreCase(dicts.get(i))) {
                word = dicts.get(i);
                guess = "";
                score += 1;
                level += 1;
                if (level % 5 == 0 && hints < 10) {
                    hints += 1;
                }
                if (level % 10 == 0 && lives < 10) {
                    lives += 1;
                }
                game.net.score();
                return true;

            }
        }

        // A miss costs one life; once lives reach zero or below, each further miss uploads the
        // score if the player is signed in.
        lives -= 1;

        if (lives <= 0) {
            if (game.net.isSignedIn()) {
                game.net.uploadscore(score);
            }
        }

        guess = "";
        return false;
    }


}
