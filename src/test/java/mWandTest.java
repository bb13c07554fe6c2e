/*
 * Drives the plugin through the same loader hooks a server would call, then checks the world, the
 * player's mana and the text that reached standard output and the "Minecraft" logger. Before each
 * test the plugins folder in the working directory is emptied, a new loader is installed, and the
 * plugin is initialized and enabled. Settings are changed by rewriting lines of the properties
 * file that enable wrote, and later commands and swings are expected to see the new values without
 * enabling again. Output is read back through shown(), which empties the buffer, so each check
 * sees only what came after the previous read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The plugin as the server joins it: mWand is created, initialized and enabled in a server folder
 * of its own (the tests' working directory, emptied for each test), and every player event goes
 * to the listener that it registered with the loader. The stand-ins show what happens on
 * standard output, which each test reads.
 */
public class mWandTest {
	/**
	 * Relative path, so it resolves against the working directory that start() empties.
	 */
	File settings = new File("plugins/config/mWand.Properties");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real stream is kept so stop() can restore it; otherwise later tests and the runner would
	 * print into this test's buffer.
	 */
	PrintStream console = System.out;
	StringBuilder log = new StringBuilder();
	/**
	 * Appends each record's message plus a newline, so tests search the whole log with contains().
	 */
	Handler handler = new Handler() {
		public void publish(LogRecord record) {
			log.append(record.getMessage()).append('\n');
		}

		public void flush() {
		}

		public void close() {
		}
	};
	mWand plugin = new mWand();
	World world = new World();
	/**
	 * The player may use only "/mWand"; tests grant admin magic by replacing this array with one
	 * that also holds "/mWandAdmin", and an empty array removes every permission.
	 */
	Player player = new Player("Steve", world, "/mWand");

	@Before
	public void start() {
		// Deleting first means a settings file left by an earlier or aborted run cannot leak into
		// this test.
		delete(new File("plugins"));
		new File("plugins").mkdir();
		System.setOut(new PrintStream(out, true));
		Logger.getLogger("Minecraft").addHandler(handler);
		// A fresh loader keeps listeners registered by earlier tests from also receiving this
		// test's hooks; it must be in place before enable() registers on it.
		etc.loader = new PluginLoader();
		plugin.initialize();
		plugin.enable();
		player.itemInHand = 280;
		// With the target at y 64, block and mob casts are expected at y 65.
		player.target = new Block(0, 64, 0);
	}

	@After
	public void stop() {
		System.setOut(console);
		Logger.getLogger("Minecraft").removeHandler(handler);
		delete(new File("plugins"));
	}

	/**
	 * Children go first because File.delete fails on a non-empty directory; listFiles returns null
	 * for a plain file or a missing path, which ends the recursion.
	 */
	void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	void setting(String key, String value) throws Exception {
		String text = new String(Files.readAllBytes(settings.toPath()), "UTF-8");
		// The (?m) flag lets ^ and $ match at each line, so only the line starting with key=
		// changes; if no such line exists, the file is written back unchanged.
		Files.write(settings.toPath(), text.replaceAll("(?m)^" + key + "=.*$", key + "=" + value).getBytes("UTF-8"));
	}

	/** What the stand-ins have shown since the last call. */
	String shown() {
		String text = out.toString();
		out.reset();
		return text;
	}

	/**
	 * False when no listener handled the line, as after permissions are removed.
	 */
	boolean command(String line) {
		return etc.getLoader().callHook(PluginLoader.Hook.COMMAND, player, line);
	}

	void swing() {
		etc.getLoader().callHook(PluginLoader.Hook.ARM_SWING, player);
	}

	void rightClick(int x, int y, int z) {
		etc.getLoader().callHook(PluginLoader.Hook.BLOCK_RIGHTCLICKED, player, new Block(x, y, z),
				new Item(player.itemInHand));
	}

	/**
	 * Reads through the plugin's static listener, so it works only after enable().
	 */
	int mana() {
		return mWand.listener.mana.getMana(player);
	}

	@Test
	public void enableWritesSettingsAndDisableLogs() {
		assertTrue(settings.exists());
		assertTrue(log.toString().contains("mWand v2.3 by ExampleAuthor enabled"));
		plugin.disable();
		assertTrue(log.toString().contains("mWand v2.3 disabled"));
	}

	@Test
	public void enableKeepsSettingsAndLogsWriteError() throws Exception {
		setting("Cost", "5");
		plugin.enable();
		// Enabling again must keep the edited value, written with CRLF line endings, rather than
		// restore the defaults.
		assertTrue(new String(Files.readAllBytes(settings.toPath())).contains("Cost=5\r\n"));
		// Without the folder the settings file cannot be written; enable is expected to log an
		// error instead of throwing.
		delete(new File("plugins"));
		plugin.enable();
		assertFalse(settings.exists());
		assertTrue(log.toString().contains("Error"));
	}

