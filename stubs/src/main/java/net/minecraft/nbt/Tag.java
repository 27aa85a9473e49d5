// Stand-in for Minecraft's net.minecraft.nbt.Tag: one NBT value with its type id.
package net.minecraft.nbt;

public interface Tag {
    int TAG_SHORT = 2;
    int TAG_INT = 3;
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;

    byte m_7060_();

    Tag m_6426_();
}
