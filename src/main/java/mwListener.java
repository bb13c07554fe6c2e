/**
 * Turns player input into spells. onCommand parses /mWand arguments into a spell stored in
 * mwMagic, and onArmSwing casts that spell above the targeted block, paying from mwMana. A potion
 * swing refills mana, onBlockRightClicked deletes blocks when the config allows, and onDisconnect
 * drops a player's state. A player must choose a spell by command before swinging casts anything.
 */
public class mwListener extends PluginListener {
	mwProperties prop = new mwProperties();
	mwObjects object = new mwObjects();
	mwMagic magic = new mwMagic();
	mwHelp help = new mwHelp();
	mwMana mana = new mwMana();

	/**
	 * split[0] is the typed command. A bare "/mWand" falls to the else-if below and shows help;
	 * returning true marks the command as handled.
	 */
	public boolean onCommand(Player player, String[] split) {
		if (split[0].equalsIgnoreCase("/mWand")
				&& player.canUseCommand("/mWand") && split.length > 1) {
			if (split[1].equalsIgnoreCase("Off")) {
				if (magic.hasMagic(player)) {
					mana.clearMana(player);
					magic.clearMagic(player);
					player.sendMessage("§emWand is now disabled!");

				} else {
					player.sendMessage("§emWand is already disabled!");

				}
			} else if (split[1].equalsIgnoreCase("Help")) {
				help.getHelp(player);

			} else if (split[1].equalsIgnoreCase("Info")) {
				help.getInfo(player);
			} else if (split[1].equalsIgnoreCase("Mana")) {
				player.sendMessage("\u00A75 You have " + mana.getMana(player)
						+ " mana!");
			} else {
				if (split[1].equalsIgnoreCase("Tree")) {
					// Tree needs exactly three tokens, as in "/mWand tree medium". Every other
					// spell passes the literal string "null" as param, which setMagic reads only
					// in its Tree branch.
					if (split.length == 3) {
						magic.setMagic(player, split[1], split[2]);
					} else {
						player.sendMessage("§ePlease enter a tree size!");
						help.getTree(player);
					}

				} else {
					magic.setMagic(player, split[1], "null");
				}

			}
			return true;
		} else if (split[0].equalsIgnoreCase("/mWand")
				&& player.canUseCommand("/mWand")) {
			help.getHelp(player);
			return true;
		}
		return false;
	}

	public void onArmSwing(Player player) {
		if (magic.hasMagic(player) && player.getItemInHand() == 280) {
			HitBlox hitBox = new HitBlox(player);
			Block block = hitBox.getTargetBlock();

			try {
				// The spell acts on the cell just above the target block, and that cell must hold
				// id 0. A null target block makes block.getX() throw, which the catch below
				// handles.
				if (player.getWorld()
						.getBlockIdAt(block.getX(), block.getY() + 1,
								block.getZ()) == 0) {
					// The comparison is strict: with Cost=10, a player holding exactly 10 mana is
					// refused.
					if (mana.getMana(player) > prop.getCost()) {
						if (magic.getType(player).equalsIgnoreCase("Object")) {
							object.makeObject(player, block,
									magic.getID(player), magic.getParam(player));
							player.sendMessage("§2Poof!");
						} else if (magic.getType(player).equalsIgnoreCase("Mob")) {
							Mob mob = new Mob(magic.getID(player));
							mob.setX(block.getX());
							mob.setY(block.getY() + 1);
							mob.setZ(block.getZ());
							mob.getEntity();
							mob.spawn();

						} else if (magic.getType(player)
								.equalsIgnoreCase("Block")) {
							// Holders of /mWandAdmin cast for free; others pay Cost, so with
							// Cost=10 mana goes from 100 to 90. The cost is taken before the block
							// is placed.
							if(!player.canUseCommand("/mWandAdmin")){
								mana.setMana(player, mana.getMana(player) - prop.getCost());
							}
							// setMagic stores the ID as a decimal string, so parseInt returns the
							// block id.
							player.getWorld().setBlockAt(
									Integer.parseInt(magic.getID(player)),
									block.getX(), block.getY() + 1,
									block.getZ());
							

						} else if (magic.getType(player).equalsIgnoreCase(
								"Weather")) {

							if (magic.getID(player).equalsIgnoreCase(
									"Lightning")) {
								if (prop.UseLightning()) {
									OWorldServer worldServer = player.getWorld()
											.getWorld();
									// adds the bolt entity to the world
									worldServer
											.a(new OEntityLightningBolt(
													worldServer, block.getX(),
													block.getY() + 1, block
															.getZ()));
									if(!player.canUseCommand("/mWandAdmin")){
										mana.setMana(player, mana.getMana(player) - prop.getCost());
									}
								} else {
									player.sendMessage("§eLightning is not allowed!");
								}
							} else if (magic.getID(player).equalsIgnoreCase(
									"Rain")) {
								if (prop.ControlRain()) {
									// Rain toggles. Stopping it costs nothing and tells only this
									// player; starting it broadcasts to everyone and charges mana.
									if (player.getWorld().isRaining()) {
										player.getWorld().setRaining(false);
										player.getWorld().setThundering(false);
										player.sendMessage("§eThe rain has stopped!");
									} else {
										player.getWorld().setRaining(true);
										player.getWorld().setThundering(true);
										etc.getServer().messageAll(
												"§b" + player.getName()
														+ " made it rain!");
										if(!player.canUseCommand("/mWandAdmin")){
											mana.setMana(player, mana.getMana(player) - prop.getCost());
										}

									}
								} else {
									player.sendMessage("§eControlling rain is not allowed!");
								}

							}

						}
					} else {
						player.sendMessage("§eYou do not have enough Mana!");
					}
				} else {
					player.sendMessage("§eCan't use magic there!");
				}

			} catch (Exception e) {
				// Any exception during the cast ends up here, including a NumberFormatException
				// from a non-numeric Cost.
				player.sendMessage("§4Your magic powers are no good here!");
			}

		} else if (player.getItemInHand() == prop.getPotion()) {
			// The message and the potion taken follow the mana before the refill.
			if (mana.getMana(player) == 100) {
				player.sendMessage("§5You have max mana!");
			} else if (mana.getMana(player) + prop.getRate() > 100) {
				player.getInventory().removeItem(prop.getPotion(), 1);
				player.sendMessage("§5You now have 100 mana!");
			} else {
				player.getInventory().removeItem(prop.getPotion(), 1);
				player.sendMessage("§5You got +" + prop.getRate() + " mana!");
			}

			if (mana.hasMana(player)) {
				mana.setMana(player, mana.getMana(player) + prop.getRate());
			} else {
				mana.setMana(player, 100);
			}

		}
	}

	public void onBlockRightClicked(Player player, Block block, Item item) {
		if (player.canUseCommand("/mWand") && item.getItemId() == 280
				&& prop.getRightClick()) {
			// With DeleteBedrock true, any clicked block is set to id 0. Otherwise blocks with id
			// 7, which is Bedrock in mwMagic's list, stay in place.
			if (prop.getBedrock()) {
				player.getWorld().setBlockAt(0, block.getX(), block.getY(),
						block.getZ());
			} else if (player.getWorld().getBlockIdAt(block.getX(),
					block.getY(), block.getZ()) != 7) {
				player.getWorld().setBlockAt(0, block.getX(), block.getY(),
						block.getZ());
			}
		}
	}

	public void onDisconnect(Player player) {
		// Removing both entries means a reconnecting player starts with no spell and reads as 100
		// mana.
		mana.clearMana(player);
		magic.clearMagic(player);
	}
}
