/**
 * Objects grown on top of the target block. A tree is a trunk of logs (id 17) from the block
 * above the target upward, with leaves (id 18) around the trunk's top wherever the world holds
 * air (id 0). The sizes are the ones mwMagic accepts; each is taller than the last.
 */
public class mwObjects {
	String sizes = "small,medium,large,huge";
	String[] sArray = sizes.split("\\,");
	int[] heights = { 4, 5, 7, 10 };
	int[] radii = { 1, 2, 2, 3 };

	public void makeObject(Player player, Block block, String id, String param) {
		if (id.equalsIgnoreCase("Tree")) {
			for (int s = 0; s < sArray.length; s++) {
				if (sArray[s].equalsIgnoreCase(param)) {
					makeTree(player.getWorld(), block.getX(), block.getY() + 1,
							block.getZ(), heights[s], radii[s]);
				}
			}
		}
	}

	private void makeTree(World world, int x, int y, int z, int height, int radius) {
		for (int h = 0; h < height; h++) {
			world.setBlockAt(17, x, y + h, z);
		}
		int top = y + height - 1;
		for (int a = x - radius; a <= x + radius; a++) {
			for (int b = top - radius; b <= top + radius; b++) {
				for (int c = z - radius; c <= z + radius; c++) {
					if (world.getBlockIdAt(a, b, c) == 0) {
						world.setBlockAt(18, a, b, c);
					}
				}
			}
		}
	}
}
