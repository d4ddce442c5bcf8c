// Stand-in: the login event, and the respawn and dimension change events, never posted here.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
public abstract class PlayerEvent extends Event {
	private Player player;
	protected PlayerEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }
	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) { super(player); }
	}
	/**
	 * Takes only the player; NeoForge's also carries whether the End was conquered.
	 */
	public static class PlayerRespawnEvent extends PlayerEvent {
		public PlayerRespawnEvent(Player player) { super(player); }
	}
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		public PlayerChangedDimensionEvent(Player player) { super(player); }
	}
}
