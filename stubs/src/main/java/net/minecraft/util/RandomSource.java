// Stand-in for Minecraft's net.minecraft.util.RandomSource: a random source, on java.util.Random.
package net.minecraft.util;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public interface RandomSource {
    static RandomSource m_216327_() {
        return m_216335_(ThreadLocalRandom.current().nextLong());
    }

    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float m_188501_() {
                return random.nextFloat();
            }
        };
    }

    int m_188503_(int bound);

    float m_188501_();

    default int m_216332_(int min, int max) {
        return m_188503_(max - min + 1) + min;
    }
}