	@Test
	public void helpOnlyForPlayersWithPermission() {
		assertTrue(command("/mWand"));
		assertTrue(shown().contains("Type '/mWand Help' to display this message."));
		assertTrue(command("/mWand Help"));
		assertTrue(shown().contains("mWand is used to spawn Magic spells and Mobs."));
		player.commands = new String[0];
		assertFalse(command("/mWand"));
		assertFalse(command("/mWand Help"));
		assertEquals("", shown());
	}

	@Test
	public void infoListsSettings() throws Exception {
		setting("Magic", "Glass");
		command("/mWand Info");
		assertTrue(shown().contains("Available Magic: §fGlass\n"));
	}

	@Test
	public void manaStartsAt100() {
		command("/mWand Mana");
		assertTrue(shown().contains("You have 100 mana!"));
	}

	@Test
	public void offClearsSpellAndMana() {
		command("/mWand Stone");
		// Lowering mana first makes the reset to 100 by Off visible.
		mWand.listener.mana.setMana(player, 50);
		command("/mWand Off");
		assertTrue(shown().contains("mWand is now disabled!"));
		assertEquals(100, mana());
		// This swing must print nothing, since the next shown() is expected to hold only the
		// second Off reply.
		swing();
		command("/mWand Off");
		assertEquals("to Steve: §emWand is already disabled!\n", shown());
	}

	@Test
	public void chooseBlockByIdOrName() {
		command("/mWand 1");
		assertTrue(shown().contains("Stone magic ready!"));
		command("/mWand stone");
		assertTrue(shown().contains("Stone magic ready!"));
		command("/mWand Dirt");
		assertTrue(shown().contains("Dirt Magic Not Found!"));
	}

	@Test(timeout = 10000)
	public void blockChoiceRules() throws Exception {
		command("/mWand Fire");
		String text = shown();
		assertTrue(text.contains("That magic is only for admins!"));
		assertTrue(text.contains("Fire Magic Not Found!"));
		command("/mWand 10");
		assertTrue(shown().contains("That magic is only for admins!"));
		command("/mWand 0");
		assertTrue(shown().contains("0 Magic Not Found!"));
		// With Magic limited to two names, an id outside that list is refused while Obsidian by
		// name is accepted.
		setting("Magic", "Cake,Obsidian");
		command("/mWand 92");
		assertTrue(shown().contains("92 Magic Not Found!"));
		command("/mWand Obsidian");
		assertTrue(shown().contains("Obsidian magic ready!"));
		player.commands = new String[] { "/mWand", "/mWandAdmin" };
		command("/mWand lava");
		assertEquals("to Steve: §2Lava magic ready!\n", shown());
		// Obsidian is now only in AdminMagic, yet the admin player still gets it.
		setting("Magic", "Stone");
		setting("AdminMagic", "Fire,Lava,Obsidian");
		command("/mWand Obsidian");
		assertEquals("to Steve: §2Obsidian magic ready!\n", shown());
	}

	@Test
	public void chooseMobInSettingsAndList() throws Exception {
		command("/mWand wolf");
		assertTrue(shown().contains("Wolf magic ready!"));
		setting("Mobs", "Cow,Ghast");
		command("/mWand Wolf");
		assertTrue(shown().contains("Wolf Magic Not Found!"));
		command("/mWand Ghast");
		assertTrue(shown().contains("Ghast Magic Not Found!"));
	}

	@Test
	public void chooseTreeSize() {
		command("/mWand Tree medium");
		assertTrue(shown().contains("Tree magic ready!"));
		command("/mWand Tree");
		String text = shown();
		assertTrue(text.contains("Please enter a tree size!"));
		assertTrue(text.contains("Available Trees: §fsmall, medium, large"));
		command("/mWand Tree giant");
		assertEquals("to Steve: §eTree not found!\n", shown());
	}

	@Test
	public void chooseWeather() {
		command("/mWand Lightning");
		assertTrue(shown().contains("Lightning magic ready!"));
		command("/mWand Rain");
		assertTrue(shown().contains("Rain magic ready!"));
	}

	@Test
	public void castBlockAboveTargetForCost() {
		command("/mWand Stone");
		swing();
		assertEquals(1, world.getBlockIdAt(0, 65, 0));
		// 100 minus 90 shows a default cast costs 10.
		assertEquals(90, mana());
	}

	@Test
	public void castNeedsManaAboveCostAndAirAbove() throws Exception {
		command("/mWand Stone");
		// Mana equal to the cost is refused, while 11 casts and leaves 1, so mana must exceed the
		// cost.
		mWand.listener.mana.setMana(player, 10);
		swing();
		assertTrue(shown().contains("You do not have enough Mana!"));
		mWand.listener.mana.setMana(player, 11);
		swing();
		assertEquals(1, mana());
		// Same target again, whose block above is now stone.
		swing();
		assertTrue(shown().contains("Can't use magic there!"));
		player.commands = new String[] { "/mWand", "/mWandAdmin" };
		mWand.listener.mana.setMana(player, 50);
		player.target = new Block(3, 64, 3);
		swing();
		assertEquals(1, world.getBlockIdAt(3, 65, 3));
		// The admin's cast leaves mana at 50, so it is free.
		assertEquals(50, mana());
		// A cost that is not a number makes casting fail with a message instead of an exception.
		setting("Cost", "ten");
		player.target = new Block(6, 64, 6);
		swing();
		assertTrue(shown().contains("Your magic powers are no good here!"));
	}

