/*
 * Holds the settings stored in plugins/config/mWand.Properties. makeProperties writes a default
 * file only when none exists, and each getter builds a new PropertiesFile over that path to read
 * one key. Every call therefore reads the key on its own. getRate and getCost throw
 * NumberFormatException when their value is not an integer.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class mwProperties {
	private Logger log = Logger.getLogger("Minecraft");
	String path = "plugins/config/";
	String name = "mWand.Properties";

	public void makeProperties() {
		File file = new File(path);
		// mkdir creates only the last directory level and returns false if that directory already
		// exists or its parent is missing. The result is ignored, so a missing plugins folder
		// shows up as an IOException from FileWriter, which is logged below.
		file.mkdir();

		// An existing file is never overwritten, so user edits survive, and any key missing from
		// that file stays missing.
		if (!new File(path + name).exists()) {
			FileWriter writer = null;

			try {
				writer = new FileWriter(path + name);

				writer.write("mWand Properties File\r\n");
				writer.write(" \r\n");
				writer.write("# Mobs must start with a capital letter and be seperated with a comma.\r\n");
				writer.write("Mobs=Chicken,Cow,Creeper,Pig,Sheep,Skeleton,Slime,Spider,Wolf,Zombie\r\n");
				writer.write(" \r\n");
				writer.write("# Place elemental blocks here for magic spells used by all players.\r\n");
				writer.write("Magic=Stone,Water,Snow,Ice\r\n");
				writer.write(" \r\n");
				writer.write("# Place elemental blocks here for magic spells used by only mWandAdmins.\r\n");
				writer.write("AdminMagic=Fire,Lava\r\n");
				writer.write(" \r\n");
				writer.write("# This is the item used as a mana potion (Default=RedStoneDust).  (0-10)\r\n");
				writer.write("Potion=55\r\n");
				writer.write(" \r\n");
				writer.write("# This is the rate mana will recharge when using a mana potion.  (0-10)\r\n");
				writer.write("Rate=50\r\n");
				writer.write(" \r\n");
				writer.write("# This is the cost per magic spell. (0-100)\r\n");
				writer.write("Cost=10\r\n");
				writer.write(" \r\n");
				writer.write("# Delete blocks by right-clicking on them\r\n");
				writer.write("DeleteOnRightClick=true\r\n");
				writer.write(" \r\n");
				writer.write("# Allow the removing of Bedrock\r\n");
				writer.write("DeleteBedrock=true\r\n");
				writer.write(" \r\n");
				writer.write("# Allow rain control\r\n");
				writer.write("ControlRain=true\r\n");
				writer.write(" \r\n");
				writer.write("# Allow the use of lightning\r\n");
				writer.write("UseLightning=true\r\n");
				writer.write(" \r\n");
				writer.write("### End of File ### \r\n");

			} catch (IOException ex) {
				log.warning("Error" + ex);

			} finally {
				// Closing in finally releases the writer even when a write fails; an error during
				// close is logged on its own.
				try {
					if (writer != null)
						writer.close();
				} catch (IOException ex) {
					log.log(Level.SEVERE,
							"Exception while closing writer for mWand.properties",
							ex);
				}
			}

		}

	}

	public String getMobs() {
		PropertiesFile file = new PropertiesFile(path + name);
		return file.getString("Mobs");

	}

	public String getMagic() {
		PropertiesFile file = new PropertiesFile(path + name);
		return file.getString("Magic");
	}

	public String getAdminMagic() {
		PropertiesFile file = new PropertiesFile(path + name);
		return file.getString("AdminMagic");
	}

	public int getRate() {
		PropertiesFile file = new PropertiesFile(path + name);
		// Integer.parseInt takes the raw string, so "50" gives 50, while a non-numeric value
		// throws NumberFormatException.
		return Integer.parseInt(file.getString("Rate"));
	}

	public int getCost() {
		PropertiesFile file = new PropertiesFile(path + name);
		return Integer.parseInt(file.getString("Cost"));
	}

	public int getPotion() {
		PropertiesFile file = new PropertiesFile(path + name);
		// Unlike Rate and Cost, Potion is read with PropertiesFile.getInt. mwListener compares the
		// result with the held item id.
		return file.getInt("Potion");
	}

	public boolean getRightClick() {
		PropertiesFile file = new PropertiesFile(path + name);
		// Boolean.parseBoolean returns true only for "true" in any letter case. Any other value,
		// including null, gives false and turns the feature off.
		return Boolean.parseBoolean(file.getString("DeleteOnRightClick"));
	}

	public boolean getBedrock() {
		PropertiesFile file = new PropertiesFile(path + name);
		return Boolean.parseBoolean(file.getString("DeleteBedrock"));
	}
	
	public boolean ControlRain() {
		PropertiesFile file = new PropertiesFile(path + name);
		return Boolean.parseBoolean(file.getString("ControlRain"));
	}
	
	public boolean UseLightning() {
		PropertiesFile file = new PropertiesFile(path + name);
		return Boolean.parseBoolean(file.getString("UseLightning"));
	}

}
