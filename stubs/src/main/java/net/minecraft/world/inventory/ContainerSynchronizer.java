// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerSynchronizer: where a server menu sends its changes.
package net.minecraft.world.inventory;

public interface ContainerSynchronizer {
    /**
     * Only data changes; Minecraft's interface also sends initial data, slot changes and the
     * carried stack.
     */
    void m_142145_(AbstractContainerMenu menu, int id, int value);
}
