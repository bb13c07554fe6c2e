/**
 * Stand-in for the game server's OWorldServer: adding an entity shows it.
 */
public class OWorldServer {
	public boolean a(Object entity) {
		System.out.println("entity added: " + entity);
		return true;
	}
}
