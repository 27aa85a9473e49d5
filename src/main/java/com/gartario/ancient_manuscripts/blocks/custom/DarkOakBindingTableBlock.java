/*
 * Binding table variant that adds one specific block entity to AbstractBindingTableBlock; shape,
 * state properties, placement, drops and screen opening all come from the base class. It overrides
 * only the entity factory and the ticker lookup.
 */
package com.gartario.ancient_manuscripts.blocks.custom;

import com.gartario.ancient_manuscripts.blocks.entity.custom.AbstractBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.blocks.entity.custom.DarkOakBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.init.BlockEntitiesInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class DarkOakBindingTableBlock extends AbstractBindingTableBlock {
    public DarkOakBindingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Replaces the base factory, which returns null; the base's m_6227_ opens a screen only if
        // the entity here is an AbstractBindingTableBlockEntity.
        return new DarkOakBindingTableBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // m_152132_ gets the requested type and DARK_OAK_BINDING_TABLE_BLOCK_ENTITY; when f_46443_
        // is true clientTick is passed, otherwise serverTick.
        return m_152132_(pBlockEntityType, BlockEntitiesInit.DARK_OAK_BINDING_TABLE_BLOCK_ENTITY.get(),
                pLevel.f_46443_ ? AbstractBindingTableBlockEntity::clientTick : AbstractBindingTableBlockEntity::serverTick);
    }
}
