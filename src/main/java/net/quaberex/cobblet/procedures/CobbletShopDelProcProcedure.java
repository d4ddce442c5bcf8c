package net.quaberex.cobblet.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.network.CobbletModVariables;

/**
 * Removes only the first shop entry whose item type matches "wanted_item", plus its entries in the
 * three parallel lists.
 */
public class CobbletShopDelProcProcedure {
  public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
    double i = 0;

    double p = 0;
    /**
     * 아이템을 돌리면서, 목표 아이템이랑 동일한지 여부 체크하고
     * 동일한 경우, 그 아이템의 인덱스 p를
     * 그 다음, p번째 아이템을 삭제하고, 수량이랑, 비용 아이템 및 수량을 삭제함
     */
    for (Object item_iterator : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
      // Compares item types only, ignoring count and tags; non-ItemStack entries count as empty.
      if (((CobbletModVariables.WorldVariables.get(world).shop_items.get((int) i) instanceof ItemStack _itemStack
          ? _itemStack
          : ItemStack.EMPTY).getItem()) == ((ItemArgument.getItem(arguments,
              "wanted_item").getItem()).getDefaultInstance().getItem())) {
        p = CobbletModVariables.WorldVariables.get(world).shop_items.indexOf(item_iterator);
        // All four lists lose the same index so counts and costs stay paired with items.
        if (p != -1) {
          (CobbletModVariables.WorldVariables.get(world).shop_items).remove((int) p);
          (CobbletModVariables.WorldVariables.get(world).shop_items_count).remove((int) p);
          (CobbletModVariables.WorldVariables.get(world).shop_cost_items).remove((int) p);
          (CobbletModVariables.WorldVariables.get(world).shop_cost_items_count).remove((int) p);
          CobbletModVariables.WorldVariables.get(world).markSyncDirty();
          // the list was modified; continuing the iteration would fail
          break;
        }
      }
      // Keeps i equal to the iterator position.
      i = i + 1;
    }
  }
}
