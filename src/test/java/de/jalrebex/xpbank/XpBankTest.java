/*
 * Runs the bank plug-in through the Canary server: commands are parsed as player ann, and writing,
 * clicking and breaking signs are sent as hooks to the registered listener. Results are read from
 * the captured standard output, where console commands and player messages are printed, and from
 * the bank properties file. The plug-in is enabled once for the class. Each test starts with a
 * deleted and recreated bank file and a new output buffer.
 */
package de.jalrebex.xpbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.canarymod.Canary;
import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.api.world.blocks.Block;
import net.canarymod.api.world.blocks.BlockType;
import net.canarymod.api.world.blocks.Sign;
import net.canarymod.hook.CancelableHook;
import net.canarymod.hook.player.BlockDestroyHook;
import net.canarymod.hook.player.BlockRightClickHook;
import net.canarymod.hook.player.SignChangeHook;

public class XpBankTest {
	/**
	 * Holds every command and sign permission at level 10; Server.consoleCommand only prints the
	 * /xp line, so ann is at level 10 in every test.
	 */
	private static final Player ann = new Player("ann", 10, "xpbank.command.deposit", "xpbank.command.withdraw", "xpbank.command.balance",
			"xpbank.sign.create", "xpbank.sign.deposit", "xpbank.sign.withdraw", "xpbank.sign.balance", "xpbank.sign.destroy");
	/**
	 * Has no permissions and is never added to the server; the hooks are given him directly.
	 */
	private static final Player bob = new Player("bob", 10);
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void enable() {
		new File("config").mkdir();
		assertTrue(new XpBank().enable());
		Canary.getServer().addPlayer(ann);
	}

	@Before
	public void emptyBank() throws Exception {
		// Deleting and then recreating the bank file gives each test an empty bank; output is
		// redirected afterwards, so a test's assertions see only what that test prints.
		new File(XpBankListener.FILE).delete();
		new XpBankListener().createFiles();
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	private String told() throws Exception {
		return out.toString("UTF-8");
	}

	private static void command(String line) throws Exception {
		Canary.commands().parseCommand(ann, line);
	}

	private static boolean canceled(CancelableHook hook) throws Exception {
		Canary.hooks().callHook(hook);
		return hook.isCanceled();
	}

	private static Block sign(String line) {
		return new Block(BlockType.WallSign, new Sign("§a[§eXpBank§a]", line));
	}

	/**
	 * Reads the bank file directly, and counts an account with no entry as 0.
	 */
	private static int balance() throws Exception {
		Properties props = new Properties();
		props.load(new FileInputStream(XpBankListener.FILE));
		return Integer.parseInt(props.getProperty("ann", "0"));
	}

	@Test
	public void deposit() throws Exception {
		command("/xpbank deposit 4");
		// The deposit is done as a console /xp with a negative level count for ann, and the exact
		// match shows she is told nothing else.
		assertEquals("[console] /xp -4L ann\n", told());
		assertEquals(4, balance());
	}

	@Test
	public void withdraw() throws Exception {
		// put acts as deposit; only the end of the output is checked because the deposit's console
		// line is printed first, and 5 - 3 leaves 2.
		command("/xpbank put 5");
		command("/xpbank withdraw 3");
		assertTrue(told().endsWith("[console] /xp 3L ann\n"));
		assertEquals(2, balance());
	}

	@Test
	public void balanceIsTold() throws Exception {
		command("/xpbank poot 6");
		// xpb with get reports the bank balance, here the 6 deposited with poot.
		command("/xpb get");
		assertTrue(told().endsWith("[ann] §2You have 6 levels on your bank.\n"));
	}

	@Test
	public void writingASignMarksIt() throws Exception {
		// Both header lines are recognised in either case and recoloured, and each line under one
		// becomes a coloured action: green Deposit, red Withdraw, white Balance.
		Sign sign = new Sign("XpBank", "deposit 3", "xpbank", "withdraw 2");
		assertFalse(canceled(new SignChangeHook(ann, sign)));
		assertEquals("§a[§eXpBank§a]|§aDeposit 3|§a[§eXpBank§a]|§cWithdraw 2", sign.toString());
		canceled(new SignChangeHook(ann, sign = new Sign("xpbank", "balance")));
		assertEquals("§fBalance", sign.getTextOnLine(1));
	}

	@Test
	public void rightClickingASignBanks() throws Exception {
		// Signs built by sign() already carry the recoloured header; depositing 5 and withdrawing
		// 2 leaves 3 in the bank.
		canceled(new BlockRightClickHook(ann, sign("§aDeposit 5")));
		canceled(new BlockRightClickHook(ann, sign("§cWithdraw 2")));
		canceled(new BlockRightClickHook(ann, sign("§fBalance")));
		assertEquals("[console] /xp -5L ann\n[console] /xp 2L ann\n[ann] §2You have 3 levels on your bank.\n", told());
	}

	@Test
	public void breakingASignNeedsPermission() throws Exception {
		assertFalse(canceled(new BlockDestroyHook(ann, sign("§fBalance"))));
		// ann holds xpbank.sign.destroy and breaks the sign without a message; bob lacks it, so
		// the break is canceled and he gets a notice.
		assertTrue(canceled(new BlockDestroyHook(bob, sign("§fBalance"))));
		assertEquals("[bob] notice: You don't have permission to destroy the xpbank sign.\n", told());
	}

	@Test
	public void wrongAmountsAreRefused() throws Exception {
		// 0 and -1 fail the greater-than-zero check, 11 exceeds ann's level of 10, and 1 exceeds
		// the empty bank, so the bank file stays at 0.
		command("/xpbank deposit 0");
		command("/xpbank withdraw -1");
		command("/xpbank deposit 11");
		command("/xpbank withdraw 1");
		assertEquals("[ann] §cThe amount must be greater than zero.\n[ann] §cThe amount must be greater than zero.\n"
				+ "[ann] §cYou don't have enough experience points.\n[ann] §cYou don't have enough experience points on your bank.\n", told());
		assertEquals(0, balance());
	}

	@Test
	public void missingSignPermissionCancels() throws Exception {
		// Each refused sign action cancels the hook and sends bob a notice; the notices for
		// deposit and withdraw name the action, the ones for writing and balance do not.
		assertTrue(canceled(new SignChangeHook(bob, new Sign("xpbank", "balance"))));
		assertTrue(canceled(new BlockRightClickHook(bob, sign("§aDeposit 5"))));
		assertTrue(canceled(new BlockRightClickHook(bob, sign("§cWithdraw 2"))));
		assertTrue(canceled(new BlockRightClickHook(bob, sign("§fBalance"))));
		assertEquals("[bob] notice: You don't have permission.\n[bob] notice: You don't have permission to deposit.\n"
				+ "[bob] notice: You don't have permission to withdraw.\n[bob] notice: You don't have permission.\n", told());
	}
}
