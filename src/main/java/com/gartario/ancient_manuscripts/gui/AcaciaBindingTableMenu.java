/*
 * Gives the acacia binding table its own menu type and ties the shared AbstractBindingTableMenu
 * logic to the acacia block.
 */
package com.gartario.ancient_manuscripts.gui;

import com.gartario.ancient_manuscripts.init.BlockInit;
import com.gartario.ancient_manuscripts.init.MenuTypesInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AcaciaBindingTableMenu extends AbstractBindingTableMenu {
    /**
     * Builds the menu from a buffer. It reads one value from extraData, looks up a block entity
     * with it in the player's level, and pairs that entity with a new SimpleContainerData holding
     * three values.
     */
    public AcaciaBindingTableMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(id, playerInventory, playerInventory.f_35978_.f_19853_.m_7702_(extraData.m_130135_()), new SimpleContainerData(3));
    }

    public AcaciaBindingTableMenu(int id, Inventory playerInventory, BlockEntity blockEntity, ContainerData dataAccess) {
        super(MenuTypesInit.ACACIA_BINDING_TABLE_MENU.get(), id, playerInventory, blockEntity, dataAccess);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Calls m_38889_ with a ContainerLevelAccess made from this.level and the block entity's
        // position, checking against BlockInit.ACACIA_BINDING_TABLE.
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player, BlockInit.ACACIA_BINDING_TABLE.get());
    }
}
