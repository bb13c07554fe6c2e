/**
 * Stand-in for the game server's OEntityLightningBolt: a bolt at a position.
 */
public class OEntityLightningBolt {
	int x, y, z;

	public OEntityLightningBolt(OWorldServer world, int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public String toString() {
		return "lightning bolt at " + x + "," + y + "," + z;
	}
}
