/*
 * Builds the main menu on the shared stage each time it is shown. At the top are a title, a
 * subtitle and a single-player button. Below them a Stack overlays an offline table (multiplayer
 * sign-in, credits, exit) and an online table (high score, quick game, invite, join, credits,
 * logout, exit and an invitation popup). render picks which table is visible from
 * game.net.isSignedIn() and shows the popup only while game.net.inviter() is non-null. Each
 * button's listener calls into game.net, switches screen or exits.
 */
package com.lorladex.libgdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.lorladex.libgdx.MyGdxGame;

public class mainmenu implements Screen {
	MyGdxGame game;
	float d = 0;
	Button quick;
	Table tablemain, online, offline;
	Button boards, invite, join, signin;
	TextButton credit1, credit2, exit1, exit2, popup, signout, single;
	Stack stack;
	Label title;
	Image img;

	public mainmenu(final MyGdxGame g) {
		game = g;
	}

	@Override
	public void show() {
		// The back key is not caught here, so the platform handles it, unlike on the credits
		// screen.
		Gdx.input.setCatchBackKey(false);
		game.stage.clear();
		// MAIN TABLE
		tablemain = new Table();
		tablemain.setFillParent(true);

		// Defaults apply to cells added later, so every row of the three tables gets the default
		// width and 2 of padding below.
		tablemain.defaults().width(game.defaultwidth).padBottom(2);
		// ONLINE AUTH USER TABLE
		online = new Table();
		online.defaults().width(game.defaultwidth).padBottom(2);
		// OFFLINE NOT AUTH USER TABLE
		offline = new Table();
		offline.defaults().width(game.defaultwidth).padBottom(2);
		// ELEMENTS
		title = new Label(game.title, game.skin, game.titlefont);
		tablemain.add(title).center().row();
		title.setAlignment(Align.center);
		tablemain.add(new Label("Multiplayer Online Anagram", game.skin) {
			{
				setAlignment(Align.center);
			}
		}).padBottom(30).row();
		tablemain.add(single = new TextButton("Single Player", game.skin) {
			{
				addListener(new SinglePlayerListener());
			}
		}).row();
		// ONLINE USER
		online.add(boards = new Button(game.skin) {
			{
				setColor(0, 1, 0, 1);
				add(
						new Image(game.manager.get("games.png", Texture.class)))
						.padRight(20);
				add(new Label("High Score", game.skin, game.buttonfont));
				addListener(new HighScoreListener());
			}
		}).row();

		// Both tables share one stacked cell, and render keeps exactly one of them visible.
		stack = new Stack();

		offline.add(
				signin = new Button(game.skin) {
					{
						setColor(0, 1, 0, 1);
						add(img = new Image(game.manager.get("games.png",
								Texture.class))).padRight(20);
						add(new Label("Multiplayer", game.skin, game.buttonfont));
						addListener(new SignInListener());
					}
				}).top().row();
		offline.add(
				credit2 = new TextButton("Credits", game.skin) {
					{
						addListener(new OfflineCreditsListener());
					}
				}).row();

		// online is added after offline, so it is drawn on top whenever both are visible.
		stack.add(offline);
		stack.add(online);

		// Rows can still be added to online after it went into the stack, because the stack holds
		// this same table object.
		online.add(quick = new Button(game.skin) {
			{
				setColor(0, 1, 0, 1);
				add(new Label("Quick game", game.skin, game.buttonfont));
				addListener(new QuickGameListener());
			}
		}).row();
		online.add(invite = new Button(game.skin) {
			{
				setColor(0, 1, 0, 1);
				add(new Label("Invite", game.skin, game.buttonfont));
				addListener(new InviteListener());
			}
		}).row();
		online.add(join = new Button(game.skin) {
			{
				setColor(0, 1, 0, 1);
				add(new Label("Join game", game.skin, game.buttonfont));
				addListener(new JoinListener());
			}
		}).row();
		online.add(credit1 = new TextButton("Credits", game.skin) {
			{
				addListener(new CreditsListener());
			}
		}).row();
		online.add(signout = new TextButton("Logout", game.skin) {
			{
				addListener(new LogoutListener());
			}
		}).row();
		online.add(exit1 = new TextButton("Exit", game.skin) {
			{
				addListener(new OnlineExitListener());
			}
		}).row();
		// expand().top() lets this last offline row take the spare height and pins the button to
		// the top of that space.
		offline.add(
				exit2 = new TextButton("Exit", game.skin) {
					{
						addListener(new OfflineExitListener());
					}
				}).expand().top().row();

		online.add(
				popup = new TextButton("Invitation", game.skin) {
					{
						setColor(0, 1, 0, 1);
						addListener(new InvitationPopupListener());
					}
				}).row();
		tablemain.add(stack);
		signin.setHeight(20);
		game.stage.addActor(tablemain);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.tmx.drawmap(1);
		game.stage.act(delta);
		game.stage.draw();
		// Visibility is set after drawing, so each frame shows what the previous frame decided.
		// The first frame after show draws both tables, since nothing has hidden either one yet.
		if (game.net.isSignedIn()) {
			online.setVisible(true);
			offline.setVisible(false);
		} else {
			offline.setVisible(true);
			online.setVisible(false);
		}
		// The popup text is refreshed every frame from inviter(), so it follows any change of
		// inviter while it is shown.
		if (game.net.inviter() != null) {
			popup.setVisible(true);
			popup.setText("Invite from " + game.net.inviter());
		} else
			popup.setVisible(false);

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	class SinglePlayerListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			// Stops the shared music, starts the anagram track and marks the round as single
			// player before the anagram screen is created.
			game.net.stopglobalmusic();
			game.media.anagram.play();
			game.logic.multiplayer = false;
			game.setScreen(new anagram(game));
		}
	}

	class AcceptInviteListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.net.acceptinvite();
		}
	}

	class HighScoreListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.net.showscore();
		}
	}

	class SignInListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.net.login();
		}
	}

	class InvitationPopupListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.net.acceptinvite();
		}
	}

	class OfflineCreditsListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			// Switches to the shared game.credits instance, whose show rebuilds the stage, so the
			// page is rebuilt on each visit.
			game.setScreen(game.credits);
		}
	}

	class QuickGameListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			// The multiplayer flag is set before game.net is asked to start the game, and
			// InviteListener and JoinListener do the same.
			game.logic.multiplayer = true;
			game.net.quickgame();
		}
	}

	class InviteListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.logic.multiplayer = true;
			game.net.invitegame();
		}
	}

	class JoinListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.logic.multiplayer = true;
			game.net.joingame();
		}
	}

	class CreditsListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.setScreen(game.credits);
		}
	}

	class LogoutListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.net.logOut();
		}
	}

	class OnlineExitListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			// The music is stopped through game.net before the app is asked to exit.
			game.net.stopglobalmusic();
			Gdx.app.exit();
		}
	}

	class OfflineExitListener extends ChangeListener {
		public void changed(ChangeEvent event, Actor actor) {
			game.net.stopglobalmusic();
			Gdx.app.exit();
		}
	}
}
