// Stand-in for CanaryMod's command manager: registers @Command methods and runs typed command lines.
package net.canarymod.commandsys;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.canarymod.chat.MessageReceiver;
import net.canarymod.plugin.Plugin;

public class CommandManager {
	private final Map<Method, CommandListener> commands = new LinkedHashMap<Method, CommandListener>();

	/**
	 * Ignores plugin and force and never throws, whereas CanaryMod throws
	 * CommandDependencyException when a command's parent is not registered.
	 */
	public void registerCommands(CommandListener listener, Plugin plugin, boolean force) throws CommandDependencyException {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(Command.class)) {
				commands.put(method, listener);
			}
		}
	}

	public boolean parseCommand(MessageReceiver caller, String line) throws Exception {
		String[] words = line.replaceFirst("^/", "").split(" ");
		Method method = find(words[0], "");
		if (method == null) {
			return false;
		}
		Method sub = words.length > 1 ? find(words[1], method.getAnnotation(Command.class).aliases()[0]) : null;
		if (sub != null) {
			method = sub;
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		Command command = method.getAnnotation(Command.class);
		for (String permission : command.permissions()) {
			if (!caller.hasPermission(permission)) {
				caller.notice("You may not use this command.");
				return true;
			}
		}
		if (words.length < command.min()) {
			caller.notice(command.toolTip());
		} else {
			method.invoke(commands.get(method), caller, words);
		}
		return true;
	}

	private Method find(String alias, String parent) {
		for (Method method : commands.keySet()) {
			Command command = method.getAnnotation(Command.class);
			if (command.parent().equals(parent) && Arrays.asList(command.aliases()).contains(alias)) {
				return method;
			}
		}
		return null;
	}
}
