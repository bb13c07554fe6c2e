/*
 * Resolves a spell argument into a per-player spell held in three maps keyed by Player: type
 * (Block, Mob, Object or Weather), ID and an optional param. setMagic tries the argument first as
 * a numeric block id, then as Tree, Lightning or Rain, then as a mob name, then as a block name
 * from the public and then the admin property list. A block or mob is chosen only if it appears
 * both in this class's built-in names and in the matching property list. mwListener reads the
 * result through the getters and removes it with clearMagic.
 */
import java.util.HashMap;

public class mwMagic {
	mwProperties mwProp = new mwProperties();
	mwHelp help = new mwHelp();

	/**
	 * A name's position in this list is the block id stored in MagicID; "Water" is index 8, for
	 * example. Reordering the list changes which block each name places.
	 */
	String blocks = "Air,Stone,Grass,Dirt,Cobblestone,Log,Sapling,Bedrock,Water,Swater,Lava,Slava,Sand,Gravel,Goldore,Ironore,Coalore,Wood,Leaves,Sponge,Glass,Lapisore,Lapisblock,Dispenser,Sandstone,"
			+ "Noteblock,Bed,b1,b2,b3,b4,b5,b6,b7,b8,Wool,b9,Dandelion,Rose,Brownmushroom,Redmushroom,Goldblock,Ironblock,Doublestep,Step,Brickblock,Tnt,Bookshelf,Mossycobblestone,"
			+ "Obsidian,Torch,Fire,Mobspawner,Woodstairs,Chest,Redstonedust,Diamondore,Diamondblock,Craftingtable,Seeds,Soil,Furnace,Burningfurnace,Sign,Wooddoor,Ladder,Rail,Stairs,"
			+ "Wallsign,Lever,Stonepressureplate,Irondoor,Pressureplate,Redstoneore,Glowingredstoneore,Redstonetorchoff,Redstonetorchon,Button,Snow,Ice,Snowblock,Cactus,Clay,Sugarcane,Jukebox,Fence,"
			+ "Pumpkin,Netherrock,Soulsand,Lightstone,Portal,Jackolantern,Cake";
	String mobs = "Chicken,Cow,Creeper,Pig,Sheep,Skeleton,Slime,Spider,Wolf,Zombie";

	String[] bArray = blocks.split("\\,");
	String[] mArray = mobs.split("\\,");

	HashMap<Player, String> MagicType = new HashMap<Player, String>();
	HashMap<Player, String> MagicID = new HashMap<Player, String>();
	HashMap<Player, String> MagicParam = new HashMap<Player, String>();

