/**
 * Stand-in for the game server's Mob: spawning shows the mob and where it stands.
 */
public class Mob {
	String name;
	int x, y, z;

	public Mob(String name) {
		this.name = name;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setZ(int z) {
		this.z = z;
	}

	public Mob getEntity() {
		return this;
	}

	public void spawn() {
		System.out.println("mob " + name + " spawned at " + x + "," + y + "," + z);
	}
}
