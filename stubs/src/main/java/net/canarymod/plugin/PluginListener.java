// Stand-in for CanaryMod's PluginListener: a class that holds @HookHandler methods.
package net.canarymod.plugin;

public interface PluginListener {
}
