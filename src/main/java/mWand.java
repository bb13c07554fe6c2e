/*
 * Wires the plugin into the server. initialize registers one shared mwListener for the command,
 * arm-swing, right-click, move and disconnect hooks, all at MEDIUM priority. enable writes the
 * default properties file if it is absent and then logs.
 */
import java.util.logging.Logger;

public class mWand extends Plugin {
	/**
	 * Static, so all five hook registrations share one listener and therefore one set of
	 * per-player spell and mana maps.
	 */
	static final mwListener listener = new mwListener();
	mwProperties mwProp = new mwProperties();

	private Logger log = Logger.getLogger("Minecraft");
	private String name = "mWand";
	private String version = "v2.3";
	private String creator = " by ExampleAuthor";

	public void enable() {
		mwProp.makeProperties();
		log.info(name + " " + version + creator + " enabled");
	}

	public void disable() {
		log.info(name + " " + version + " disabled");
	}

	public void initialize() {
		etc.getLoader().addListener(PluginLoader.Hook.COMMAND, listener, this,
				PluginListener.Priority.MEDIUM);
		etc.getLoader().addListener(PluginLoader.Hook.ARM_SWING, listener, this,
				PluginListener.Priority.MEDIUM);
		etc.getLoader().addListener(PluginLoader.Hook.BLOCK_RIGHTCLICKED, listener, this,
				PluginListener.Priority.MEDIUM);
		etc.getLoader().addListener(PluginLoader.Hook.PLAYER_MOVE, listener, this,
				PluginListener.Priority.MEDIUM);
		etc.getLoader().addListener(PluginLoader.Hook.DISCONNECT, listener, this,
				PluginListener.Priority.MEDIUM);
	}
}
