/*
 * Each call handles one tick of the generator block at x, y, z. It first moves dropped items lying
 * above the block into a hopper directly below, one item per item entity per call. It then looks
 * for a lava and water layout in the row above. With that layout, the ogb_count counter in the
 * block entity's persistent data goes up by one when the block above is cobblestone and is reset
 * to 0 otherwise. While the counter is 1 or more, the block above is swapped for a random stone or
 * ore. The private helpers read the hopper through the item handler capability and read the
 * counter back.
 */
package net.quaberex.cobblet.procedures;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class OreGeneratorBlockOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean is_valid_structure = false;
		double rand = 0;
		double h_index = 0;
		// The hopper step runs only when the block directly below is a hopper; the generator check
		// further down runs either way.
		if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.HOPPER) {
			{
				// Dropped items above the generator are put one at a time into the hopper below,
				// into the first empty slot or the first slot holding the same item
				Vec3 _center = new Vec3((x), (y + 1), (z));
				// The box is one block wide and centred on the point one block above. Entities are
				// taken nearest first, and entities that are not items are skipped inside the
				// loop.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					if (entityiterator instanceof ItemEntity) {
						// The loop runs at most once per slot, and h_index (not index0) is the
						// slot being tested. With no item handler below the count is 0, so the
						// item stays in the world. If every slot holds a different item or a full
						// stack, the item also stays.
						for (int index0 = 0; index0 < getBlockInventorySlotCount(world, BlockPos.containing(x, y - 1, z)); index0++) {
							// A slot counts as empty when its item is air, which is how an empty
							// stack reads.
							if ((itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) (h_index)).copy().getItem() == Blocks.AIR.asItem())) {
								{
									// One item leaves the dropped stack each tick; the entity is
									// removed, only on the server, with its last item.
									if (!entityiterator.level().isClientSide() && (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.getItem() : ItemStack.EMPTY).getCount() <= 1)
										entityiterator.discard();
								}
								if (world instanceof ILevelExtension _ext
										&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y - 1, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									// split(1) takes one item out of the entity's own stack, so
									// the entity shrinks by one. The discard test above ran before
									// this split, which is why a count of 1 there means this is
									// the last item.
									ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.getItem() : ItemStack.EMPTY).split(1);
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot((int) (h_index), _setstack);
								}
								break;
							} else if (!(itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) (h_index)).copy().getItem() == (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.getItem() : ItemStack.EMPTY).getItem())
									|| itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) (h_index)).getCount() >= itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) (h_index)).getMaxStackSize()) {
								// Skip the slot when it holds a different item or is already at
								// its max stack size, e.g. a full 64 of cobblestone when more
								// cobblestone arrives.
								h_index = h_index + 1;
							} else {
								{
									if (!entityiterator.level().isClientSide() && (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.getItem() : ItemStack.EMPTY).getCount() <= 1)
										entityiterator.discard();
								}
								if (world instanceof ILevelExtension _ext
										&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y - 1, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.getItem() : ItemStack.EMPTY).split(1);
									// The slot is rewritten with its old count plus one: a slot of
									// 5 cobblestone and an entity of 3 become 6 and 2.
									_setstack.setCount(itemFromBlockInventory(world, BlockPos.containing(x, y - 1, z), (int) (h_index)).getCount() + 1);
									_itemHandlerModifiable.setStackInSlot((int) (h_index), _setstack);
								}
								break;
							}
						}
						// Reset so the next item entity starts its search at slot 0 again.
						h_index = 0;
					}
				}
			}
		}
		// Valid when lava and water sit on opposite sides of the block above, in a line along x or z
		is_valid_structure = false;
		// Four layouts are tried in order. They are: lava at x-1 with water at x+1 and x+2; lava
		// at x+1 with water at x-1 and x-2; lava at z+1 with water at z-1 and z-2; lava at z-1
		// with water at z+1 and z+2. The lava and the far water must be in their default state, so
		// flowing blocks there do not count. The water next to the block above is checked through
		// its fluid state, so flowing water passes there.
		if (world.getBlockState(BlockPos.containing(x - 1, y + 1, z)) == Blocks.LAVA.defaultBlockState()
				&& world.getBlockState(BlockPos.containing(x + 2, y + 1, z)) == Blocks.WATER.defaultBlockState()
				&& BuiltInRegistries.BLOCK.getKey(world.getFluidState(BlockPos.containing(x + 1, y + 1, z)).createLegacyBlock().getBlock()).toString()
						.equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
			is_valid_structure = true;
		} else if (world.getBlockState(BlockPos.containing(x + 1, y + 1, z)) == Blocks.LAVA.defaultBlockState()
				&& world.getBlockState(BlockPos.containing(x - 2, y + 1, z)) == Blocks.WATER.defaultBlockState()
				&& BuiltInRegistries.BLOCK.getKey(world.getFluidState(BlockPos.containing(x - 1, y + 1, z)).createLegacyBlock().getBlock()).toString()
						.equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
			is_valid_structure = true;
		} else if (world.getBlockState(BlockPos.containing(x, y + 1, z + 1)) == Blocks.LAVA.defaultBlockState()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z - 2)) == Blocks.WATER.defaultBlockState()
				&& BuiltInRegistries.BLOCK.getKey(world.getFluidState(BlockPos.containing(x, y + 1, z - 1)).createLegacyBlock().getBlock()).toString()
						.equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
			is_valid_structure = true;
		} else if (world.getBlockState(BlockPos.containing(x, y + 1, z - 1)) == Blocks.LAVA.defaultBlockState()
				&& world.getBlockState(BlockPos.containing(x, y + 1, z + 2)) == Blocks.WATER.defaultBlockState()
				&& BuiltInRegistries.BLOCK.getKey(world.getFluidState(BlockPos.containing(x, y + 1, z + 1)).createLegacyBlock().getBlock()).toString()
						.equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
			is_valid_structure = true;
		}
		if (is_valid_structure) {
			// Only cobblestone above raises the counter. Once it has been swapped for another
			// block, the next tick resets the counter, so each new cobblestone is converted in the
			// tick it is first seen.
			if (world.getBlockState(BlockPos.containing(x, y + 1, z)) == Blocks.COBBLESTONE.defaultBlockState()) {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(x, y, z);
					BlockEntity _blockEntity = world.getBlockEntity(_bp);
					BlockState _bs = world.getBlockState(_bp);
					// Missing keys read as 0, so the first cobblestone raises the stored double
					// from 0 to 1.
					if (_blockEntity != null)
						_blockEntity.getPersistentData().putDouble("ogb_count", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "ogb_count") + 1));
					if (world instanceof Level _level)
						_level.sendBlockUpdated(_bp, _bs, _bs, 3);
				}
			} else {
				if (!world.isClientSide()) {
					BlockPos _bp = BlockPos.containing(x, y, z);
					BlockEntity _blockEntity = world.getBlockEntity(_bp);
					BlockState _bs = world.getBlockState(_bp);
					// Any other block above resets the count, which stops generation until
					// cobblestone is back.
					if (_blockEntity != null)
						_blockEntity.getPersistentData().putDouble("ogb_count", 0);
					if (world instanceof Level _level)
						_level.sendBlockUpdated(_bp, _bs, _bs, 3);
				}
			}
			// The helper gives -1 when there is no block entity, so nothing is generated then.
			if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "ogb_count") >= 1) {
				// A fresh random source picks 1 to 10, both inclusive, so each band is 10%. Every
				// band below sets a block, so the block above is always replaced here.
				rand = Mth.nextInt(RandomSource.create(), 1, 10);
				// Values 1 and 2 give stone with chance 0.7 or diorite with 0.3, i.e. 14% and 6%
				// overall.
				if (rand < 3) {
					if (Math.random() > 0.3) {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.STONE.defaultBlockState(), 3);
					} else {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.DIORITE.defaultBlockState(), 3);
					}
				}
				// Values 3 and 4 give coal ore, 20%; with half of value 10, coal totals 25%.
				if (rand == 3 || rand == 4) {
					world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.COAL_ORE.defaultBlockState(), 3);
				}
				// Values 5 and 6 split evenly: 10% iron ore and 10% copper ore.
				if (rand == 5 || rand == 6) {
					if (Math.random() > 0.5) {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.IRON_ORE.defaultBlockState(), 3);
					} else {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.COPPER_ORE.defaultBlockState(), 3);
					}
				}
				// Value 7 gives 1% emerald and 1% diamond, and iron ore for the other 8%, which
				// brings iron to 18% overall.
				if (rand == 7) {
					if (Math.random() > 0.8) {
						if (Math.random() > 0.5) {
							world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.EMERALD_ORE.defaultBlockState(), 3);
						} else {
							world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.DIAMOND_ORE.defaultBlockState(), 3);
						}
					} else {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.IRON_ORE.defaultBlockState(), 3);
					}
				}
				// Value 8 gives redstone ore, 10%.
				if (rand == 8) {
					world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.REDSTONE_ORE.defaultBlockState(), 3);
				}
				// Value 9 gives lapis ore or stone at 5% each, which brings stone to 19%.
				if (rand == 9) {
					if (Math.random() > 0.5) {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.LAPIS_ORE.defaultBlockState(), 3);
					} else {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.STONE.defaultBlockState(), 3);
					}
				}
				// Value 10 gives coal ore or gravel at 5% each.
				if (rand == 10) {
					if (Math.random() > 0.5) {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.COAL_ORE.defaultBlockState(), 3);
					} else {
						world.setBlock(BlockPos.containing(x, y + 1, z), Blocks.GRAVEL.defaultBlockState(), 3);
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the level has no capability lookup or the block has no item handler; the
	 * insertion loop in execute then runs zero times and the item stays in the world.
	 */
	private static int getBlockInventorySlotCount(LevelAccessor world, BlockPos pos) {
		if (world instanceof ILevelExtension ext) {
			IItemHandler itemHandler = (IItemHandler) ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (itemHandler != null)
				return itemHandler.getSlots();
		}
		return 0;
	}

	/**
	 * Falls back to the empty stack, whose item is air, when there is no handler.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slotid) {
		if (world instanceof ILevelExtension ext) {
			IItemHandler itemHandler = (IItemHandler) ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (itemHandler != null)
				return itemHandler.getStackInSlot(slotid);
		}
		return ItemStack.EMPTY;
	}

	/**
	 * -1 means there is no block entity; a block entity that lacks the tag reads as 0.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
