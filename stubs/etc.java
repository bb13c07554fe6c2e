/**
 * Stand-in for the game server's etc: where a plugin finds the server and its plugin loader.
 */
public class etc {
	static Server server = new Server();
	static PluginLoader loader = new PluginLoader();

	public static Server getServer() {
		return server;
	}

	public static PluginLoader getLoader() {
		return loader;
	}
}
