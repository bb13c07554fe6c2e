/*
 * Tracks mana per player in a single map. An unknown player counts as full at 100, and stored
 * values are capped at 100.
 */
import java.util.HashMap;

public class mwMana {

	HashMap<Player, Integer> Mana = new HashMap<Player, Integer>();

	public void setMana(Player player, int amt) {
		if (amt <= 100) {
			Mana.put(player, amt);
		} else {
			Mana.put(player, 100);
		}
	}

	public int getMana(Player player) {
		if (Mana.containsKey(player)) {
			return Mana.get(player);
		} else {
			// Reading has a side effect: it inserts 100, so hasMana returns true for any player
			// after a getMana call.
			Mana.put(player, 100);
		}
		return 100;

	}

	public boolean hasMana(Player player) {
		if (Mana.containsKey(player)) {
			return true;
		} else {
			return false;
		}
	}

	public void clearMana(Player player) {
		if (Mana.containsKey(player)) {
			Mana.remove(player);
		}
	}

}
