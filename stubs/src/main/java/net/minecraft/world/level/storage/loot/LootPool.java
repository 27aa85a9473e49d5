// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool: rolls, conditions and weighted entries, with Forge's pool name.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final String name;
    private final NumberProvider rolls;
    private final List<LootItemCondition> conditions;
    private final List<LootPoolEntryContainer> entries;

    LootPool(String name, NumberProvider rolls, List<LootItemCondition> conditions, List<LootPoolEntryContainer> entries) {
        this.name = name;
        this.rolls = rolls;
        this.conditions = List.copyOf(conditions);
        this.entries = List.copyOf(entries);
    }

    public String getName() {
        return name;
    }

    /** Nothing unless every condition passes; then each roll picks one entry by weight. */
    public void m_79053_(Consumer<ItemStack> output, LootContext context) {
        if (!conditions.stream().allMatch(c -> c.test(context))) {
            return;
        }
        // Unlike Minecraft, no bonus rolls are added for luck, and entry weights ignore quality.
        int count = rolls.m_142683_(context);
        int totalWeight = entries.stream().mapToInt(LootPoolEntryContainer::getWeight).sum();
        for (int roll = 0; roll < count && totalWeight > 0; roll++) {
            int pick = context.m_230907_().m_188503_(totalWeight);
            for (LootPoolEntryContainer entry : entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    // Stacks go straight to output, while Minecraft would first apply the pool's
                    // own functions, which this stub lacks.
                    entry.createItemStack(output, context);
                    break;
                }
            }
        }
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private NumberProvider rolls = ConstantValue.m_165692_(1);
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(name, rolls, conditions, entries);
        }
    }
}
