/*
 * Feeds a warped binding table's progress state to its menu. The constructor wraps the inherited
 * progress, maxProgress and validRecipe fields in a three-value array, and createMenu gives the
 * warped container both this entity and that array, so the screen reads live values by index.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import com.gartario.ancient_manuscripts.gui.WarpedBindingTableContainer;
import com.gartario.ancient_manuscripts.init.TileEntitiesInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.IIntArray;

public class WarpedBindingTableTileEntity extends AbstractBindingTableTileEntity {
    public WarpedBindingTableTileEntity() {
        super(TileEntitiesInit.WARPED_BINDING_TABLE_TILE_ENTITY.get());
        // Index 0 is progress, 1 is maxProgress and 2 is validRecipe. The container reads them the
        // same way: index 0 above zero means crafting, and index 2 equal to zero means no craft.
        // Progress 25 of 100 draws 25 * 23 / 100 = 5 pixels of arrow.
        data = new IIntArray() {
            @Override
            public int func_221476_a(int index) {
                switch (index) {
                    case 0:
                        return WarpedBindingTableTileEntity.this.progress;
                    case 1:
                        return WarpedBindingTableTileEntity.this.maxProgress;
                    case 2:
                        return WarpedBindingTableTileEntity.this.validRecipe;
                    default:
                        // Unknown indices read as 0, and writes to them are dropped.
                        return 0;
                }
            }

            @Override
            public void func_221477_a(int index, int value) {
                switch (index) {
                    case 0:
                        WarpedBindingTableTileEntity.this.progress = value;
                        break;
                    case 1:
                        WarpedBindingTableTileEntity.this.maxProgress = value;
                        break;
                    case 2:
                        WarpedBindingTableTileEntity.this.validRecipe = value;
                        break;
                }
            }

            @Override
            public int func_221478_a() {
                // This 3 matches the 3 the container passes with this array and the IntArray(3)
                // the client containers build.
                return 3;
            }
        };
    }

    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
        // Passes the shared array itself, not a copy, so the menu sees later changes to the
        // fields.
        return new WarpedBindingTableContainer(windowId, playerInventory, this, data);
    }
}
