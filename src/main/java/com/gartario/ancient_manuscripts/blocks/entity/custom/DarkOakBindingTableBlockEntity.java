/*
 * Binds the dark oak binding table to DarkOakBindingTableMenu. Its constructor builds a
 * ContainerData over the base entity's progress, maxProgress and validRecipe, and m_7208_ gives
 * the menu that data along with this entity, so both sides act on the same three fields.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import com.gartario.ancient_manuscripts.gui.DarkOakBindingTableMenu;
import com.gartario.ancient_manuscripts.init.BlockEntitiesInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

    public class DarkOakBindingTableBlockEntity extends AbstractBindingTableBlockEntity {
        public DarkOakBindingTableBlockEntity(BlockPos pPos, BlockState pBlockState) {
            super(BlockEntitiesInit.DARK_OAK_BINDING_TABLE_BLOCK_ENTITY.get(), pPos, pBlockState);
            this.data = new ContainerData() {
                @Override
                public int m_6413_(int pIndex) {
                    return switch (pIndex) {
                        // Progress climbs by one per server tick while the recipe holds, is
                        // clamped at maxProgress, and drops back to 0 after a craft or when the
                        // inputs stop forming a recipe.
                        case 0 -> DarkOakBindingTableBlockEntity.this.progress;
                        case 1 -> DarkOakBindingTableBlockEntity.this.maxProgress;
                        case 2 -> DarkOakBindingTableBlockEntity.this.validRecipe;
                        default -> 0;
                    };
                }

                @Override
                public void m_8050_(int pIndex, int pValue) {
                    switch (pIndex) {
                        case 0 -> DarkOakBindingTableBlockEntity.this.progress = pValue;
                        case 1 -> DarkOakBindingTableBlockEntity.this.maxProgress = pValue;
                        // Writes by index change the fields themselves; index 3 or higher, or a
                        // negative index, does nothing.
                        case 2 -> DarkOakBindingTableBlockEntity.this.validRecipe = pValue;
                    }
                }
    
                @Override
                public int m_6499_() {
                    return 3; // progress, maxProgress and validRecipe
                }
            };
        }

        @Nullable
        @Override
        public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
            // Without this override the base class would supply no menu.
            return new DarkOakBindingTableMenu(pContainerId, pInventory, this, this.data);
        }
    }
