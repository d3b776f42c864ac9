// Stand-in for the CanaryMod server's console: starts the plug-in that Canary.inf names, then runs typed lines as players.
package net.canarymod;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.api.world.blocks.Block;
import net.canarymod.api.world.blocks.BlockType;
import net.canarymod.api.world.blocks.Sign;
import net.canarymod.hook.player.BlockDestroyHook;
import net.canarymod.hook.player.BlockRightClickHook;
import net.canarymod.hook.player.SignChangeHook;
import net.canarymod.plugin.Plugin;

public class Console {
	public static void main(String[] args) throws Exception {
		new File("config").mkdir();
		Properties inf = new Properties();
		inf.load(ClassLoader.getSystemResourceAsStream("Canary.inf"));
		Plugin plugin = (Plugin) Class.forName(inf.getProperty("main-class")).newInstance();
		if (!plugin.enable()) {
			return;
		}
		Map<String, Block> signs = new HashMap<String, Block>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ", 4);
			try {
				if (words[0].equals("join")) {
					String[] join = line.split(" ");
					Canary.getServer().addPlayer(new Player(join[1], Integer.parseInt(join[2]), Arrays.copyOfRange(join, 3, join.length)));
					continue;
				}
				Player player = Canary.getServer().getPlayer(words[0]);
				if (words[1].startsWith("/")) {
					if (!Canary.commands().parseCommand(player, line.substring(words[0].length() + 1))) {
						System.out.println("Unknown command");
					}
				} else if (words[1].equals("sign")) {
					Sign sign = new Sign(words[3].split("\\|"));
					SignChangeHook hook = new SignChangeHook(player, sign);
					Canary.hooks().callHook(hook);
					if (!hook.isCanceled()) {
						signs.put(words[2], new Block(BlockType.WallSign, sign));
						System.out.println("sign " + words[2] + ": " + sign);
					}
				} else if (words[1].equals("click")) {
					Canary.hooks().callHook(new BlockRightClickHook(player, signs.get(words[2])));
				} else if (words[1].equals("break")) {
					BlockDestroyHook hook = new BlockDestroyHook(player, signs.get(words[2]));
					Canary.hooks().callHook(hook);
					if (!hook.isCanceled()) {
						signs.remove(words[2]);
						System.out.println("sign " + words[2] + " is gone");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