	public void setMagic(Player player, String input, String param) {

		// properties
		String[] magic = mwProp.getMagic().split("\\,");
		// All three lists are fetched through mwProperties on every call, so a command uses the
		// file's current values.
		String[] adminMagic = mwProp.getAdminMagic().split("\\,");
		String[] mobs = mwProp.getMobs().split("\\,");
		boolean found = false;

		try {
			int id = Integer.parseInt(input);
			// Id 0 and any id at or beyond the list's length are rejected. "/mWand 1" maps to
			// "Stone", which the default Magic list allows.
			if (id > 0 && id < 92 && id < bArray.length) {
				String blockName = bArray[id];
				if (listContains(magic, blockName)) {
					MagicType.put(player, "Block");
					MagicID.put(player, Integer.toString(id));
					found = true;
					player.sendMessage("§2" + blockName + " magic ready!");
				} else if (listContains(adminMagic, blockName)) {
					if (player.canUseCommand("/mWandAdmin")) {
						MagicType.put(player, "Block");
						MagicID.put(player, Integer.toString(id));
						found = true;
						player.sendMessage("§2" + blockName + " magic ready!");
					} else {
						// A denial leaves found false, so the generic "Not Found" message below is
						// sent as well.
						player.sendMessage("§eThat magic is only for admins!");
					}
				}

			}
		} catch (NumberFormatException nfe) {
			// Not a Number
			if (input.equalsIgnoreCase("Tree")) {
				if (param.equalsIgnoreCase("small")
						|| param.equalsIgnoreCase("medium")
						|| param.equalsIgnoreCase("large")
						|| param.equalsIgnoreCase("huge")) {
					MagicType.put(player, "Object");
					MagicParam.put(player, param);
					MagicID.put(player, "Tree");
					found = true;
					player.sendMessage("§2Tree magic ready!");
				} else {
					player.sendMessage("§eTree not found!");
					// found is set so that an unknown size produces only "Tree not found!" and not
					// the generic message too.
					found = true;
				}

			} else if (input.equalsIgnoreCase("Lightning")) {
				MagicType.put(player, "Weather");
				MagicID.put(player, "Lightning");
				found = true;
				player.sendMessage("§2Lightning magic ready!");

			} else if (!input.equalsIgnoreCase("Rain")) {
				// Setting the loop counters to their limits acts as a break. The stored ID takes
				// mArray's casing, so "wolf" is stored as "Wolf".
				for (int a = 0; a < mobs.length; a++) {
					if (mobs[a].equalsIgnoreCase(input)) {
						for (int b = 0; b < mArray.length; b++) {
							if (mArray[b].equalsIgnoreCase(input)) {
								player.sendMessage("§2" + mArray[b]
										+ " magic ready!");
								MagicType.put(player, "Mob");
								MagicID.put(player, mArray[b]);
								found = true;
								b = mArray.length;
								a = mobs.length;
							}
						}
					}
				}

				if (!found) {

					// Name lookup stores the matching index in bArray. "water" appears in the
					// default Magic list, so it becomes ID "8".
					for (int a = 0; a < magic.length; a++) {
						if (magic[a].equalsIgnoreCase(input)) {
							for (int b = 0; b < bArray.length; b++) {
								if (bArray[b].equalsIgnoreCase(input)) {
									player.sendMessage("§2" + bArray[b]
											+ " magic ready!");
									MagicType.put(player, "Block");
									MagicID.put(player, Integer.toString(b));
									found = true;
									b = bArray.length;
									a = magic.length;
								}
							}

						}
					}
				}

				if (!found) {

					for (int p = 0; p < adminMagic.length; p++) {
						if (adminMagic[p].equalsIgnoreCase(input)) {
							for (int b = 0; b < bArray.length; b++) {
								if (bArray[b].equalsIgnoreCase(input)) {
									if (player.canUseCommand("/mWandAdmin")) {
										player.sendMessage("§2" + bArray[b]
												+ " magic ready!");
										MagicType.put(player, "Block");
										MagicID.put(player,
												Integer.toString(b));
										found = true;
										b = bArray.length;
										p = adminMagic.length;
									} else {
										player.sendMessage("§eThat magic is only for admins!");
									}

								}
							}
						}
					}
				}

			} else {
				MagicType.put(player, "Weather");
				MagicID.put(player, "Rain");
				found = true;
				player.sendMessage("§2Rain magic ready!");
			}

		}

		if (!found) {
			player.sendMessage("§e" + input + " Magic Not Found!");
			player.sendMessage("Type '/mWand help'");

		}

	}

	private boolean listContains(String[] list, String value) {
		// A case-insensitive membership test; only the numeric-id path uses it.
		for (int i = 0; i < list.length; i++) {
			if (list[i].equalsIgnoreCase(value)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasMagic(Player player) {
		if (MagicType.containsKey(player)) {
			return true;
		} else {
			return false;
		}

	}

	public String getType(Player player) {
		return MagicType.get(player);

	}

	public String getID(Player player) {
		return MagicID.get(player);

	}

	/**
	 * Returns null until a Tree spell sets a size. Choosing a later non-Tree spell does not remove
	 * an earlier param.
	 */
	public String getParam(Player player) {
		return MagicParam.get(player);

	}

	/**
	 * Removes type, ID and param. hasMagic checks only MagicType.
	 */
	public void clearMagic(Player player) {
		if (MagicType.containsKey(player)) {
			MagicType.remove(player);
			MagicID.remove(player);
			MagicParam.remove(player);
		}
	}

}
