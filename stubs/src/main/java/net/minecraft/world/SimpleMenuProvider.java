// Stand-in: only what the mod calls.
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;
public record SimpleMenuProvider(MenuConstructor constructor, Component getDisplayName) {}
