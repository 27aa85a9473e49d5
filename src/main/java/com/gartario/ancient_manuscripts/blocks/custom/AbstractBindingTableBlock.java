/*
 * A waterloggable, directional block with a fixed table-like shape, whose block entity opens a
 * screen on the server and gives up its contents when the block is replaced. The constructor sets
 * the default state, m_7926_ registers FACING and the f_61362_ boolean, and placement, rotation,
 * mirroring and fluid reporting read or write those two properties. m_6227_ and m_6810_ both look
 * up the block entity at the position and act only when it is an AbstractBindingTableBlockEntity.
 * This class's own entity factory returns null, so a working table needs a subclass that supplies
 * the entity.
 */
package com.gartario.ancient_manuscripts.blocks.custom;

import com.gartario.ancient_manuscripts.blocks.entity.custom.AbstractBindingTableBlockEntity;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class AbstractBindingTableBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    /**
     * Rotation and mirroring act on this property; the shape ignores it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public AbstractBindingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);

        // The default state starts with the f_61362_ flag false, and this only works because
        // m_7926_ registers that property.
        m_49959_(m_49965_().m_61090_()
                .m_61124_(BlockStateProperties.f_61362_, false));
    }

    /**
     * Five boxes in 0–16 block units joined pairwise with BooleanOp.f_82695_: a 16 by 16 top slab
     * from y 13 to 15, and four 2 by 2 posts from y 0 to 13 at x and z 1–3 and 13–15. The stream
     * always has five elements, so get() always finds a value.
     */
    private static final VoxelShape SHAPE = Stream.of(
            Block.m_49796_(1, 0, 13, 3, 13, 15),
            Block.m_49796_(0, 13, 0, 16, 15, 16),
            Block.m_49796_(13, 0, 1, 15, 13, 3),
            Block.m_49796_(1, 0, 1, 3, 13, 3),
            Block.m_49796_(13, 0, 13, 15, 13, 15)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The same shape is returned for every state and position; the four posts are placed
        // evenly, so the shape stays the same at any facing.
        return SHAPE;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Reads the fluid already present at the position being placed into.
        FluidState fluidState = pContext.m_43725_().m_6425_(pContext.m_8083_());
        // The flag is true only when that fluid's type is Fluids.f_76193_, and FACING is the
        // context's m_8125_() direction passed through m_122424_().
        return this.m_49966_()
                .m_61124_(BlockStateProperties.f_61362_, fluidState.m_76152_() == Fluids.f_76193_)
                .m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // When the flag is set, the state reports Fluids.f_76193_.m_76068_(false) as its fluid;
        // otherwise the superclass decides.
        return state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING is changed; the flag keeps its value under rotation.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into a value from the current FACING via m_54846_, and m_60717_
        // applies that value to the whole state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be added here; otherwise the constructor, m_5573_ and m_5888_ would
        // set or read properties the state does not have.
        pBuilder.m_61104_(FACING);
        pBuilder.m_61104_(BlockStateProperties.f_61362_);
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * Invoked when this block is replaced by another block.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
        // Compares m_60734_ of the old and new states, so a change that keeps the same value
        // there, such as a new FACING or flag, does not drop the contents.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(blockPos);
            if (blockEntity instanceof AbstractBindingTableBlockEntity) {
                ((AbstractBindingTableBlockEntity) blockEntity).drops();
            }
        }
        // The superclass is called only after drops(), while the entity at blockPos can still be
        // looked up.
        super.m_6810_(state, level, blockPos, newState, isMoving);
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The screen is opened only when m_5776_() is false, and the cast to ServerPlayer relies
        // on that branch.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof AbstractBindingTableBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (AbstractBindingTableBlockEntity) entity, pPos);
            } else {
                // Reached when there is no entity or one of another type, for example with this
                // base class, whose factory returns null.
                throw new IllegalStateException("Container provider is missing!");
            }
        }
        // The result depends only on the m_5776_() value, not on whether a screen was opened.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }


    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Subclasses override this to create their own entity; without that, m_6227_ throws on the
        // server.
        return null;
    }
}
