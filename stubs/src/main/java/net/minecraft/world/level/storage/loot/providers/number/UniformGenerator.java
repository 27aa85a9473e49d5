// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator: a uniform number between two bounds.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public class UniformGenerator implements NumberProvider {
    private final NumberProvider min;
    private final NumberProvider max;

    UniformGenerator(NumberProvider min, NumberProvider max) {
        this.min = min;
        this.max = max;
    }

    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(ConstantValue.m_165692_(min), ConstantValue.m_165692_(max));
    }

    /** Whole numbers are drawn from min to max inclusive. */
    @Override
    public int m_142683_(LootContext context) {
        int low = min.m_142683_(context);
        int high = max.m_142683_(context);
        // A min above max returns min here, while Minecraft's version would throw on the bound
        // that is not positive.
        return low >= high ? low : context.m_230907_().m_216332_(low, high);
    }

    @Override
    public float m_142688_(LootContext context) {
        float low = min.m_142688_(context);
        float high = max.m_142688_(context);
        return low >= high ? low : low + context.m_230907_().m_188501_() * (high - low);
    }
}
