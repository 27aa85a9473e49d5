// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: 36 item slots (0-8 the hotbar), 4 armour and the offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public Component m_5446_() {
        return Component.m_237115_("container.inventory");
    }

    public ItemStack m_36056_() {
        // No hotbar check here: Minecraft gives the empty stack when the selected index is outside
        // 0 to 8.
        return f_35974_.get(f_35977_);
    }

    private NonNullList<ItemStack> part(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private int offset(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // A slot past 40 throws here, while Minecraft returns the empty stack.
        return part(slot).get(offset(slot));
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        part(slot).set(offset(slot), stack);
    }
}
