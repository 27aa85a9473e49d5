// Stand-in for Minecraft's net.minecraft.nbt.ShortTag: a short NBT value.
package net.minecraft.nbt;

public record ShortTag(short value) implements Tag {

    @Override
    public byte m_7060_() {
        return TAG_SHORT;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }
}
