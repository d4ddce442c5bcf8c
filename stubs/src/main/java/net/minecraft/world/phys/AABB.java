// Stand-in: only what the mod calls.
package net.minecraft.world.phys;
public record AABB(Vec3 min, Vec3 max) {
	public AABB inflate(double d) { return new AABB(new Vec3(min.x - d, min.y - d, min.z - d), new Vec3(max.x + d, max.y + d, max.z + d)); }
	/**
	 * Points on the max faces count as inside here; Minecraft's contains excludes them.
	 */
	public boolean contains(Vec3 p) { return p.x >= min.x && p.x <= max.x && p.y >= min.y && p.y <= max.y && p.z >= min.z && p.z <= max.z; }
}
