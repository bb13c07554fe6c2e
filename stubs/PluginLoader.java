import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the game server's PluginLoader: it keeps the listeners that plugins register for
 * each hook and hands a player's event to them.
 */
public class PluginLoader {
	public enum Hook {
		COMMAND, ARM_SWING, BLOCK_RIGHTCLICKED, PLAYER_MOVE, DISCONNECT
	}

	HashMap<Hook, ArrayList<PluginListener>> listeners = new HashMap<Hook, ArrayList<PluginListener>>();

	public void addListener(Hook hook, PluginListener listener, Plugin plugin,
			PluginListener.Priority priority) {
		if (!listeners.containsKey(hook)) {
			listeners.put(hook, new ArrayList<PluginListener>());
		}
		listeners.get(hook).add(listener);
	}

	/**
	 * COMMAND takes the typed line, split on spaces, and answers whether a listener handled it;
	 * BLOCK_RIGHTCLICKED takes the block and the item in hand.
	 */
	public boolean callHook(Hook hook, Player player, Object... args) {
		if (listeners.containsKey(hook)) {
			ArrayList<PluginListener> list = listeners.get(hook);
			for (int i = 0; i < list.size(); i++) {
				if (hook == Hook.COMMAND
						&& list.get(i).onCommand(player, ((String) args[0]).split(" "))) {
					return true;
				} else if (hook == Hook.ARM_SWING) {
					list.get(i).onArmSwing(player);
				} else if (hook == Hook.BLOCK_RIGHTCLICKED) {
					list.get(i).onBlockRightClicked(player, (Block) args[0], (Item) args[1]);
				} else if (hook == Hook.DISCONNECT) {
					list.get(i).onDisconnect(player);
				}
			}
		}
		return false;
	}
}
