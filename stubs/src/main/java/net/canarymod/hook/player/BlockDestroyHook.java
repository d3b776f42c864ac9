// Stand-in for CanaryMod's BlockDestroyHook: a player breaks a block.
package net.canarymod.hook.player;

import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.api.world.blocks.Block;
import net.canarymod.hook.CancelableHook;

public class BlockDestroyHook extends CancelableHook {
	private final Block block;

	public BlockDestroyHook(Player player, Block block) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
