// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: the extra data a menu opens with, in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Long> longs = new ArrayDeque<>();

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        longs.addLast(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() {
        // Reading past the end throws NoSuchElementException here, not Netty's
        // IndexOutOfBoundsException.
        return BlockPos.m_122022_(longs.removeFirst());
    }
}
