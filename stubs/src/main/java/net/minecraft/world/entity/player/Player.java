// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: an inventory, what it holds and the menu it has open.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    /** The open menu; null while none is open (the stand-in has no inventory menu). */
    public AbstractContainerMenu f_36096_;

    protected Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    public void m_6915_() {
        if (f_36096_ != null) {
            f_36096_.m_6877_(this);
        }
        f_36096_ = null;
    }

    /** Closes a menu the player can no longer use. */
    @Override
    public void m_8119_() {
        // Also runs client-side, where Minecraft skips this check.
        if (f_36096_ != null && !f_36096_.m_6875_(this)) {
            m_6915_();
        }
    }
}
