// Stand-in: flow, player, work run at once.
package net.neoforged.neoforge.network.handling;
import java.util.concurrent.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.entity.player.*;
public record IPayloadContext(PacketFlow flow, Player player) {
	/**
	 * Runs the task at once; NeoForge queues it for the main thread.
	 */
	public CompletableFuture<Void> enqueueWork(Runnable task) {
		try {
			task.run();
			return CompletableFuture.completedFuture(null);
		} catch (RuntimeException e) { return CompletableFuture.failedFuture(e); }
	}
	public IPayloadContext connection() { return this; }
	public void disconnect(Component reason) { System.out.println("Disconnected: " + reason.getString()); }
}
