// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: draws no pixels; records each blit with the texture bound.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    /** One textured rectangle drawn: where, from where in the texture, how large. */
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    private static final List<Blit> BLITS = new ArrayList<>();
    private static ResourceLocation texture;

    /** Shader and colour only matter for pixels, which the stand-in doesn't draw. */
    public static void m_157427_(Supplier<ShaderInstance> shaderSupplier) {
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    /** Binds a texture; like the game's texture manager, it must exist in the resources. */
    public static void m_157456_(int unit, ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        if (RenderSystem.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + location + " (" + path + ")");
        }
        // The unit argument is ignored here; the game's RenderSystem keeps one texture per unit.
        texture = location;
    }

    public static void recordBlit(int x, int y, int u, int v, int width, int height) {
        BLITS.add(new Blit(texture, x, y, u, v, width, height));
    }

    public static List<Blit> getBlits() {
        return BLITS;
    }
}
