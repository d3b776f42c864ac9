// Stand-in for CanaryMod's Server: knows the players and prints console commands instead of running them.
package net.canarymod.api;

import java.util.HashMap;
import java.util.Map;

import net.canarymod.api.entity.living.humanoid.Player;

public class Server {
	private final Map<String, Player> players = new HashMap<String, Player>();

	public void addPlayer(Player player) {
		players.put(player.getName(), player);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void consoleCommand(String command, Player player) {
		System.out.println("[console] " + command);
	}
}
