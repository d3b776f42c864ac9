// Stand-in for CanaryMod's Player: a name, a level and permissions; what it is told is printed.
package net.canarymod.api.entity.living.humanoid;

import java.util.Arrays;
import java.util.List;

import net.canarymod.chat.MessageReceiver;

public class Player implements MessageReceiver {
	private final String name;
	private final int level;
	private final List<String> permissions;

	public Player(String name, int level, String... permissions) {
		this.name = name;
		this.level = level;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Prints to standard output, unlike CanaryMod, which sends the text to the player's chat.
	 */
	public void message(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void notice(String message) {
		System.out.println("[" + name + "] notice: " + message);
	}
}
