// Stand-in for CanaryMod's CommandDependencyException: a command could not be registered.
package net.canarymod.commandsys;

public class CommandDependencyException extends Exception {
}
