/*
 * Menu for the crimson binding table, which passes the CRIMSON_BINDING_TABLE_MENU type to
 * AbstractBindingTableMenu and overrides m_6875_ to check against the crimson block. The buffer
 * constructor delegates to the direct one, and that one calls the superclass.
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

public class CrimsonBindingTableMenu extends AbstractBindingTableMenu {
    public CrimsonBindingTableMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        // Finds the block entity from the value read off extraData, then starts with a new
        // SimpleContainerData that holds three values.
        this(containerId, inv, inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()), new SimpleContainerData(3));
    }
    public CrimsonBindingTableMenu(int containerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(MenuTypesInit.CRIMSON_BINDING_TABLE_MENU.get(), containerId, inv, entity, data);
    }
    @Override
    public boolean m_6875_(Player player) {
        // The check uses the inherited level, the block entity's position and only the crimson
        // table block, so this menu is not tied to the warped block.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                player, BlockInit.CRIMSON_BINDING_TABLE.get());
    }
}
