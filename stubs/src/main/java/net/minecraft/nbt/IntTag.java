// Stand-in for Minecraft's net.minecraft.nbt.IntTag: an int NBT value.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {

    @Override
    public byte m_7060_() {
        return TAG_INT;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }
}
