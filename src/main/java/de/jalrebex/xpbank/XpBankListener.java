/*
 * Keeps an experience-level bank in a properties file that maps each player name to a stored level
 * count. deposit, withdraw and getAmount each reload the whole file. Deposit and withdraw change
 * one entry and write the full map back, moving levels between player and file with the server's
 * xp console command. Three hook handlers put this behind signs: onSignChange styles an "xpbank"
 * line and the action line below it, onBlockRightClick reads that layout to call the same methods,
 * and onBlockDestroy guards such signs by permission.
 */
package de.jalrebex.xpbank;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import net.canarymod.Canary;
import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.api.world.blocks.BlockType;
import net.canarymod.api.world.blocks.Sign;
import net.canarymod.hook.HookHandler;
import net.canarymod.hook.player.BlockDestroyHook;
import net.canarymod.hook.player.BlockRightClickHook;
import net.canarymod.hook.player.SignChangeHook;
import net.canarymod.plugin.PluginListener;

public class XpBankListener implements PluginListener {
	/**
	 * These are relative paths, so they resolve against the server process's working directory.
	 */
	public static final String DIR = "config/xpbank/";
	public static final String FILE = DIR + "xp.properties";
	
	/**
	 * Returns false only when Double.parseDouble throws NumberFormatException, so any text it
	 * accepts, including decimals and signed numbers, counts as numeric.
	 */
	public static boolean isNumeric(String str)
	{
	  try
	  {
	    Double.parseDouble(str);
	  }
	  catch(NumberFormatException nfe)
	  {
	    return false;
	  }
	  return true;
	}
	public void createFiles() {
		File file = new File(FILE);
		File dir = new File(DIR);
		// mkdir creates only the last directory, so "config/" must already exist; the result of
		// mkdir is not checked.
		if (!dir.exists())
			dir.mkdir();
		// An existing file is left untouched, so stored balances survive repeated calls.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	public void deposit(Player player, int amount){
		int balance;
		// Zero and negative amounts stop here, before the player's levels or the file are touched.
		if (amount <= 0) {
			player.message("§cThe amount must be greater than zero.");
			return;
		}
		// Compares whole levels: a player at level 7 can deposit at most 7.
		if (player.getLevel() >= amount) {
			// The levels are taken first, through a console xp command with a negative level
			// count, e.g. "/xp -5L Name".
			Canary.getServer().consoleCommand("/xp -" + amount + "L " + player.getName(), player);
			Properties props = new Properties();
			try {
				// On a load error the stack trace is printed and execution continues with whatever
				// props holds.
				props.load(new FileInputStream(FILE));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			if(props.containsKey(player.getName())){
				// Stored values are decimal strings written below; e.g. a stored "3" plus a
				// deposit of 5 becomes "8".
				balance = Integer.parseInt(props.getProperty(player.getName()));
			}
			else{
				balance = 0;
			}
			balance += amount;
			try {
				// Opening FileOutputStream truncates the file, so the whole map, including other
				// players' entries loaded above, is written back.
				FileOutputStream out = new FileOutputStream(FILE);
				props.setProperty(player.getName(), balance+"");
				props.store(out, null);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			player.message("§cYou don't have enough experience points.");
		}
	}
	public void withdraw(Player player, int amount){
		int balance;
		if (amount <= 0) {
			player.message("§cThe amount must be greater than zero.");
			return;
		}
		Properties props = new Properties();
		try {
			// Unlike deposit, withdraw also tells the player about load failures through notice.
			props.load(new FileInputStream(FILE));
		} catch (FileNotFoundException e1) {
			player.notice("xp.properties is missing.");
			e1.printStackTrace();
		} catch (IOException e1) {
			player.notice("There was an IOException");
			e1.printStackTrace();
		}
		if(props.containsKey(player.getName())){
			balance = Integer.parseInt(props.getProperty(player.getName()));
		}
		else{
			balance = 0;
		}
		// Example: with a balance of 8, withdrawing 5 stores 3 and grants 5 levels, while
		// withdrawing 9 only sends the error message.
		if(balance >= amount)
		{
			balance -= amount;
			// The reduced balance is written before the xp command below grants the levels.
			try {
				FileOutputStream out = new FileOutputStream(FILE);
				props.setProperty(player.getName(), balance+"");
				props.store(out, null);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Canary.getServer().consoleCommand("/xp " + amount + "L " + player.getName(), player);
		}else{
			player.message("§cYou don't have enough experience points on your bank.");
		}
	}
	/**
	 * Sends a message only when the player has an entry; a player who never deposited gets no
	 * reply.
	 */
	public void getAmount(Player player){
		Properties props = new Properties();
		try {
			props.load(new FileInputStream(FILE));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		String str = props.getProperty(player.getName());
		if(str != null)
		{
			int balance = Integer.parseInt(str);
			player.message("§2You have " + balance + " levels on your bank.");
		}
	}
	@HookHandler
    public void onBlockRightClick(BlockRightClickHook hook) {
            // Only sign posts and wall signs pass, and the Sign cast on the next line relies on
            // this check.
            if(hook.getBlockClicked().getType().equals(BlockType.SignPost) || hook.getBlockClicked().getType().equals(BlockType.WallSign)) {
                Sign sign = (Sign)hook.getBlockClicked().getTileEntity();
                for(int i = 0; i < 3; i++)
                {
                        if (sign.getTextOnLine(i).toLowerCase().contains("xpbank")) {//there's no need to check for colors
                            if (sign.getTextOnLine(i+1).toLowerCase().contains("deposit")) {
                            	if(hook.getPlayer().hasPermission("xpbank.sign.deposit"))
                            	{
	                            	// Example: the styled line "§aDeposit 5" splits into
	                            	// {"§aDeposit", "5"}, giving the amount 5; a line without a
	                            	// space gives null and nothing happens.
	                            	String[] parts = sign.getTextOnLine(i+1).split(" ");
	                            	String strAmount = parts.length > 1 ? parts[1] : null;
	                            	if(strAmount != null && XpBankListener.isNumeric(strAmount))
	                            	{
	                            		deposit(hook.getPlayer(), Integer.parseInt(strAmount));
	                            	}
                            	}else{
                            		hook.getPlayer().notice("You don't have permission to deposit.");
                            		// Without the permission the player is told and the hook is
                            		// canceled.
                            		hook.setCanceled();
                            	}
                            } else if (sign.getTextOnLine(i+1).toLowerCase().contains("withdraw")) {
                            	if(hook.getPlayer().hasPermission("xpbank.sign.withdraw"))
                            	{
                            		String[] parts = sign.getTextOnLine(i+1).split(" ");
                            		String strAmount = parts.length > 1 ? parts[1] : null;
	                            	if(strAmount != null && XpBankListener.isNumeric(strAmount))
	                            	{
	                            		withdraw(hook.getPlayer(), Integer.parseInt(strAmount));
	                            	}
                            	}else{
                            		hook.getPlayer().notice("You don't have permission to withdraw.");
                            		hook.setCanceled();
                            	}
                            } else if (sign.getTextOnLine(i+1).toLowerCase().contains("balance")) {
                            	if(hook.getPlayer().hasPermission("xpbank.sign.balance"))
                            	{
                            		getAmount(hook.getPlayer());
                            	}else{
                            		hook.getPlayer().notice("You don't have permission.");
                            		hook.setCanceled();
                            	}
                            }
                        }
                }
            }
    }
	@HookHandler
	public void onSignChange(SignChangeHook hook)
	{
		Sign sign = hook.getSign();
		for(int i = 0; i < 3; i++)
		{
			if(!sign.getTextOnLine(i).isEmpty() && sign.getTextOnLine(i).toLowerCase().contains("xpbank"))
			{
				
				if(hook.getPlayer().hasPermission("xpbank.sign.create"))
				{
					// The lowercase form of the new colored label still contains "xpbank", so the
					// click and destroy handlers keep matching it.
					sign.setTextOnLine("§a[§eXpBank§a]", i);
					if(i >= 4)
					{
						hook.getPlayer().notice("Can't create XpBank sign: there must be a line below [XpBank]");
						hook.setCanceled();
						return;
					}
					
					if(sign.getTextOnLine(i+1) != null)
                    {
                        // Rewrites e.g. "deposit 5" as "§aDeposit 5", keeping the word after the
                        // first space as the amount. "deposit" is tested before "withdraw", then
                        // "balance", and the first match wins.
                        if(sign.getTextOnLine(i+1).toLowerCase().contains("deposit"))
                        {
                                sign.setTextOnLine("§aDeposit " + sign.getTextOnLine(i+1).split(" ")[1], i+1);
                        }else if(sign.getTextOnLine(i+1).toLowerCase().contains("withdraw"))
                        {
                                sign.setTextOnLine("§cWithdraw " + sign.getTextOnLine(i+1).split(" ")[1], i+1);
                        }else if(sign.getTextOnLine(i+1).toLowerCase().contains("balance"))
                        {
                                sign.setTextOnLine("§fBalance", i+1);
                        }
                    }
				}else{
					hook.getPlayer().notice("You don't have permission.");
					hook.setCanceled();
				}
			}
        }
	}
	@HookHandler
	public void onBlockDestroy(BlockDestroyHook hook)
	{
		if(hook.getBlock().getType().equals(BlockType.SignPost) || hook.getBlock().getType().equals(BlockType.WallSign)) {
            Sign sign = (Sign)hook.getBlock().getTileEntity();
            // All four lines are checked; for each matching line, a player without
            // xpbank.sign.destroy gets a notice and the break is canceled.
            for(int i = 0; i < 4; i++)
            {
			if(sign.getTextOnLine(i).toLowerCase().contains("xpbank"))//there's no need to check for colors
			{
				if(!hook.getPlayer().hasPermission("xpbank.sign.destroy"))
				{
					hook.getPlayer().notice("You don't have permission to destroy the xpbank sign.");
					hook.setCanceled();
				}
			}
            }
		}
	}
}
