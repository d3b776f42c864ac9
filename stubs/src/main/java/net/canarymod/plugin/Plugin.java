// Stand-in for CanaryMod's Plugin: what the server starts and stops.
package net.canarymod.plugin;

public abstract class Plugin {
	public abstract boolean enable();

	public abstract void disable();
}
