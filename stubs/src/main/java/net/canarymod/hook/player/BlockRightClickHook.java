// Stand-in for CanaryMod's BlockRightClickHook: a player right-clicks a block.
package net.canarymod.hook.player;

import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.api.world.blocks.Block;
import net.canarymod.hook.CancelableHook;

public class BlockRightClickHook extends CancelableHook {
	private final Block block;

	public BlockRightClickHook(Player player, Block block) {
		super(player);
		this.block = block;
	}

	public Block getBlockClicked() {
		return block;
	}
}
