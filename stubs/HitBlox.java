/**
 * Stand-in for the game server's HitBlox: the block that the player looks at (null when none).
 */
public class HitBlox {
	Player player;

	public HitBlox(Player player) {
		this.player = player;
	}

	public Block getTargetBlock() {
		return player.target;
	}
}
