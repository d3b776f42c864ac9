// Stand-in for CanaryMod's SignChangeHook: a player writes a sign.
package net.canarymod.hook.player;

import net.canarymod.api.entity.living.humanoid.Player;
import net.canarymod.api.world.blocks.Sign;
import net.canarymod.hook.CancelableHook;

public class SignChangeHook extends CancelableHook {
	private final Sign sign;

	public SignChangeHook(Player player, Sign sign) {
		super(player);
		this.sign = sign;
	}

	public Sign getSign() {
		return sign;
	}
}
