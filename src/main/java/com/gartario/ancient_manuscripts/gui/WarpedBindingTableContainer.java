/*
 * Opens the warped binding table menu on both sides. The client builds it from a buffer, and the
 * server builds it from the tile entity and its data. Its validity check ties the open menu to the
 * warped table block.
 */
package com.gartario.ancient_manuscripts.gui;

import com.gartario.ancient_manuscripts.init.BlockInit;
import com.gartario.ancient_manuscripts.init.ContainerInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntArray;

public class WarpedBindingTableContainer extends AbstractBindingTableContainer {
    // CLIENT
    public WarpedBindingTableContainer(int containerId, PlayerInventory inv, PacketBuffer extraData) {
        // Finds the tile entity in the player's world at the position read from the buffer. The
        // base class casts it to a binding table, so that position must hold one. A fresh
        // three-value array is what the screen reads here.
        this(containerId, inv, inv.field_70458_d.field_70170_p.func_175625_s(extraData.func_179259_c()), new IntArray(3));
    }

    // SERVER
    public WarpedBindingTableContainer(int windowId, PlayerInventory playerInventory, TileEntity entity, IIntArray data) {
        super(ContainerInit.WARPED_BINDING_TABLE_CONTAINER.get(), windowId, playerInventory, entity, data);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // The base class always returns false, so this override alone keeps the menu open. It
        // checks the player against this entity's position and the warped table block.
        return func_216963_a(
                IWorldPosCallable.func_221488_a(this.level, this.blockEntity.func_174877_v()),
                player, BlockInit.WARPED_BINDING_TABLE.get());
    }
}
