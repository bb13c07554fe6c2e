import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for the game server's PropertiesFile: it reads the key=value file at the path it is
 * given (a missing file reads as empty).
 */
public class PropertiesFile {
	Properties properties = new Properties();

	public PropertiesFile(String path) {
		try {
			FileInputStream in = new FileInputStream(path);
			properties.load(in);
			in.close();
		} catch (IOException ex) {
		}
	}

	/**
	 * Null for a key the file lacks.
	 */
	public String getString(String key) {
		return properties.getProperty(key);
	}

	public int getInt(String key) {
		return Integer.parseInt(getString(key));
	}
}
