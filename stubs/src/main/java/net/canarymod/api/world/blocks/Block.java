// Stand-in for CanaryMod's Block: its type and the tile entity on it.
package net.canarymod.api.world.blocks;

public class Block {
	private final BlockType type;
	private final Object tileEntity;

	public Block(BlockType type, Object tileEntity) {
		this.type = type;
		this.tileEntity = tileEntity;
	}

	public BlockType getType() {
		return type;
	}

	public Object getTileEntity() {
		return tileEntity;
	}
}
