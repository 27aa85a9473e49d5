/*
 * Runs a timed binding recipe on an eight-slot item store: slot 0 holds glue, 1 the book, 2 an
 * optional diamond, 3 to 6 manuscripts and 7 the output. On each server-side update, hasRecipe
 * checks the slots and rolls one enchantment whose rarity follows the manuscript count. Progress
 * then climbs by one per update, and craftItem writes the enchantment onto a new book once
 * progress reaches maxProgress. chosenEnchantment and manuscriptCount are shared across calls so
 * the roll survives between updates, and the handler's change hook clears them when the book or
 * manuscript slots change.
 */
package com.gartario.ancient_manuscripts.blocks.entity.custom;

import com.google.common.collect.ImmutableMap;
import com.gartario.ancient_manuscripts.config.AncientManuscriptsConfigBuilder;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.items.EnchantedBookGlueItem;
import com.gartario.ancient_manuscripts.utilities.EnchantmentUtilities;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class AbstractBindingTableTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    /**
     * These three settings are static, so they are read once when the class is initialised and
     * later config changes are not seen by any table entity.
     */
    private static boolean topTierOnlyEnabled = AncientManuscriptsConfigBuilder.ANCIENT_MANUSCRIPTS_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED.get();
    private static boolean enchantedBooksAllowed = AncientManuscriptsConfigBuilder.ANCIENT_MANUSCRIPTS_REENCHANTING_ENABLED.get();
    private static int maxEnchants = AncientManuscriptsConfigBuilder.ANCIENT_MANUSCRIPTS_MAX_BOOK_ENCHANTS.get();
    private final ItemStackHandler itemHandler = createHandler();

    /**
     * Exposes the same handler through the capability system; getCapability hands it out only for
     * a null side.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    protected IIntArray data;
    protected int progress = 0;
    /**
     * Config seconds times 20 gives the update count; e.g. a 5-second setting gives 100, so
     * craftItem runs on the 100th consecutive valid update. Read per instance at construction, and
     * also writable through data.
     */
    protected int maxProgress = AncientManuscriptsConfigBuilder.ANCIENT_MANUSCRIPTS_CRAFTING_TIME_SECONDS.get() * 20;
    /**
     * 1 while hasRecipe last passed and 0 otherwise, kept as an int so it can be reported through
     * data.
     */
    protected int validRecipe = 0;
    protected Enchantment chosenEnchantment = null;
    /**
     * -1 means no count is cached; hasRecipe stores the number of filled manuscript slots here,
     * and craftItem compares against it before crafting.
     */
    protected int manuscriptCount = -1;

    public AbstractBindingTableTileEntity(TileEntityType<?> type) {
        super(type);
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(8) {
            @Override
            protected void onContentsChanged(int slot) {
                func_70296_d();

                // Changing the book or a manuscript slot drops the rolled enchantment, so the next
                // hasRecipe call rolls afresh; changes to the glue, diamond or output slots keep
                // the current roll.
                if (slot == 1 || (slot >= 3 && slot <= 6)) {
                    manuscriptCount = -1;
                    chosenEnchantment = null;
                }
            }
        };
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Any non-null side falls through to super and does not get this inventory.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && side == null) {
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("gui.ancient_manuscripts.binding_table");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        // Only the inventory and progress are stored, so after loading chosenEnchantment and
        // manuscriptCount start empty: a fresh enchantment is rolled while the saved progress
        // carries on.
        tag.func_218657_a("inventory", itemHandler.serializeNBT());
        tag.func_74768_a("binding_table.progress", progress);

        return saveMetadata(tag);
    }

    private CompoundNBT saveMetadata(CompoundNBT tag) {
        // Lets the superclass add its own fields to the same tag after the inventory and progress.
        super.func_189515_b(tag);
        return tag;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);

        itemHandler.deserializeNBT(tag.func_74775_l("inventory"));
        progress = tag.func_74762_e("binding_table.progress");
    }

    @Override
    public void func_73660_a() {
        // Returns early when field_145850_b.field_72995_K is true, so progress and crafting only
        // run when it is false.
        if (field_145850_b.field_72995_K) { return; }

        if (hasRecipe()) {
            progress++;
            // Clamping pulls progress back to maxProgress even if a larger value came from data or
            // NBT.
            if (progress > maxProgress) {
                progress = maxProgress;
            }
            validRecipe = 1;

            if (progress >= maxProgress) {
                craftItem();
                func_70296_d();
            }
        } else {
            // Any failed check sets progress back to 0, so a craft needs maxProgress unbroken
            // valid updates; func_70296_d is called on every such update.
            validRecipe = 0;
            resetProgress();
            chosenEnchantment = null;
            
            func_70296_d();
        }
    }

    /**
     * Returns true only when glue, a book and at least one manuscript are present, the output slot
     * is empty, an enchantment could be rolled and the glue has one remaining point per
     * manuscript. The roll is made once and reused until the count changes or the slot hook clears
     * it.
     */
    private boolean hasRecipe() {
        ItemStack glueStack = itemHandler.getStackInSlot(0);
        ItemStack bookStack = itemHandler.getStackInSlot(1);

        ItemStack outputStack = itemHandler.getStackInSlot(7);
        
        // Emptiness is tested by reference against ItemStack.field_190927_a, and an
        // EMPTY_GLUE_BOTTLE in slot 0 counts as no glue.
        if (glueStack == ItemStack.field_190927_a || glueStack.func_77973_b() == ItemInit.EMPTY_GLUE_BOTTLE.get() || bookStack == ItemStack.field_190927_a || outputStack != ItemStack.field_190927_a) {
            return false;
        }
        
        // Counts any non-field_190927_a stack in slots 3 to 6, whatever its item; craftItem
        // recounts only ANCIENT_MANUSCRIPT items and cancels if the two counts differ.
        int manuscriptCount = 0;
        for (int x = 3; x < 7; x++) {
            ItemStack pageStack = itemHandler.getStackInSlot(x);
            if (pageStack != ItemStack.field_190927_a) {
                manuscriptCount++;
            }
        }

        // Adding or removing a page changes the target rarity, so the old roll is dropped.
        if (this.manuscriptCount != manuscriptCount) {
            this.manuscriptCount = manuscriptCount;
            chosenEnchantment = null;
        }

        if (manuscriptCount == 0) {
            this.manuscriptCount = -1;
            chosenEnchantment = null;
            return false;
        }

        int enchantmentCount = 0;

        // With re-enchanting disabled, an Items.field_151134_bR stack in slot 1 is refused.
        if (!enchantedBooksAllowed && bookStack.func_77973_b() == Items.field_151134_bR) {
            this.manuscriptCount = -1;
            chosenEnchantment = null;
            return false;
        }

        Enchantment.Rarity rarity = getRarityForManuscriptCount(manuscriptCount);

        if (bookStack.func_77973_b() == Items.field_151134_bR) {
            Map<Enchantment, Integer> enchantmentMap = EnchantmentHelper.func_82781_a(bookStack);
            enchantmentCount = enchantmentMap.size();
            // A book already holding maxEnchants or more enchantments cannot take another; e.g.
            // with maxEnchants 3, a book with 3 is refused.
            if (enchantmentCount >= maxEnchants) {
                this.manuscriptCount = -1;
                chosenEnchantment = null;
                return false;
            }
            
            if (chosenEnchantment == null) {
                // The book's current enchantment map is passed to the roll, while the plain-book
                // branch below passes null.
                Enchantment enchantment = EnchantmentUtilities.randomEnchantmentForRarity(rarity, enchantmentMap);
                if (enchantment == null) {
                    // Leaving chosenEnchantment null with the count at -1 makes the next update
                    // try the roll again.
                    this.manuscriptCount = -1;
                    return false;
                }

                chosenEnchantment = enchantment;
            }
        } else if (chosenEnchantment == null) {
            Enchantment enchantment = EnchantmentUtilities.randomEnchantmentForRarity(rarity, null);
            if (enchantment == null) {
                this.manuscriptCount = -1;
                return false;
            }

            chosenEnchantment = enchantment;
        }

        if (chosenEnchantment == null) {
            this.manuscriptCount = -1;
            return false;
        }

        boolean isValidGlueItem = false;
        int glueDurability = glueStack.func_77958_k();
        int glueDamage = glueStack.func_77952_i();
        // Each manuscript needs one glue point: glueDurability 8 with glueDamage 6 leaves 2,
        // enough for two manuscripts but not three.
        if (glueDurability - glueDamage >= manuscriptCount) {
            isValidGlueItem = true;
        }

        return isValidGlueItem;
    }

    /**
     * Builds a new Items.field_151134_bR stack carrying the rolled enchantment, plus the input
     * book's enchantments when re-enchanting is on. It then consumes one book, one glue point per
     * manuscript, one item from each manuscript slot and possibly the diamond.
     */
    private void craftItem() {
        ItemStack outputBookStack = new ItemStack(Items.field_151134_bR);
        ItemStack inputBookStack = itemHandler.getStackInSlot(1);
        
        ItemStack enchantedBook = null;
        Enchantment storedEnchantment = chosenEnchantment;

        Item bookItem = inputBookStack.func_77973_b();
        if (enchantedBooksAllowed && bookItem == Items.field_151134_bR) {
            enchantedBook = inputBookStack.func_77946_l();
        }

        int manuscriptCount = 0;

        boolean hasDiamond = itemHandler.getStackInSlot(2).func_77973_b() == Items.field_151045_i;

        for (int x = 3; x < 7; x++) {
            ItemStack pageStack = itemHandler.getStackInSlot(x);
            if (pageStack.func_77973_b() == ItemInit.ANCIENT_MANUSCRIPT.get()) {
                manuscriptCount++;
            }
        }

        // If the count differs from the one cached by hasRecipe, or no roll is held, the craft is
        // cancelled: progress returns to 0 and nothing is consumed.
        if (this.manuscriptCount != manuscriptCount || storedEnchantment == null) {
            chosenEnchantment = null;
            resetProgress();
            return;
        }

        Map<Enchantment, Integer> enchantmentMap = null;
        if (enchantedBook != null) {
            enchantmentMap = EnchantmentHelper.func_82781_a(enchantedBook);
        }

        int level;
        // With the top-tier setting or a diamond in slot 2, the level is func_77325_b(); otherwise
        // getRandomLevel picks it from func_77319_d() and func_77325_b().
        if (topTierOnlyEnabled || hasDiamond) {
            level = storedEnchantment.func_77325_b();
        } else {
            level = EnchantmentUtilities.getRandomLevel(storedEnchantment.func_77319_d(), storedEnchantment.func_77325_b());
        }
        // The diamond is taken only when func_77325_b() exceeds 1; when that value is 1, the
        // diamond stays in slot 2.
        boolean shouldTakeDiamond = storedEnchantment.func_77325_b() > 1;

        if (enchantedBook != null) {
            // put replaces the level if the book already had this enchantment, so the rolled level
            // wins.
            enchantmentMap.put(storedEnchantment, level);
            EnchantmentHelper.func_82782_a(enchantmentMap, outputBookStack);
        } else {
            EnchantmentHelper.func_82782_a(ImmutableMap.of(storedEnchantment, level), outputBookStack);
        }

        ItemStack glueStack = itemHandler.getStackInSlot(0);
        // Damages the glue by the manuscript count; e.g. 3 manuscripts add 3 damage.
        glueStack.func_96631_a(manuscriptCount, new Random(), null);
        EnchantedBookGlueItem glueItem = (EnchantedBookGlueItem) glueStack.func_77973_b();
        // Glue damaged to exactly its max is swapped for an EMPTY_GLUE_BOTTLE, which hasRecipe
        // treats as missing glue.
        if (glueItem.getDamage(glueStack) == glueItem.getMaxDamage(glueStack)) {
            itemHandler.extractItem(0, 1, false);
            itemHandler.setStackInSlot(0, new ItemStack(ItemInit.EMPTY_GLUE_BOTTLE.get()));
        }
        
        itemHandler.setStackInSlot(7, outputBookStack);
        itemHandler.extractItem(1, 1, false);

        if (hasDiamond && shouldTakeDiamond) {
            itemHandler.extractItem(2, 1, false);
        }

        // Only ANCIENT_MANUSCRIPT stacks lose one item; these extractions also fire the slot hook,
        // which clears the cached roll.
        for (int x = 3; x < 7; x++) {
            ItemStack pageStack = itemHandler.getStackInSlot(x);
            if (pageStack.func_77973_b() == ItemInit.ANCIENT_MANUSCRIPT.get()) {
                itemHandler.extractItem(x, 1, false);
            }
        }

        // Clears the shared state so the next recipe starts with a fresh count and roll.
        resetProgress();
        chosenEnchantment = null;
        this.manuscriptCount = -1;
    }

    private void resetProgress() {
        this.progress = 0;
    }

    /**
     * A count of 2 gives UNCOMMON, 3 RARE and 4 VERY_RARE; 1 or any other count stays COMMON.
     * hasRecipe only calls this with 1 to 4.
     */
    private Enchantment.Rarity getRarityForManuscriptCount(int count) {
        Enchantment.Rarity rarity = Enchantment.Rarity.COMMON;
        switch (count) {
            case 2: rarity = Enchantment.Rarity.UNCOMMON;
                    break;
            case 3: rarity = Enchantment.Rarity.RARE;
                    break;
            case 4: rarity = Enchantment.Rarity.VERY_RARE;
                    break;
        }

        return rarity;
    }

    /**
     * Copies every slot into a plain Inventory of the same size so the stacks can be passed to
     * InventoryHelper.func_180175_a with field_145850_b and field_174879_c.
     */
    public void drops() {
        int slotCount = itemHandler.getSlots();
        Inventory inventory = new Inventory(slotCount);

        for (int i = 0; i < slotCount; i++) {
            inventory.func_70299_a(i, itemHandler.getStackInSlot(i));
        }

        InventoryHelper.func_180175_a(field_145850_b, field_174879_c, inventory);
    }

    @Override
    public Container createMenu(int windowId, PlayerInventory inventory, PlayerEntity player) {
        return null;
    }
}
