/*
 * Stand-in for Google Play Games (sign-in, leaderboard and real-time rooms), which is not rebuilt
 * here. Its server is a folder that every game started on this machine shares: -Dgames.dir=
 * (default: playgames under java.io.tmpdir); the player is -Dplayer= (default: user.name).
 *
 * games.dir/leaderboard/NAME  NAME's best score
 * games.dir/invitations/NAME  the room that NAME invites to
 * games.dir/rooms/ROOM/NAME   NAME's latest score in ROOM
 */
package playgames;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PlayGames {

	/** Called from the polling thread. */
	public interface RoomListener {
		/** Two or more players are in my room. */
		void connected();

		void left(String player);
	}

	final File dir = new File(System.getProperty("games.dir",
			new File(System.getProperty("java.io.tmpdir"), "playgames").getPath()));
	final String player = System.getProperty("player", System.getProperty("user.name"));
	final RoomListener listener;
	boolean signedIn;
	File room;
	boolean connected;
	Set<String> others;

	public PlayGames(RoomListener listener) {
		this.listener = listener;
		Thread poller = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(100);
					poll();
				} catch (InterruptedException e) {
					return;
				} catch (UncheckedIOException e) {
					// A file went away while it was read: the next poll reads the room again.
				}
			}
		}, "playgames");
		poller.setDaemon(true);
		poller.start();
	}

	synchronized void poll() {
		if (room == null)
			return;
		Set<String> now = scores().keySet();
		if (!connected && !now.isEmpty()) {
			connected = true;
			listener.connected();
		} else if (connected) {
			for (String p : others)
				if (!now.contains(p))
					listener.left(p);
		}
		others = now;
	}

	public synchronized void signIn() {
		signedIn = true;
	}

	public synchronized void signOut() {
		leave();
		signedIn = false;
	}

	public synchronized boolean isSignedIn() {
		return signedIn;
	}

	/** Keeps my best score. */
	public synchronized void submitScore(int score) {
		File best = new File(dir, "leaderboard/" + player);
		if (!best.exists() || score > Integer.parseInt(read(best)))
			write(best, String.valueOf(score));
	}

	/** Best first. */
	public Map<String, Integer> leaderboard() {
		List<Map.Entry<String, Integer>> entries = new ArrayList<>(
				scores(new File(dir, "leaderboard"), null).entrySet());
		entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
		Map<String, Integer> best = new LinkedHashMap<>();
		for (Map.Entry<String, Integer> entry : entries)
			best.put(entry.getKey(), entry.getValue());
		return best;
	}

	/** Joins the one auto-match room. */
	public synchronized void quickGame() {
		join("quick");
	}

	/** Opens a room of my own and invites every other signed-in player to it. */
	public synchronized void invite() {
		join("by-" + player);
		write(new File(dir, "invitations/" + player), room.getName());
	}

	/** The inviter of the pending invitation, or null. */
	public synchronized String inviter() {
		// The menu asks every frame: a signed-out player's answer needs no listing.
		String[] names = signedIn ? new File(dir, "invitations").list() : null;
		if (names != null)
			for (String name : names)
				if (!name.equals(player))
					return name;
		return null;
	}

	/** Joins the pending invitation's room and removes the invitation; false with none. */
	public synchronized boolean accept() {
		String inviter = inviter();
		if (inviter == null)
			return false;
		File invitation = new File(dir, "invitations/" + inviter);
		join(read(invitation));
		invitation.delete();
		return true;
	}

	void join(String name) {
		leave();
		room = new File(dir, "rooms/" + name);
		sendScore(0);
	}

	public synchronized void leave() {
		if (room != null)
			new File(room, player).delete();
		new File(dir, "invitations/" + player).delete();
		room = null;
		connected = false;
	}

	public synchronized boolean inRoom() {
		return room != null;
	}

	public synchronized boolean isConnected() {
		return connected;
	}

	public synchronized void sendScore(int score) {
		write(new File(room, player), String.valueOf(score));
	}

	/** The other players' latest scores in my room, by name. */
	public synchronized Map<String, Integer> scores() {
		return scores(room, player);
	}

	/** Each file of folder but except's, by name, its score. */
	static Map<String, Integer> scores(File folder, String except) {
		Map<String, Integer> scores = new TreeMap<>();
		File[] files = folder == null ? null : folder.listFiles();
		if (files != null)
			for (File file : files)
				if (!file.getName().equals(except))
					scores.put(file.getName(), Integer.valueOf(read(file)));
		return scores;
	}

	static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), "UTF-8");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	void write(File file, String text) {
		file.getParentFile().mkdirs();
		File tmp = new File(dir, "." + player);
		try {
			Files.write(tmp.toPath(), text.getBytes("UTF-8"));
			// Whole files only, for the other games that read them.
			Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
					StandardCopyOption.ATOMIC_MOVE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
