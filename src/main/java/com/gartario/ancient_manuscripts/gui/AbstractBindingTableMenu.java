/*
 * Menu for any binding table. It adds 36 player slots and then the table's eight handler slots,
 * and each slot class filters what it accepts. It reads crafting state from a three-value
 * ContainerData supplied by the block entity: index 0 is progress, 1 is the maximum, and a zero at
 * index 2 makes cannotCraft true. The screen uses isCrafting, cannotCraft and getScaledProgress.
 * Shift-click moves a stack from the player range to the table range or back the other way.
 */
package com.gartario.ancient_manuscripts.gui;

import com.gartario.ancient_manuscripts.blocks.entity.custom.AbstractBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.config.AMConfig;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingBookSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingDiamondSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingGlueSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingManuscriptSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingResultSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * Base menu of every binding table. Slots 0 to 26 are the player inventory (inventory slots 9 to
 * 35), 27 to 35 the hotbar (inventory slots 0 to 8) and 36 to 43 the table's handler slots 0 to 7.
 */
public class AbstractBindingTableMenu extends AbstractContainerMenu {
    /**
     * These are handler indices, not menu indices. The menu index is 36 plus the handler index, so
     * RESULT_SLOT sits at menu slot 43.
     */
    public static final int GLUE_SLOT = 0;
    public static final int BOOK_SLOT = 1;
    public static final int DIAMOND_SLOT = 2;
    public static final int RESULT_SLOT = 7;
    /**
     * Read once, like the screen reads it: without diamond upgrades the screen draws only two
     * tiles, at y 26 and 44, so the glue and book slots move there.
     */
    private static boolean allowDiamondUpgrades = AMConfig.AM_ALLOW_DIAMOND_UPGRADES_ENABLED.get();
    /**
     * Cast from the BlockEntity passed in, so an entity of any other class makes the constructor
     * throw ClassCastException.
     */
    protected final AbstractBindingTableBlockEntity blockEntity;
    protected ContainerData data;
    protected final Level level;

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;

    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    /**
     * Equals 36, so the table's slots follow all player slots. quickMoveStack's range checks
     * depend on this.
     */
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
    private static final int TE_INVENTORY_SLOT_COUNT = 8;

    public AbstractBindingTableMenu(MenuType<?> menuType, int containerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(menuType, containerId);
        m_38869_(inv, TE_INVENTORY_SLOT_COUNT);
        this.blockEntity = (AbstractBindingTableBlockEntity) entity;
        this.data = data;
        this.level = inv.f_35978_.f_19853_;

        // Player slots are added first so their menu indices are 0 to 35, as the range constants
        // assume.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // The table slots are added only when the block entity exposes an item handler. The order
        // of these eight adds fixes their menu indices at 36 to 43.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // Without diamond upgrades the diamond slot stays at y 54 but refuses diamonds. Glue
            // moves from y 16 to 26 and the book from 35 to 44, matching the two tiles the screen
            // draws.
            this.m_38897_(new BookBindingGlueSlot(handler, GLUE_SLOT, 26, allowDiamondUpgrades ? 16 : 26));
            this.m_38897_(new BookBindingBookSlot(handler, BOOK_SLOT, 26, allowDiamondUpgrades ? 35 : 44));
            this.m_38897_(new BookBindingDiamondSlot(handler, DIAMOND_SLOT, 26, 54));
            this.m_38897_(new BookBindingManuscriptSlot(handler, 3, 62, 26));
            this.m_38897_(new BookBindingManuscriptSlot(handler, 4, 80, 26));
            this.m_38897_(new BookBindingManuscriptSlot(handler, 5, 62, 44));
            this.m_38897_(new BookBindingManuscriptSlot(handler, 6, 80, 44));
            this.m_38897_(new BookBindingResultSlot(handler, RESULT_SLOT, 134, 35));
        });

        m_38886_(data, 3);
        m_38884_(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    public boolean cannotCraft() {
        return data.m_6413_(2) == 0;
    }

    /**
     * Arrow width in pixels, 0 to 23: progress 50 of max 100 gives 11.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 23;

        // Multiplying before dividing keeps integer precision. Progress 99 of 100 gives 2277 / 100
        // = 22, so the full 23 is reached only when progress equals the maximum. A zero maximum
        // returns 0 and avoids division by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    @Override
    public boolean m_6875_(Player player) {
        return false;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        // On success the caller gets this copy of the stack as it was before the move. An empty
        // stack means nothing moved.
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // For player slots 0 to 35, the merge tries table slots 36 up to 44, end exclusive, in
        // order.
        if (index < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // A player slot: merge the stack into the table
            if (!this.m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX,
                    TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }
        } else if (index < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // A table slot: merge the stack into the player's inventory
            if (!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Any index past 43 moves nothing.
            return ItemStack.f_41583_;
        }
        // The merge shrinks sourceStack in place. A used-up stack clears the slot, and a partly
        // moved one stays and the slot is updated.
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        sourceSlot.m_142406_(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    private void addPlayerInventory(Inventory inventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int j = 0; j < PLAYER_INVENTORY_COLUMN_COUNT; ++j) {
                // The inventory index skips the nine hotbar slots. Row 1, column 2 gives 2 + 9 + 9
                // = 20, drawn at x 8 + 36 = 44 and y 18 + 85 = 103.
                this.m_38897_(new Slot(inventory, j + i * PLAYER_INVENTORY_COLUMN_COUNT + HOTBAR_SLOT_COUNT, 8 + j * 18, i * 18 + 85));
            }
        }
    }

    private void addPlayerHotbar(Inventory inventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; i++) {
            // Hotbar indices 0 to 8 form one row at y 143, 22 pixels below the last inventory row
            // at y 121.
            this.m_38897_(new Slot(inventory, i, 8 + i * 18, 143));
        }
    }
}
