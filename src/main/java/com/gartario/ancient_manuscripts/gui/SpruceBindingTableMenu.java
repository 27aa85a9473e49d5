/*
 * Gives the spruce binding table its own menu type and ties the shared AbstractBindingTableMenu
 * logic to the spruce block.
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

public class SpruceBindingTableMenu extends AbstractBindingTableMenu {
    public SpruceBindingTableMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        // Builds the menu from a buffer. It reads one value from extraData to look up a block
        // entity in the player's level, and pairs it with a new three-value SimpleContainerData.
        this(id, playerInventory, playerInventory.f_35978_.f_19853_.m_7702_(extraData.m_130135_()), new SimpleContainerData(3));
    }

    public SpruceBindingTableMenu(int id, Inventory playerInventory, BlockEntity blockEntity, ContainerData dataAccess) {
        super(MenuTypesInit.SPRUCE_BINDING_TABLE_MENU.get(), id, playerInventory, blockEntity, dataAccess);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Calls m_38889_ with a ContainerLevelAccess at this.level and the block entity's
        // position, checking against BlockInit.SPRUCE_BINDING_TABLE.
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player, BlockInit.SPRUCE_BINDING_TABLE.get());
    }
}
