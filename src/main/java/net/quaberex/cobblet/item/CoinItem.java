/*
 * A fire-resistant item that piglins take as barter currency, as they do gold ingots.
 */
package net.quaberex.cobblet.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CoinItem extends Item {
    public CoinItem() {
        super(new Item.Properties()
                .fireResistant()
        );
    }


    @Override
    public boolean isPiglinCurrency(ItemStack stack) {
        return true;
    }
}
