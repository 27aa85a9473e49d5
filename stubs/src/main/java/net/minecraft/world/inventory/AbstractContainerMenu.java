// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: slots, data slots, stack moves and syncing data to the client.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected static void m_38869_(Container container, int minSize) {
        if (container.m_6643_() < minSize) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
        }
    }

    protected static void m_38886_(ContainerData data, int minSize) {
        if (data.m_6499_() < minSize) {
            throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + minSize);
        }
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            m_38895_(DataSlot.m_39406_(data, i));
        }
    }

    public void m_150416_(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    /** Sends each data slot that changed since the last call. */
    public void m_38946_() {
        // Only data slots are sent; Minecraft's menu also syncs changed item slots and the carried
        // stack.
        for (int i = 0; i < dataSlots.size(); i++) {
            DataSlot dataSlot = dataSlots.get(i);
            // The change flag is cleared even while no synchronizer is set, so a value changed
            // before one is set is not sent later. Minecraft keeps a separate copy of the client's
            // values and sends the change once a synchronizer exists.
            if (dataSlot.m_39409_() && synchronizer != null) {
                synchronizer.m_142145_(this, i, dataSlot.m_6501_());
            }
        }
    }

    public void m_7511_(int id, int value) {
        dataSlots.get(id).m_6422_(value);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /**
     * Empty here; Minecraft's menu also gives back a stack the player was carrying on the cursor.
     */
    public void m_6877_(Player player) {
    }

    /** Valid while the block at the menu's position is still the given one and the player is within 8 blocks of its centre. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    /** Moves the stack into slots start (inclusive) to end (exclusive): onto matching stacks first, then into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack held = slot.m_7993_();
                if (!held.m_41619_() && ItemStack.m_150942_(stack, held)) {
                    int limit = Math.min(slot.m_6641_(), stack.m_41741_());
                    int room = limit - held.m_41613_();
                    if (room > 0) {
                        int count = Math.min(room, stack.m_41613_());
                        held.m_41769_(count);
                        stack.m_41774_(count);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack)) {
                    continue;
                }
                int count = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(count);
                stack.m_41774_(count);
                slot.m_5852_(placed);
                moved = true;
                break;
            }
        }
        return moved;
    }
}
