// Stand-in: a right click on a block.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class PlayerInteractEvent {
	/**
	 * Not cancellable and carries no face or hit result, unlike NeoForge's.
	 */
	public static class RightClickBlock extends PlayerEvent {
		private InteractionHand hand;
		private BlockPos pos;
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
			super(player);
			this.hand = hand;
			this.pos = pos;
		}
		public InteractionHand getHand() { return hand; }
		public BlockPos getPos() { return pos; }
		public Level getLevel() { return getEntity().level(); }
	}
}
