// Stand-in: level, place, name, attachments.
package net.minecraft.world.entity;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;
public abstract class Entity implements IAttachmentHolder {
	public Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
	private Level level;
	private String name;
	private Vec3 pos;
	protected Entity(Level level, String name, double x, double y, double z) {
		this.level = level;
		this.name = name;
		teleportTo(x, y, z);
	}
	public Level level() { return level; }
	public double getX() { return pos.x; }
	public double getY() { return pos.y; }
	public double getZ() { return pos.z; }
	public Vec3 position() { return pos; }
	public BlockPos blockPosition() { return BlockPos.containing(pos.x, pos.y, pos.z); }
	public Component getDisplayName() { return Component.literal(name); }
	public void teleportTo(double x, double y, double z) { pos = new Vec3(x, y, z); }
	public double distanceToSqr(Vec3 p) { return (p.x - pos.x) * (p.x - pos.x) + (p.y - pos.y) * (p.y - pos.y) + (p.z - pos.z) * (p.z - pos.z); }
	/**
	 * Removes at once; Minecraft only marks the entity removed, and the level drops it later.
	 */
	public void discard() { level.entities.remove(this); }
	public HolderLookup.Provider registryAccess() { return level.registryAccess(); }
	public <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }
	public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> t.create(this)); }
}
