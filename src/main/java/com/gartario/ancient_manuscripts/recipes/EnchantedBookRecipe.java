/*
 * Defines a crafting recipe that binds manuscripts onto a book with a glue item and yields an
 * Items.f_42690_ stack carrying one randomly rolled enchantment. m_5818_ checks the grid contents
 * and the glue's remaining uses, and records the manuscript count on the glue item. m_5874_
 * recounts the grid, picks a rarity from the manuscript count, rolls an enchantment the input book
 * does not already carry, and writes it to a new stack. The roll is cached per grid object and
 * item snapshot, so repeated m_5874_ calls on an unchanged grid give the same pick.
 */
package com.gartario.ancient_manuscripts.recipes;

import com.google.common.collect.ImmutableMap;
import com.gartario.ancient_manuscripts.config.AMConfig;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.init.RecipeInit;
import com.gartario.ancient_manuscripts.items.EnchantedBookGlueItem;
import com.gartario.ancient_manuscripts.utilities.EnchantmentUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class EnchantedBookRecipe extends CustomRecipe {
    /**
     * Both config values are read once when the recipe object is built, so later config changes do
     * not reach an existing instance.
     */
    private final boolean topTierOnlyEnabled = AMConfig.AM_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED.get();
    private final boolean enchantedBooksAllowed = AMConfig.AM_REENCHANTING_ENABLED.get();
    /**
     * Kept for the grid it was rolled for, while that grid holds the same items (diamonds aside).
     * It keeps repeated assemble calls for the same grid on one result instead of rolling again
     * each time; another grid, another book, or the worn glue after a craft rolls again.
     */
    private Enchantment currentEnchantment = null;
    /**
     * Manuscript count, grid object and item snapshot the cached enchantment was rolled for;
     * m_5874_ reuses the roll only when all three still match.
     */
    private int currentPageCount = 0;
    private CraftingContainer currentContainer = null;
    private List<CompoundTag> currentItems = null;

    public EnchantedBookRecipe(ResourceLocation id, CraftingBookCategory craftingCategory) {
        super(id, craftingCategory);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        int bookCount = 0;
        int enchantedBookCount = 0;
        int enchantmentCount = 0;
        ItemStack glueStack = null;
        boolean isValidGlueItem = false;
        int glueCount = 0;
        int diamondCount = 0;
        int manuscriptCount = 0;
        // Any non-empty stack that is not one of the five accepted items makes the grid invalid at
        // once.
        int itemCount = container.m_6643_();
        for(int x = 0; x < itemCount; x++) {
            ItemStack stack = container.m_8020_(x);
            if(!stack.m_41619_()) {
                Item stackItem = stack.m_41720_();
                if(stackItem == Items.f_42517_) {
                    bookCount++;
                }
                else if(enchantedBooksAllowed && stackItem == Items.f_42690_) {
                    enchantedBookCount++;
                    Map<Enchantment, Integer> enchantmentMap = EnchantmentHelper.m_44831_(stack);
                    // Holds the enchantment count of the enchanted book seen; a valid grid has at
                    // most one, so only that book's count is compared to the limit.
                    enchantmentCount = enchantmentMap.size();
                }
                else if(stackItem == ItemInit.ENCHANTED_BOOK_GLUE.get()) {
                    glueStack = stack;
                    glueCount++;
                }
                else if(stackItem == ItemInit.ANCIENT_MANUSCRIPT.get()) {
                    manuscriptCount++;
                }
                else if(stackItem == Items.f_42415_) {
                    diamondCount++;
                }
                else {
                    return false;
                }
            }
        }
        // The glue must have enough durability left to bind every manuscript
        if(glueStack != null && glueCount == 1) {
            // Remaining uses are durability minus damage, e.g. durability 10 and damage 8 leave 2,
            // so a grid with 3 manuscripts fails here.
            int glueDurability = glueStack.m_41776_();
            int glueDamage = glueStack.m_41773_();
            if((glueDurability - glueDamage) >= manuscriptCount) {
                isValidGlueItem = true;
                // damageAmount lives on the shared glue Item, not on the stack, so it holds the
                // manuscript count from the latest check that got this far.
                EnchantedBookGlueItem glueItem = (EnchantedBookGlueItem)glueStack.m_41720_();
                glueItem.damageAmount = manuscriptCount;
            }
        }
        // Needs 1 to 4 manuscripts, exactly one glue with enough uses left, and at most one
        // diamond. It also needs either one plain book or one enchanted book carrying fewer than the
        // configured maximum of enchantments, but not both.
        return manuscriptCount > 0 && manuscriptCount <= 4 && (bookCount == 1 && enchantedBookCount == 0 || bookCount == 0 && enchantedBookCount == 1 && enchantmentCount < AMConfig.AM_MAX_BOOK_ENCHANTS.get()) && isValidGlueItem && diamondCount <= 1;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container) {
        ItemStack bookStack = new ItemStack(Items.f_42690_);
        ItemStack enchantedBook = null;
        int manuscriptCount = 0;
        int diamondCount = 0;
        // Tags of every slot except Items.f_42415_, empty slots included, keep the slot layout;
        // this is the snapshot compared against the cache.
        List<CompoundTag> items = new ArrayList<>();
        int itemCount = container.m_6643_();
        for(int x = 0; x < itemCount; x++) {
            ItemStack stack = container.m_8020_(x);
            Item stackItem = stack.m_41720_();
            if(stackItem != Items.f_42415_) {
                items.add(stack.m_41739_(new CompoundTag()));
            }
            // Only the manuscript test checks m_41619_; empty stacks do not equal the other
            // compared items either, so they fall through uncounted.
            if(!stack.m_41619_() && stackItem == ItemInit.ANCIENT_MANUSCRIPT.get()) {
                manuscriptCount++;
            }
            else if(stackItem == Items.f_42415_) {
                diamondCount++;
            }
            else if(enchantedBooksAllowed && stackItem == Items.f_42690_) {
                // A copy is used, so putting the new enchantment into its map leaves the grid
                // stack unchanged.
                enchantedBook = stack.m_41777_();
            }
        }
        // More manuscripts give a rarer enchantment
        Random rand = new Random();
        Enchantment.Rarity rarity;
        switch(manuscriptCount) {
            case 2:
                // nextInt(2) gives 0 or 1, so this picks index 1 or 2 of the Rarity enum, capped
                // at its last index; with the vanilla order that is UNCOMMON or RARE.
                rarity = Enchantment.Rarity.values()[Math.min(1 + rand.nextInt(2), Enchantment.Rarity.values().length - 1)];
                break;
            case 3:
                rarity = Enchantment.Rarity.RARE;
                break;
            case 4:
                rarity = Enchantment.Rarity.VERY_RARE;
                break;
            default:
                // Reached for one manuscript, giving index 0 or 1 (COMMON or UNCOMMON).
                rarity = Enchantment.Rarity.values()[Math.min(rand.nextInt(2), Enchantment.Rarity.values().length - 1)];
                break;
        }
        Map<Enchantment, Integer> enchantmentMap = null;
        if(enchantedBook != null) {
            enchantmentMap = EnchantmentHelper.m_44831_(enchantedBook);
        }
        // Reuse the last chosen enchantment while the same grid holds the same items
        Enchantment enchantment;
        // A new enchantment is rolled when nothing is cached, or for another grid or any change
        // but the diamonds. Changing just the diamonds keeps the cached pick.
        if(currentEnchantment != null && currentPageCount == manuscriptCount && currentContainer == container && items.equals(currentItems)) {
            enchantment = currentEnchantment;
        }
        else {
            // Passes the input book's enchantments, or null for a plain book; if nothing fits the
            // rarity, the craft yields ItemStack.f_41583_.
            enchantment = EnchantmentUtilities.randomEnchantmentForRarity(rarity, enchantmentMap);
            if(enchantment == null) {
                return ItemStack.f_41583_;
            }
            currentEnchantment = enchantment;
            currentPageCount = manuscriptCount;
            currentContainer = container;
            currentItems = items;
        }
        // A pick the book already carries clears the cache, so the next call rolls again instead
        // of returning f_41583_ repeatedly.
        if(enchantmentMap != null && enchantmentMap.containsKey(enchantment)) {
            currentEnchantment = null;
            return ItemStack.f_41583_;
        }
        int level;
        // A f_42415_ in the grid or the top-tier setting forces the enchantment's m_6586_ level;
        // otherwise a level between m_44702_ and m_6586_ is drawn.
        if(topTierOnlyEnabled || diamondCount > 0) {
            level = enchantment.m_6586_();
        }
        else {
            level = EnchantmentUtilities.getRandomLevel(enchantment.m_44702_(), enchantment.m_6586_());
        }
        if(enchantedBook != null) {
            // The new enchantment is added to the copied book's map, so the result keeps the old
            // enchantments plus the new one.
            enchantmentMap.put(enchantment, level);
            EnchantmentHelper.m_44865_(enchantmentMap, bookStack);
        }
        else {
            EnchantmentHelper.m_44865_(ImmutableMap.of(enchantment, level), bookStack);
        }
        return bookStack;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // The recipe is offered only in grids at least 3 wide and 3 high.
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeInit.RANDOM_ENCHANTED_BOOK.get();
    }
}
