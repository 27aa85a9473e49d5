// Stand-in for Minecraft's net.minecraft.nbt.StringTag: a string NBT value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {

    @Override
    public byte m_7060_() {
        return TAG_STRING;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }
}
