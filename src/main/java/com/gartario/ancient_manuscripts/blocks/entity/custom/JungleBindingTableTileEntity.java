/*
 * Binds the shared binding-table logic to the jungle tile entity type. The constructor creates a
 * three-entry data array backed by the inherited fields, and createMenu hands it with this entity
 * to JungleBindingTableContainer.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import com.gartario.ancient_manuscripts.gui.JungleBindingTableContainer;
import com.gartario.ancient_manuscripts.init.TileEntitiesInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.IIntArray;

public class JungleBindingTableTileEntity extends AbstractBindingTableTileEntity {
    public JungleBindingTableTileEntity() {
        super(TileEntitiesInit.JUNGLE_BINDING_TABLE_TILE_ENTITY.get());
        // Maps index 0 to progress, 1 to maxProgress and 2 to validRecipe; reads of other indices
        // return 0 and writes to them do nothing. Writes update the fields the update loop uses.
        data = new IIntArray() {
            @Override
            public int func_221476_a(int index) {
                switch (index) {
                    case 0: return progress;
                    case 1: return maxProgress;
                    case 2: return validRecipe;
                    default: return 0;
                }
            }

            @Override
            public void func_221477_a(int index, int value) {
                switch (index) {
                    case 0: progress = value; break;
                    case 1: maxProgress = value; break;
                    case 2: validRecipe = value; break;
                }
            }

            @Override
            public int func_221478_a() {
                // Matches the three indices handled above.
                return 3;
            }
        };
    }

    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
        return new JungleBindingTableContainer(windowId, playerInventory, this, data);
    }
}
