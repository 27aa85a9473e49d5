// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability: the name of a capability type.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
