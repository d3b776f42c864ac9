// Stand-in for CanaryMod's CommandListener: a class that holds @Command methods.
package net.canarymod.commandsys;

public interface CommandListener {
}
