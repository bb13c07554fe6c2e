/**
 * Stand-in for the game server's Player: the commands it may use, the item in its hand, the
 * block it looks at and its world. Messages to it are shown with its name.
 */
public class Player {
	String name;
	World world;
	String[] commands;
	Inventory inventory = new Inventory();
	int itemInHand = 0;
	Block target = null;

	public Player(String name, World world, String... commands) {
		this.name = name;
		this.world = world;
		this.commands = commands;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	public boolean canUseCommand(String command) {
		for (int i = 0; i < commands.length; i++) {
			if (commands[i].equals(command)) {
				return true;
			}
		}
		return false;
	}

	public int getItemInHand() {
		return itemInHand;
	}

	public World getWorld() {
		return world;
	}

	public String getName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
