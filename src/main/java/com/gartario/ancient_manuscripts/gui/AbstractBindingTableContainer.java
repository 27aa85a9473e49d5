package com.gartario.ancient_manuscripts.gui;

import com.gartario.ancient_manuscripts.blocks.entity.custom.AbstractBindingTableTileEntity;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingBookSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingDiamondSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingGlueSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingManuscriptSlot;
import com.gartario.ancient_manuscripts.gui.slot.BookBindingResultSlot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIntArray;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class AbstractBindingTableContainer extends Container {
    // must assign a slot number to each of the slots used by the GUI.
    // For this container, we can see both the tile inventory's slots as well as the player inventory slots and the hotbar.
    // Each time we add a Slot to the container, it automatically increases the slotIndex, which means
    //  0 - 26 = player inventory slots (which map to the InventoryPlayer slot numbers 9 - 35)
    //  27 - 35 = hotbar slots (which will map to the InventoryPlayer slot numbers 0 - 8)
    //  36 - 43 = TileInventory slots, which map to our TileEntity slot numbers 0 - 7)
    public static final int GLUE_SLOT = 0;
    public static final int BOOK_SLOT = 1;
    public static final int DIAMOND_SLOT = 2;
    /**
     * Slots 3 to 6 hold manuscripts, so the result sits at handler slot 7, the last of the eight.
     */
    public static final int RESULT_SLOT = 7;
    protected final AbstractBindingTableTileEntity blockEntity;
    protected IIntArray data;
    protected IItemHandler playerInventory;
    protected final World level;

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;

    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
    /**
     * Must match the number of handler slots added below; shift-click ranges depend on it.
     */
    private static final int TE_INVENTORY_SLOT_COUNT = 8;

    public AbstractBindingTableContainer(ContainerType<?> containerType, final int windowId, final PlayerInventory inv,
                                         final TileEntity entity,final IIntArray data) {
        super(containerType, windowId);
        // Checks the tile inventory has at least 8 slots before any are bound.
        this.func_216962_a(inv, 8);
        this.blockEntity = (AbstractBindingTableTileEntity) entity;
        this.data = data;
        // level: this is the world
        this.level = inv.field_70458_d.field_70170_p;

        // Player slots are added before the tile slots so that container indices 0 to 35 are the
        // player's and 36 to 43 the table's, as the shift-click ranges assume.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // If the capability is absent no tile slots are added and indices 36 to 43 do not exist.
        this.blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(handler -> {
            this.func_75146_a(new BookBindingGlueSlot(handler, GLUE_SLOT, 26, 16));
            this.func_75146_a(new BookBindingBookSlot(handler, BOOK_SLOT, 26, 35));
            this.func_75146_a(new BookBindingDiamondSlot(handler, DIAMOND_SLOT,26, 54));
            this.func_75146_a(new BookBindingManuscriptSlot(handler, 3, 62, 26));
            this.func_75146_a(new BookBindingManuscriptSlot(handler, 4, 80, 26));
            this.func_75146_a(new BookBindingManuscriptSlot(handler, 5, 62, 44));
            this.func_75146_a(new BookBindingManuscriptSlot(handler, 6, 80, 44));
            this.func_75146_a(new BookBindingResultSlot(handler, RESULT_SLOT, 134, 35) {});
        });

        // Requires the data to have at least 3 entries, which is why the client side builds
        // IntArray(3).
        this.func_216959_a(this.data, 3);
        // Registers the values so progress and recipe state are synced to the client each tick.
        this.func_216961_a(this.data);
    }

    public boolean isCrafting() {
        // Any nonzero progress counts as crafting in progress.
        return data.func_221476_a(0) > 0;
    }

    public boolean cannotCraft() {
        // Index 2 is zero when the current inputs form no valid recipe.
        return data.func_221476_a(2) == 0;
    }

    /**
     * Arrow width in pixels, 0 to 23. Example: progress 50 of max 100 gives 50 * 23 / 100 = 11.
     * Returns 0 when either value is zero, so no division by zero.
     */
    public int getScaledProgress() {
        int progress = this.data.func_221476_a(0);
        int maxProgress = this.data.func_221476_a(1);
        int progressArrowSize = 23;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // Base class never stays open; each wood subclass overrides this with a distance and block
        // check.
        return false;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        final Slot sourceSlot = this.field_75151_b.get(index);
        if (sourceSlot == null || !sourceSlot.func_75216_d()) return ItemStack.field_190927_a;  //EMPTY_ITEM
        final ItemStack sourceStack = sourceSlot.func_75211_c();
        final ItemStack copyOfSourceStack = sourceStack.func_77946_l();

        // Check if the slot clicked is one of the vanilla container slots
        if (index < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the tile inventory
            if (!this.func_75135_a(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX,
                    TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT, false)) {
                return ItemStack.field_190927_a;  // EMPTY_ITEM
            }
        } else if (index < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // This is a TE slot so merge the stack into the players inventory
            if (!this.func_75135_a(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return ItemStack.field_190927_a;
            }
        } else {
            // Indices beyond the table slots are not handled and move nothing.
            return ItemStack.field_190927_a;
        }
        // If stack size == 0 (the entire stack was moved) set slot contents to empty
        if (sourceStack.func_190916_E() == 0) {
            sourceSlot.func_75215_d(ItemStack.field_190927_a);
        } else {
            // Partial moves still mark the slot changed so the remainder is synced.
            sourceSlot.func_75218_e();
        }
        // Lets the slot run its take hook, which matters for the result slot.
        sourceSlot.func_190901_a(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    private void addPlayerInventory(PlayerInventory inventory) {
        // Add the players main Inventory slots
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int j = 0; j < PLAYER_INVENTORY_COLUMN_COUNT; ++j) {
                int x = 8 + j * 18;
                int y = i * 18 + 85;
                // Player inventory slots 9 to 35 are the main grid; 0 to 8 are the hotbar, added
                // separately.
                int slotIndex = j + i * 9 + 9;
                this.func_75146_a(new Slot(inventory, slotIndex, x, y));
            }
        }
    }

    private void addPlayerHotbar(PlayerInventory inventory) {
        // Add the players hotbar Inventory slots
        for (int i = 0; i < HOTBAR_SLOT_COUNT; i++) {
            int x = 8 + i * 18;
            // Hotbar row sits below the main grid, which starts at y 85 and spans three 18-pixel
            // rows.
            int y = 143;
            this.func_75146_a(new Slot(inventory, i, x, y));
        }
    }
}
