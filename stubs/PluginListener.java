/**
 * Stand-in for the game server's PluginListener: a hook that a plugin does not override does
 * nothing, and a command it does not handle answers false.
 */
public class PluginListener {
	public enum Priority {
		MEDIUM
	}

	public boolean onCommand(Player player, String[] split) {
		return false;
	}

	public void onArmSwing(Player player) {
	}

	public void onBlockRightClicked(Player player, Block block, Item item) {
	}

	public void onDisconnect(Player player) {
	}
}
