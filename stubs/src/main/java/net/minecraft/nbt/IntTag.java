// Stand-in for Minecraft's net.minecraft.nbt.IntTag: an int NBT value.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public static IntTag m_128679_(int value) {
        return new IntTag(value);
    }

    @Override
    public byte m_7060_() {
        return TAG_INT;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }
}
