// Stand-in for Minecraft's net.minecraft.server.Bootstrap: registers the vanilla content before mods load.
package net.minecraft.server;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean isBootstrapped;

    /**
     * Here this only initializes these content classes, while Minecraft's also sets up and checks
     * its registries.
     */
    public static synchronized void m_135870_() {
        if (!isBootstrapped) {
            isBootstrapped = true;
            for (Class<?> content : new Class<?>[]{Blocks.class, Items.class, Enchantments.class, VillagerProfession.class}) {
                try {
                    Class.forName(content.getName(), true, content.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
