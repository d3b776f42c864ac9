// Stand-in for CanaryMod's MessageReceiver: whoever runs a command.
package net.canarymod.chat;

public interface MessageReceiver {
	String getName();

	boolean hasPermission(String permission);

	void notice(String message);
}
