/**
 * Sends chat help to one player. getHelp lists the command forms, and getInfo fetches the Magic
 * and Mobs values through mwProperties on every call. mwListener calls getTree after a Tree
 * command that has no size.
 */
public class mwHelp {
	mwProperties mwProp = new mwProperties();

	public void getHelp(Player player) {
		player.sendMessage("§2mWand is used to spawn Magic spells and Mobs.");
		player.sendMessage("§eType '/mWand [id | name]' for magic.");
		player.sendMessage("§eType '/mWand [mob name]' for mobs.");
		player.sendMessage("§eType '/mWand Tree [size]' to instantly grow a tree.");
		player.sendMessage("§eType '/mWand Mana' to see how much Mana you have.");
		player.sendMessage("§eType '/mWand Info' for more info.");
		player.sendMessage("§eType '/mWand Off' to disable mWand.");
		player.sendMessage("§eType '/mWand Help' to display this message.");
		player.sendMessage("§fExamples:  '/mWand 20' | '/mWand fire' | '/mWand wolf' | '/mWand tree medium'");
	}

	public void getInfo(Player player) {
		// The lists are printed as the raw comma-separated property strings, for example
		// "Stone,Water,Snow,Ice" with the default file.
		player.sendMessage("§5Available Magic: §f" + mwProp.getMagic());
		player.sendMessage("§4Available Mobs: §f" + mwProp.getMobs());
		player.sendMessage("§2Available Trees: §fsmall, medium, large, huge");
		player.sendMessage("§bAvailable Weather: §fRain, Lightning");
	}

	public void getTree(Player player) {
		player.sendMessage("§2Available Trees: §fsmall, medium, large");
	}
}
