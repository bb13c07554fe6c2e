/**
 * Stand-in for the game server's Item: the item a player holds.
 */
public class Item {
	int id;

	public Item(int id) {
		this.id = id;
	}

	public int getItemId() {
		return id;
	}
}
