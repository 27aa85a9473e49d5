// Stand-in for Minecraft's net.minecraft.client.renderer.ShaderInstance: a shader, by name only.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
