/**
 * Stand-in for the game server's player inventory: it shows the items taken from it.
 */
public class Inventory {
	public void removeItem(int id, int amount) {
		System.out.println(amount + " of item " + id + " taken from the inventory");
	}
}
