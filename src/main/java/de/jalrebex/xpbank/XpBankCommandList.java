/*
 * Routes the /xpbank command (alias xpb) and its balance, withdraw and deposit subcommands to the
 * matching XpBankListener methods. Each handler finds the caller on the server by name. For
 * withdraw and deposit it also reads the amount from parameters[1] as an int.
 */
package de.jalrebex.xpbank;

import net.canarymod.Canary;
import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.chat.MessageReceiver;
import net.canarymod.commandsys.Command;
import net.canarymod.commandsys.CommandListener;

public class XpBankCommandList implements CommandListener {
	
	/**
	 * The parent command's body is empty; the subcommands registered with parent = "xpbank" do all
	 * the work.
	 */
	@Command(
			aliases = { "xpbank", "xpb" },
			description = "XP Bank",
			permissions = { "xpbank.command" },
			toolTip = "/xpbank <deposit|withdraw|balance> <amount>",
			min = 2
	)
	public void XpBankCommand(MessageReceiver caller, String[] parameters) {
		
	}
	
	@Command(
			aliases = { "balance", "amount", "get" },
			parent = "xpbank",
			description = "XP Bank",
			permissions = { "xpbank.command.balance" },
			toolTip = "/xpbank <balance>",//define a tool tip for wrong usage
			min = 1
	)
	public void XpBankBalanceCommand(MessageReceiver caller, String[] parameters) {
		Player player = Canary.getServer().getPlayer(caller.getName());
		// A fresh listener is created on each call; it keeps no fields, and every method reloads
		// balances from the properties file.
		new XpBankListener().getAmount(player);
	}
	@Command(
			aliases = { "withdraw", "remove" },
			parent = "xpbank",
			description = "XP Bank",
			permissions = { "xpbank.command.withdraw" },
			toolTip = "/xpbank <withdraw> <amount>",
			min = 2
	)
	public void XpBankWithdrawCommand(MessageReceiver caller, String[] parameters) {
		Player player = Canary.getServer().getPlayer(caller.getName());
		// Text that is not an integer makes Integer.parseInt throw NumberFormatException before
		// the bank file or the player's levels are touched.
		int amount = Integer.parseInt(parameters[1]);
		new XpBankListener().withdraw(player, amount);
	}
	@Command(
			aliases = { "deposit", "put", "poot", },
			parent = "xpbank",
			description = "XP Bank",
			permissions = { "xpbank.command.deposit" },
			toolTip = "/xpbank <deposit> <amount> [player]",
			min = 2
	)
	public void XpBankPutCommand(MessageReceiver caller, String[] parameters) {
		Player player = Canary.getServer().getPlayer(caller.getName());
		int amount = Integer.parseInt(parameters[1]);
		new XpBankListener().deposit(player, amount);
	}
}
