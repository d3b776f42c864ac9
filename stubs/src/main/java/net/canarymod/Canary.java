// Stand-in for CanaryMod's Canary: hands out the server, hook executor and command manager.
package net.canarymod;

import net.canarymod.api.Server;
import net.canarymod.commandsys.CommandManager;
import net.canarymod.hook.HookExecutor;

public class Canary {
	private static final Server server = new Server();
	private static final HookExecutor hooks = new HookExecutor();
	private static final CommandManager commands = new CommandManager();

	public static Server getServer() {
		return server;
	}

	public static HookExecutor hooks() {
		return hooks;
	}

	public static CommandManager commands() {
		return commands;
	}
}
