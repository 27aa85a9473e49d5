/*
 * Opens a binding table screen in a game with diamond upgrades disabled. It checks that two
 * separate slot tiles take the place of the three-frame strip and that the glue and book slots
 * line up with them.
 */
package com.gartario.ancient_manuscripts.gui;

import static com.gartario.ancient_manuscripts.gui.BindingTableGuiTest.I;
import static com.gartario.ancient_manuscripts.gui.BindingTableGuiTest.J;
import static com.gartario.ancient_manuscripts.gui.BindingTableGuiTest.blit;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gartario.ancient_manuscripts.TestGame;

import java.util.List;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class BindingTableGuiNoDiamondTest {
    @Test
    void drawsTwoSlotTilesWithTheGlueAndBookSlotsInThem() {
        BindingTableGui screen = BindingTableGuiTest.open(TestGame.level(TestGame.start("screen-no-diamond", "[crafting_options]\nallowDiamondUpgrades = false\n")), new BlockPos(0, 64, 0));
        // subList(1, 3) skips the background blit at index 0. The tiles come from texture rows v
        // 32 and v 51 and sit 18 pixels apart, at J + 26 and J + 44.
        assertEquals(List.of(blit(I + 25, J + 26, 176, 32, 18, 18), blit(I + 25, J + 44, 176, 51, 18, 18)), BindingTableGuiTest.render(screen).subList(1, 3));
        // The slot y values equal the tile offsets, the same 26 and 44 the restricted block entity
        // test reads from the menu.
        assertEquals(List.of(26, 44), BindingTableGuiTest.slotYs(screen, 2));
    }
}
