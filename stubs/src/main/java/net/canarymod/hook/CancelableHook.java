// Stand-in for CanaryMod's cancelable hook: the player who caused it and whether it was canceled.
package net.canarymod.hook;

import net.canarymod.api.entity.living.humanoid.Player;

public abstract class CancelableHook {
	private final Player player;
	private boolean canceled;

	protected CancelableHook(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public void setCanceled() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
