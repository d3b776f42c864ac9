// Stand-in for CanaryMod's BlockType: the two kinds of sign.
package net.canarymod.api.world.blocks;

public enum BlockType {
	SignPost, WallSign
}
