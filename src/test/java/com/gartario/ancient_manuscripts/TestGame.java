package com.gartario.ancient_manuscripts;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.gartario.ancient_manuscripts.blocks.entity.custom.AbstractBindingTableBlockEntity;
import com.gartario.ancient_manuscripts.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Starts the game on the stand-in for a test class (one per JVM), and the player actions the tests share.
 */
public final class TestGame {
    private TestGame() {
    }

    /**
     * Starts the game as a client in target/run-name, after writing configToml (TOML text; empty for all
     * defaults) as the mod's config file.
     */
    public static ModLoader start(String name, String configToml) {
        // Each name gets its own directory under target, so runs keep separate configs and worlds.
        Path gameDir = Paths.get("target", "run-" + name).toAbsolutePath();
        try {
            // The file is written before start because the mod's constructor loads it; an empty
            // string still leaves a file.
            Path config = Files.createDirectories(gameDir.resolve("config")).resolve("ancient_manuscripts-common.toml");
            Files.writeString(config, configToml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("forge.gameDir", gameDir.toString());
        return ModLoader.start(Dist.CLIENT);
    }

    public static ServerLevel level(ModLoader loader) {
        return loader.getServer().m_129783_();
    }

    /** A player standing at x, y, z facing yaw (0 south, 90 west, 180 north, 270 east). */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z, float yaw) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        player.m_146922_(yaw);
        level.m_7967_(player);
        return player;
    }

    /** The player right-clicks pos (air or water, which placing replaces) holding the block's item. */
    public static InteractionResult place(ServerPlayer player, Block block, BlockPos pos) {
        // This overwrites whatever the player was holding.
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, new ItemStack(block));
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos)));
    }

    /** An oak table set at pos as the game sets a block, and its block entity. */
    public static AbstractBindingTableBlockEntity table(ServerLevel level, BlockPos pos) {
        level.m_7731_(pos, BlockInit.OAK_BINDING_TABLE.get().m_49966_(), 3);
        // The cast holds only while the oak table's block entity is a binding table one.
        return (AbstractBindingTableBlockEntity) level.m_7702_(pos);
    }

    /** The table's slots: 0 glue, 1 book, 2 diamond, 3 to 6 manuscripts, 7 output. */
    public static IItemHandlerModifiable items(BlockEntity table) {
        // The cast lets tests set stacks directly; it throws when the capability is absent.
        return (IItemHandlerModifiable) table.getCapability(ForgeCapabilities.ITEM_HANDLER).orElseThrow();
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.m_8793_(() -> true);
        }
    }

    /**
     * A bare name like "sharpness" falls in the minecraft namespace; other mods' enchantments need
     * "mod:name".
     */
    public static Enchantment enchantment(String name) {
        return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(name));
    }

    public static BlockHitResult hit(BlockPos pos) {
        // The hit point is pos's lower corner with the UP face; place relies on pos itself being
        // replaceable.
        return new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Direction.UP, pos, false);
    }
}
