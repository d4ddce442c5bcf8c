// Stand-in: only what the mod calls.
package net.minecraft.world.phys;
public class Vec3 {
	public double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
}
