// Stand-in: a default per holder.
package net.neoforged.neoforge.attachment;
import java.util.function.*;
import net.neoforged.neoforge.common.util.*;
public record AttachmentType<T>(Function<IAttachmentHolder, T> factory) {
	public static <S extends INBTSerializable<?>> AttachmentType<S> serializable(Function<IAttachmentHolder, S> factory) { return new AttachmentType<>(factory); }
	/**
	 * Has no effect here; in NeoForge the data is copied to the respawned player.
	 */
	public AttachmentType<T> copyOnDeath() { return this; }
	public AttachmentType<T> build() { return this; }
	public T create(IAttachmentHolder holder) { return factory.apply(holder); }
}
