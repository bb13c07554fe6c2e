/**
 * Stand-in for the game server's Plugin base class: the server creates the plugin, then calls
 * initialize(), enable() and, when it shuts down, disable().
 */
public abstract class Plugin {
	public abstract void enable();

	public abstract void disable();

	public abstract void initialize();
}
