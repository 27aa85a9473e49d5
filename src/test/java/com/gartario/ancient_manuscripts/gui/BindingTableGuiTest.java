/*
 * Renders the client-side binding table screen and compares the recorded blits and drawn text with
 * the expected texture regions. open places and uses a table so that the client screen exists.
 * render clears the recorders before each draw so that only that frame's calls come back, and blit
 * and slotYs build the expected values. The shared level runs with a 5-second crafting time, which
 * the arrow test counts through.
 */
package com.gartario.ancient_manuscripts.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gartario.ancient_manuscripts.TestGame;
import com.gartario.ancient_manuscripts.init.BlockInit;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.systems.RenderSystem.Blit;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font.DrawnText;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BindingTableGuiTest {
    // (427 - 176) / 2, (240 - 168) / 2 on the stand-in's 427x240 gui
    static final int I = 125, J = 36;
    static ServerLevel level;

    @BeforeAll
    static void start() {
        // Five seconds is 100 ticks, the length the arrow test steps through.
        level = TestGame.level(TestGame.start("screen", "[crafting_options]\ncraftingTimeInSeconds = 5\n"));
    }

    /** A player places an oak table at pos and uses it; the client's screen. */
    static BindingTableGui open(ServerLevel level, BlockPos pos) {
        // The player stands two blocks south facing 180, so both the placement and the use hit
        // pos.
        ServerPlayer player = TestGame.player(level, pos.m_123341_() + .5, pos.m_123342_(), pos.m_123343_() + 2, 180);
        TestGame.place(player, BlockInit.OAK_BINDING_TABLE.get(), pos);
        level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, TestGame.hit(pos));
        return (BindingTableGui) Minecraft.m_91087_().f_91080_;
    }

    /**
     * Both recorders are cleared first because they build up across draws. The copy keeps the
     * returned list fixed when a later render clears it again.
     */
    static List<Blit> render(BindingTableGui screen) {
        RenderSystem.getBlits().clear();
        Minecraft.m_91087_().f_91062_.getDrawn().clear();
        screen.m_86412_(new PoseStack(), 0, 0, 0f);
        return List.copyOf(RenderSystem.getBlits());
    }

    static Blit blit(int x, int y, int u, int v, int w, int h) {
        return new Blit(new ResourceLocation("ancient_manuscripts", "textures/gui/binding_table_gui.png"), x, y, u, v, w, h);
    }

    /**
     * The table's slots start at menu index 36; this reads the y of the first n of them.
     */
    static List<Integer> slotYs(BindingTableGui screen, int n) {
        return screen.getRenderedSlots().subList(36, 36 + n).stream().map(s -> s.f_40221_).toList();
    }

    @Test
    void drawsLabelsBackgroundDiamondStripAndCantCraftMarkOnEmptyTable() {
        BindingTableGui screen = open(level, new BlockPos(0, 64, 0));
        // An empty table draws the 176x168 background, the 18x56 strip of three slot frames and
        // the 15x15 cannot-craft mark at (I + 107, J + 37). The arrow test expects the same mark
        // again at its end.
        assertEquals(List.of(blit(I, J, 0, 0, 176, 168), blit(I + 25, J + 16, 176, 32, 18, 56), blit(I + 107, J + 37, 176, 17, 15, 15)), render(screen));
        assertEquals(List.of(new DrawnText("Binding Table", 8, 5, 4210752), new DrawnText("Inventory", 8, 75, 4210752)), Minecraft.m_91087_().f_91062_.getDrawn());
        // glue, book and diamond slots sit in the strip's three frames (slot y = frame y + 1, topPos = J + 1)
        assertEquals(List.of(16, 35, 54), slotYs(screen, 3));
    }

    @Test
    void arrowFollowsSyncedProgressAndNeitherIsDrawnOnTheFinishingTick() {
        BlockPos pos = new BlockPos(20, 64, 0);
        BindingTableGui screen = open(level, pos);
        IItemHandler handler = level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER).orElseThrow();
        handler.insertItem(0, new ItemStack(ItemInit.ENCHANTED_BOOK_GLUE.get()), false);
        handler.insertItem(1, new ItemStack(Items.f_42517_), false);
        handler.insertItem(3, new ItemStack(ItemInit.ANCIENT_MANUSCRIPT.get()), false);
        // Each loop runs one server tick and then renders, and tick 101 goes one past the 100-tick
        // craft.
        for (int tick = 1; tick <= 101; tick++) {
            level.m_8793_(() -> true);
            List<Blit> blits = render(screen);
            if (tick == 50) {
                // At tick 50 of 100 the arrow is 50 * 23 / 100 = 11 pixels wide, since integer
                // division truncates 11.5. It is the only blit after the background and strip, so
                // no mark is drawn.
                assertEquals(List.of(blit(I + 103, J + 37, 176, 0, 11, 16)), blits.subList(2, blits.size()));
            } else if (tick == 100) {
                // the book is bound: progress back to 0 while the recipe flag still reads 1
                assertEquals(Items.f_42690_, handler.getStackInSlot(7).m_41720_());
                // Only the background and strip remain: there is no arrow at progress 0 and no
                // mark.
                assertEquals(2, blits.size());
            }
        }
        // the full output slot leaves no valid recipe
        assertEquals(blit(I + 107, J + 37, 176, 17, 15, 15), render(screen).get(2));
    }
}
