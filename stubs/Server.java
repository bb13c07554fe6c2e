import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stand-in for the game server, run from its folder: it loads mWand and hands one player's typed
 * input to the hooks. The arguments are the commands the player may use, e.g. /mWand /mWandAdmin.
 * Input lines: a /command, "hold ID", "look X Y Z", "set X Y Z ID", "swing", "rightclick", "quit".
 */
public class Server {
	public void messageAll(String message) {
		System.out.println("to all: " + message);
	}

	public static void main(String[] args) throws IOException {
		new File("plugins").mkdir();
		World world = new World();
		Player player = new Player("Player", world, args);
		mWand plugin = new mWand();
		plugin.initialize();
		plugin.enable();

		PluginLoader loader = etc.getLoader();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = in.readLine();
		while (line != null && !line.equals("quit")) {
			String[] split = line.split(" ");
			if (line.startsWith("/")) {
				if (!loader.callHook(PluginLoader.Hook.COMMAND, player, line)) {
					player.sendMessage("§cUnknown command");
				}
			} else if (split[0].equals("hold")) {
				player.itemInHand = Integer.parseInt(split[1]);
			} else if (split[0].equals("look")) {
				player.target = new Block(Integer.parseInt(split[1]),
						Integer.parseInt(split[2]), Integer.parseInt(split[3]));
			} else if (split[0].equals("set")) {
				world.setBlockAt(Integer.parseInt(split[4]), Integer.parseInt(split[1]),
						Integer.parseInt(split[2]), Integer.parseInt(split[3]));
			} else if (split[0].equals("swing")) {
				loader.callHook(PluginLoader.Hook.ARM_SWING, player);
			} else if (split[0].equals("rightclick") && player.target != null) {
				loader.callHook(PluginLoader.Hook.BLOCK_RIGHTCLICKED, player, player.target,
						new Item(player.itemInHand));
			}
			line = in.readLine();
		}
		loader.callHook(PluginLoader.Hook.DISCONNECT, player);
		plugin.disable();
	}
}
