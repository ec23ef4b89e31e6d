package com.lorladex.moa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.lorladex.libgdx.MyGdxGame;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the game as DesktopLauncher builds it, on the headless backend with a mocked GL20, from a
 * clean save. The test thread is the render thread: render() draws a frame and runs posted tasks.
 */
public abstract class GameHarness {
	static HeadlessApplication app;
	DesktopLauncher launcher;
	MyGdxGame game;

	@BeforeClass
	public static void application() {
		if (app != null)
			return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// No loop of its own, and a save apart from the player's.
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs/test/";
		app = new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> {
			int pname = call.getArgument(1);
			call.getArgument(2, IntBuffer.class).put(0,
					pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(call -> {
			int pname = call.getArgument(1);
			call.getArgument(2, IntBuffer.class).put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
	}

	@Rule
	public TemporaryFolder games = new TemporaryFolder();

	@Before
	public void start() {
		// The PlayGames stand-in's shared folder, and this game's player.
		System.setProperty("games.dir", games.getRoot().getPath());
		System.setProperty("player", "me");
		Gdx.app.getPreferences("M.O.A").clear();
		Gdx.app.getPreferences("M.O.A").flush();
		launcher = new DesktopLauncher();
		game = launcher.game;
		game.create();
		render();
	}

	@After
	public void stop() {
		launcher.leave();
	}

	void render() {
		app.executeRunnables();
		game.render();
	}

	/** Draws frames until condition holds, for at most five seconds. */
	void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			render();
		}
		assertTrue(condition.getAsBoolean());
	}

	void spell(String word) {
		for (char c : word.toUpperCase().toCharArray())
			click(String.valueOf(c));
	}

	/** The first turn of the word's letters that no list accepts. */
	String wrong() {
		String word = game.logic.word;
		for (int i = 1;; i++) {
			String guess = word.substring(i) + word.substring(0, i);
			if (!game.logic.words.contains(guess) && !game.logic.dicts.contains(guess))
				return guess;
		}
	}

	/** Taps the topmost visible button that shows text, then draws a frame. */
	void click(String text) {
		Button button = find(game.stage.getRoot(), text);
		assertNotNull("no button " + text, button);
		button.fire(new ChangeEvent());
		render();
	}

	Button find(Group group, String text) {
		// Topmost first, as a tap finds it.
		for (int i = group.getChildren().size - 1; i >= 0; i--) {
			Actor a = group.getChildren().get(i);
			if (!a.isVisible())
				continue;
			if (a instanceof Label && a.getParent() instanceof Button
					&& ((Label) a).getText().toString().equals(text))
				return (Button) a.getParent();
			if (a instanceof Group) {
				Button b = find((Group) a, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Every visible label on the stage, a line each. */
	String shown() {
		return shown(game.stage.getRoot());
	}

	String shown(Group group) {
		StringBuilder s = new StringBuilder();
		for (Actor a : group.getChildren()) {
			if (!a.isVisible())
				continue;
			if (a instanceof Label)
				s.append(((Label) a).getText()).append('\n');
			if (a instanceof Group)
				s.append(shown((Group) a));
		}
		return s.toString();
	}
}
