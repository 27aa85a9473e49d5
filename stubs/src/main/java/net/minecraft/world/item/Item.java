// Stand-in for Minecraft's net.minecraft.world.item.Item, with the Forge item hooks the mod uses.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public int m_41462_() {
        return maxDamage;
    }

    public boolean m_41465_() {
        return maxDamage > 0;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // Forge's IForgeItem hooks.
    public int getMaxStackSize(ItemStack stack) {
        return m_41459_();
    }

    public int getDamage(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public int getMaxDamage(ItemStack stack) {
        return m_41462_();
    }

    public boolean isDamageable(ItemStack stack) {
        return m_41465_();
    }

    public boolean hasCraftingRemainingItem(ItemStack stack) {
        // Always false here, so no item leaves anything in the grid. Minecraft's checks the item's
        // crafting remainder, such as the empty bucket a milk bucket leaves.
        return false;
    }

    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return ItemStack.f_41583_;
    }

    @Override
    public String toString() {
        // Gives the full namespaced id; Minecraft's gives only the path of the id.
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties m_41487_(int maxStackSize) {
            if (this.maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /** Forge's: no repair in an anvil or grindstone, which the stand-in doesn't have. */
        public Properties setNoRepair() {
            return this;
        }
    }
}
