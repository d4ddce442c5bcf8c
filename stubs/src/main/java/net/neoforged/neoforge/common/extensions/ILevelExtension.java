// Stand-in: only what the mod calls.
package net.neoforged.neoforge.common.extensions;
import net.minecraft.core.*;
public interface ILevelExtension { Object getCapability(Object capability, BlockPos pos, Object context); }