	@Test
	public void castMobOnTarget() {
		command("/mWand Wolf");
		swing();
		assertTrue(shown().contains("mob Wolf spawned at 0,65,0"));
	}

	@Test
	public void castTree() {
		command("/mWand Tree medium");
		swing();
		assertEquals(17, world.getBlockIdAt(0, 65, 0));
		assertEquals(17, world.getBlockIdAt(0, 69, 0));
		// Medium is height 5, radius 2: trunk y 65 to 69, top 69, leaf cube x -2..2, y 67..71, z
		// -2..2, so 2,71,-2 is a corner.
		assertEquals(18, world.getBlockIdAt(2, 71, -2));
		assertTrue(shown().contains("Poof!"));
	}

	@Test
	public void treeSizesDifferAndLeavesOnlyInAir() {
		// Small is height 4, radius 1: trunk 65 to 68, leaves y 67..69, so 0,69,0 is a leaf and
		// 0,70,0 stays air; the stone set here at 1,69,1 keeps its id because leaves fill only
		// air.
		world.setBlockAt(1, 1, 69, 1);
		command("/mWand Tree small");
		swing();
		assertEquals(17, world.getBlockIdAt(0, 68, 0));
		assertEquals(18, world.getBlockIdAt(0, 69, 0));
		assertEquals(0, world.getBlockIdAt(0, 70, 0));
		assertEquals(1, world.getBlockIdAt(1, 69, 1));
		player.target = new Block(20, 64, 0);
		command("/mWand Tree huge");
		swing();
		// Huge is height 10, radius 3 at x 20: trunk 65 to 74, leaves y 71..77, corner 23,77,3,
		// and 78 lies above the cube.
		assertEquals(17, world.getBlockIdAt(20, 74, 0));
		assertEquals(18, world.getBlockIdAt(23, 77, 3));
		assertEquals(0, world.getBlockIdAt(20, 78, 0));
	}

	@Test
	public void castLightning() throws Exception {
		command("/mWand Lightning");
		swing();
		assertTrue(shown().contains("entity added: lightning bolt at 0,65,0"));
		// The bolt costs the same 10 mana as a block.
		assertEquals(90, mana());
		setting("UseLightning", "false");
		swing();
		assertEquals("to Steve: §eLightning is not allowed!\n", shown());
	}

	@Test
	public void castRainToggles() throws Exception {
		command("/mWand Rain");
		swing();
		assertTrue(world.isRaining());
		assertTrue(shown().contains("to all: §bSteve made it rain!"));
		swing();
		assertFalse(world.isRaining());
		assertEquals(90, mana());
		setting("ControlRain", "false");
		// Discards earlier output so the assertion sees only the refusal.
		shown();
		swing();
		assertEquals("to Steve: §eControlling rain is not allowed!\n", shown());
	}

	@Test
	public void potionRefillsUpTo100() {
		mWand.listener.mana.setMana(player, 20);
		player.itemInHand = 55;
		swing();
		// From 20 the potion adds 50; the second swing stops at 100, and at full mana only the
		// refusal is shown and no item is taken.
		assertEquals(70, mana());
		assertTrue(shown().contains("1 of item 55 taken"));
		swing();
		assertEquals(100, mana());
		assertTrue(shown().contains("You now have 100 mana!"));
		swing();
		assertEquals("to Steve: §5You have max mana!\n", shown());
	}

	@Test
	public void rightClickDeletes() {
		world.setBlockAt(7, 5, 5, 5);
		rightClick(5, 5, 5);
		assertEquals(0, world.getBlockIdAt(5, 5, 5));
	}

	/**
	 * With DeleteOnRightClick off nothing is removed; with DeleteBedrock off the block with id 7
	 * stays while id 3 is still removed.
	 */
	@Test
	public void rightClickSettings() throws Exception {
		world.setBlockAt(7, 5, 5, 5);
		world.setBlockAt(3, 6, 5, 5);
		setting("DeleteOnRightClick", "false");
		rightClick(6, 5, 5);
		assertEquals(3, world.getBlockIdAt(6, 5, 5));
		setting("DeleteOnRightClick", "true");
		setting("DeleteBedrock", "false");
		rightClick(5, 5, 5);
		rightClick(6, 5, 5);
		assertEquals(7, world.getBlockIdAt(5, 5, 5));
		assertEquals(0, world.getBlockIdAt(6, 5, 5));
	}

	@Test
	public void disconnectDropsSpellAndMana() {
		command("/mWand Stone");
		swing();
		// Disconnecting is expected to drop the chosen spell and reset mana to 100.
		etc.getLoader().callHook(PluginLoader.Hook.DISCONNECT, player);
		assertFalse(mWand.listener.magic.hasMagic(player));
		assertEquals(100, mana());
	}
}
