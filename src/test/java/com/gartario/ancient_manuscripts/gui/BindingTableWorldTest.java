/*
 * Places every registered binding table in a shared server level and checks its block state,
 * rotation and mirroring, placement into water, shape and the menu it opens on server and client.
 * Two more tests cover use on a client level, a table whose block entity was removed, and the
 * menu's slot rules, shift-click moves, progress data and validity checks. Each placement advances
 * nextX by 4, so tables never share a position.
 */
package com.gartario.ancient_manuscripts.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.blocks.custom.AbstractBindingTableBlock;
import com.gartario.ancient_manuscripts.init.BlockInit;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.init.MenuTypesInit;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BindingTableWorldTest {
    static ServerLevel level;
    static int nextX;

    @BeforeAll
    static void start() {
        ModLoader loader = TestGame.start("world", "");
        level = TestGame.level(loader);
    }

    /** A player two blocks north of pos, facing south, places the table there. */
    static ServerPlayer placeTable(Block table, BlockPos pos) {
        ServerPlayer player = TestGame.player(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() - 1.5, 0);
        // Any other result fails here, before a test reads state from a table that was never
        // placed.
        assertEquals(InteractionResult.CONSUME, TestGame.place(player, table, pos));
        return player;
    }

    static AbstractBindingTableMenu open(ServerPlayer player, BlockPos pos) {
        assertEquals(InteractionResult.CONSUME, level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, TestGame.hit(pos)));
        // The cast throws ClassCastException if the use opened some other kind of menu.
        return (AbstractBindingTableMenu) player.f_36096_;
    }

    @Test
    void eachTablePlacesFacingThePlacerTakesWaterTurnsAndOpensItsOwnMenu() {
        // Blocks and menu types are paired by registration index, so both registers must list the
        // tables in the same order.
        List<RegistryObject<Block>> tables = List.copyOf(BlockInit.BLOCKS.getEntries());
        for (int i = 0; i < tables.size(); i++) {
            BlockPos pos = new BlockPos(nextX += 4, 64, 0);
            ServerPlayer player = placeTable(tables.get(i).get(), pos);
            BlockState state = level.m_8055_(pos);
            assertSame(tables.get(i).get(), state.m_60734_());
            // The placer stands north of pos, so FACING reads NORTH. Clockwise rotation turns it
            // EAST, LEFT_RIGHT mirroring turns it SOUTH, and FRONT_BACK leaves the north-south
            // facing as it was.
            assertEquals(Direction.NORTH, state.m_61143_(AbstractBindingTableBlock.FACING));
            assertFalse(state.m_61143_(BlockStateProperties.f_61362_));
            assertSame(Fluids.f_76191_, level.m_6425_(pos).m_76152_());
            assertEquals(Direction.EAST, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(AbstractBindingTableBlock.FACING));
            assertEquals(Direction.SOUTH, state.m_60715_(Mirror.LEFT_RIGHT).m_61143_(AbstractBindingTableBlock.FACING));
            assertEquals(Direction.NORTH, state.m_60715_(Mirror.FRONT_BACK).m_61143_(AbstractBindingTableBlock.FACING));

            AbstractBindingTableMenu menu = open(player, pos);
            assertSame(List.copyOf(MenuTypesInit.MENUS.getEntries()).get(i).get(), menu.m_6772_());
            // 44 slots in all. The slot test below addresses the table's slots at indices 36 to
            // 43.
            assertEquals(44, menu.f_38839_.size());
            assertSame(level.m_7702_(pos), menu.blockEntity);
            // The client built its own menu from the buffer's position: it binds the same table.
            AbstractBindingTableMenu clientMenu = (AbstractBindingTableMenu) ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_6262_();
            assertSame(menu.blockEntity, clientMenu.blockEntity);
            assertEquals(menu.f_38840_, clientMenu.f_38840_);
        }

        BlockPos wet = new BlockPos(nextX += 4, 64, 0);
        // The position is first set to another block with update flag 3. The table placed there
        // then reports the boolean property as true and keeps a fluid, which the last check here
        // confirms.
        level.m_7731_(wet, Blocks.f_49990_.m_49966_(), 3);
        placeTable(BlockInit.OAK_BINDING_TABLE.get(), wet);
        assertTrue(level.m_8055_(wet).m_61143_(BlockStateProperties.f_61362_));
        assertSame(Fluids.f_76193_, level.m_6425_(wet).m_76152_());
        assertTrue(level.m_6425_(wet).m_76170_());

        BlockState state = level.m_8055_(wet);
        // The bounding box spans the full block width and 15/16 of its height, and the shape is
        // built from 5 boxes.
        AABB bounds = state.m_60734_().m_5940_(state, level, wet, CollisionContext.m_82749_()).m_83215_();
        assertEquals(new AABB(0, 0, 0, 1, 15 / 16.0, 1), bounds);
        assertEquals(5, state.m_60734_().m_5940_(state, level, wet, CollisionContext.m_82749_()).m_83299_().size());
    }

    @Test
    void usingOnTheClientOpensNothingAndATableWithoutItsEntityThrows() {
        // A separate client level and player. Using the table there returns SUCCESS and leaves the
        // player without a menu.
        ClientLevel clientLevel = new ClientLevel();
        LocalPlayer clientPlayer = new LocalPlayer(clientLevel);
        BlockPos pos = new BlockPos(0, 64, 0);
        clientLevel.m_7731_(pos, BlockInit.ACACIA_BINDING_TABLE.get().m_49966_(), 3);
        assertEquals(InteractionResult.SUCCESS, clientLevel.m_8055_(pos).m_60664_(clientLevel, clientPlayer, InteractionHand.MAIN_HAND, TestGame.hit(pos)));
        assertNull(clientPlayer.f_36096_);

        BlockPos bare = new BlockPos(nextX += 4, 64, 0);
        ServerPlayer player = placeTable(BlockInit.BIRCH_BINDING_TABLE.get(), bare);
        // Only the block entity is removed and the block stays, so the use finds no container
        // provider and throws.
        level.m_46747_(bare);
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> level.m_8055_(bare).m_60664_(level, player, InteractionHand.MAIN_HAND, TestGame.hit(bare)));
        assertEquals("Container provider is missing!", thrown.getMessage());
    }

    @Test
    void menuSlotsShiftClickProgressAndValidity() {
        BlockPos pos = new BlockPos(nextX += 4, 64, 0);
        ServerPlayer player = placeTable(BlockInit.SPRUCE_BINDING_TABLE.get(), pos);
        AbstractBindingTableMenu menu = open(player, pos);
        ItemStack glue = new ItemStack(ItemInit.ENCHANTED_BOOK_GLUE.get());
        ItemStack book = new ItemStack(Items.f_42517_);
        ItemStack manuscript = new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get());
        ItemStack diamond = new ItemStack(Items.f_42415_);
        ItemStack fullBook = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(TestGame.enchantment("sharpness"), 1, TestGame.enchantment("smite"), 1, TestGame.enchantment("unbreaking"), 1,
                TestGame.enchantment("mending"), 1, TestGame.enchantment("looting"), 1), fullBook);
        ItemStack oneEnchantment = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(TestGame.enchantment("sharpness"), 1), oneEnchantment);
        List<ItemStack> items = List.of(glue, book, oneEnchantment, fullBook, diamond, manuscript);
        // Rows follow the slots in the slots array (36 glue, 37 book, 38 diamond, 39 first
        // manuscript, 43 output), and columns follow the items. The book slot takes the plain book
        // and the one-enchantment book but refuses the five-enchantment book, which is at the
        // default maximum. Slot 43 takes nothing.
        boolean[][] allowed = {
                {true, false, false, false, false, false},
                {false, true, true, false, false, false},
                {false, false, false, false, true, false},
                {false, false, false, false, false, true},
                {false, false, false, false, false, false}};
        int[] slots = {36, 37, 38, 39, 43};
        for (int s = 0; s < slots.length; s++) {
            for (int i = 0; i < items.size(); i++) {
                assertEquals(allowed[s][i], menu.f_38839_.get(slots[s]).m_5857_(items.get(i)), "slot " + slots[s] + ", item " + i);
            }
        }

        // Inventory slot 9 is menu index 0, so shift-moving index 0 sends its 10 manuscripts to
        // slot 39. Shift-moving 39 sends all 10 back to inventory slot 9.
        player.m_150109_().m_6836_(9, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get(), 10));
        menu.m_7648_(player, 0);
        assertEquals(10, menu.f_38839_.get(39).m_7993_().m_41613_());
        assertTrue(player.m_150109_().m_8020_(9).m_41619_());
        menu.m_7648_(player, 39);
        assertEquals(10, player.m_150109_().m_8020_(9).m_41613_());
        assertFalse(menu.f_38839_.get(39).m_6657_());

        IItemHandlerModifiable handler = TestGame.items(menu.blockEntity);
        handler.setStackInSlot(0, glue);
        handler.setStackInSlot(1, book);
        handler.setStackInSlot(3, manuscript);
        // After 150 ticks, half the default 300, data index 1 reads the total of 300. The scaled
        // progress is 150 * 23 / 300 = 11, truncated from 11.5.
        TestGame.tick(level, 150);
        assertTrue(menu.isCrafting());
        assertFalse(menu.cannotCraft());
        assertEquals(300, menu.data.m_6413_(1));
        assertEquals(150 * 23 / 300, menu.getScaledProgress());

        // The menu is valid in range, invalid 10 blocks east, valid again at the placing spot, and
        // invalid once the block is removed.
        assertTrue(menu.m_6875_(player));
        player.m_6034_(pos.m_123341_() + 10.0, pos.m_123342_(), pos.m_123343_());
        assertFalse(menu.m_6875_(player));
        player.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_() - 1.5);
        assertTrue(menu.m_6875_(player));
        level.m_7471_(pos, false);
        assertFalse(menu.m_6875_(player));
        // Breaking the table dropped its contents at its position.
        List<Item> dropped = level.getEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20185_() == pos.m_123341_() + 0.5
                && e.m_20189_() == pos.m_123343_() + 0.5).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
        // The drops come out in handler slot order: glue, book, manuscript.
        assertEquals(List.of(glue.m_41720_(), book.m_41720_(), manuscript.m_41720_()), dropped);
    }
}
