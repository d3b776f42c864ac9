/*
 * Starts the bank: makes one listener, has it create its files, registers it for hooks, then
 * registers the command list, returning false if that registration throws.
 */
package de.jalrebex.xpbank;

import net.canarymod.Canary;
import net.canarymod.commandsys.CommandDependencyException;
import net.canarymod.plugin.Plugin;

public class XpBank extends Plugin {
	
	@Override
	public boolean enable() {
		XpBankListener listener = new XpBankListener();
		listener.createFiles();
		Canary.hooks().registerListener(listener, this);
		try {
			Canary.commands().registerCommands(new XpBankCommandList(), this, false);
		} catch (CommandDependencyException e) {
			e.printStackTrace();
			// The listener registered above is not removed when this returns false.
			return false;
		}
		return true;
	}
	
	@Override
	public void disable() {
	}
}
