/*
 * Mangrove variant of the binding table block entity. Its constructor passes the mangrove registry
 * type to the shared superclass. It then wraps the inherited progress, maxProgress and validRecipe
 * fields in a three-slot ContainerData. The mangrove menu receives that same object, so values set
 * through either side land in the entity's own fields.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import com.gartario.ancient_manuscripts.gui.MangroveBindingTableMenu;
import com.gartario.ancient_manuscripts.init.BlockEntitiesInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class MangroveBindingTableBlockEntity extends AbstractBindingTableBlockEntity {
    public MangroveBindingTableBlockEntity(BlockPos pos, BlockState state) {
        super(
                BlockEntitiesInit.MANGROVE_BINDING_TABLE_BLOCK_ENTITY.get(),
                pos, state);
        // Assigned only after the superclass constructor has run, because the getters and setters
        // reach the inherited fields via the enclosing instance. Slot order is progress,
        // maxProgress, validRecipe.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> MangroveBindingTableBlockEntity.this.progress;
                    case 1 -> MangroveBindingTableBlockEntity.this.maxProgress;
                    case 2 -> MangroveBindingTableBlockEntity.this.validRecipe;
                    // Unknown indices, such as -1 or 5, return 0.
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                // Indices other than 0, 1 and 2 match no case, so the value is discarded.
                switch (pIndex) {
                    case 0 -> MangroveBindingTableBlockEntity.this.progress = pValue;
                    case 1 -> MangroveBindingTableBlockEntity.this.maxProgress = pValue;
                    case 2 -> MangroveBindingTableBlockEntity.this.validRecipe = pValue;
                }
            }

            @Override
            public int m_6499_() {
                // Kept at 3 to match the three slots handled in the two switches above.
                return 3;
            }
        };
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        // The menu is given the same data object held in this.data, not a copy of its values.
        return new MangroveBindingTableMenu(containerId, inventory, this, this.data);
    }
}
