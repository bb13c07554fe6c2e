import java.util.HashMap;

/**
 * Stand-in for the game server's World: it keeps block ids by position (air, id 0, where none
 * was set), rain and thunder, and shows each change.
 */
public class World {
	HashMap<String, Integer> blocks = new HashMap<String, Integer>();
	OWorldServer worldServer = new OWorldServer();
	boolean raining = false;
	boolean thundering = false;

	public int getBlockIdAt(int x, int y, int z) {
		Integer id = blocks.get(x + "," + y + "," + z);
		if (id == null) {
			return 0;
		}
		return id;
	}

	public void setBlockAt(int id, int x, int y, int z) {
		blocks.put(x + "," + y + "," + z, id);
		System.out.println("block " + id + " set at " + x + "," + y + "," + z);
	}

	public OWorldServer getWorld() {
		return worldServer;
	}

	public boolean isRaining() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
		System.out.println("raining: " + raining);
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		System.out.println("thundering: " + thundering);
	}
}
