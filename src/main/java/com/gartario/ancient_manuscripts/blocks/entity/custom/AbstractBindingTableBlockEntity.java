package com.gartario.ancient_manuscripts.blocks.entity.custom;

import com.google.common.collect.ImmutableMap;
import com.gartario.ancient_manuscripts.config.AMConfig;
import com.gartario.ancient_manuscripts.gui.AbstractBindingTableMenu;
import com.gartario.ancient_manuscripts.init.ItemInit;
import com.gartario.ancient_manuscripts.init.SoundInit;
import com.gartario.ancient_manuscripts.tags.AMTags;
import com.gartario.ancient_manuscripts.utilities.EnchantmentUtilities;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base block entity for every binding table. It holds eight slots: glue at 0, book at 1, diamond
 * at 2, manuscripts at 3 to 6 and output at 7. Subclasses supply the menu and the synced data.
 */
public class AbstractBindingTableBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * These config values are read once when the class loads, so later config changes do not reach
     * tables until restart.
     */
    private static boolean topTierOnlyEnabled = AMConfig.AM_TOP_TIER_ENCHANTMENTS_ONLY_ENABLED.get();
    private static boolean enchantedBooksAllowed = AMConfig.AM_REENCHANTING_ENABLED.get();
    private static boolean allowDiamondUpgrades = AMConfig.AM_ALLOW_DIAMOND_UPGRADES_ENABLED.get();
    private static int maxEnchants = AMConfig.AM_MAX_BOOK_ENCHANTS.get();
    protected ContainerData data;
    protected int progress = 0;
    /**
     * The config value is in seconds and is turned into ticks at 20 per second, so 5 seconds gives
     * 100 ticks.
     */
    protected int maxProgress = AMConfig.AM_CRAFTING_TIME_SECONDS.get() * 20;
    protected int validRecipe = 0;
    protected Enchantment chosenEnchantment = null;
    /**
     * A value of -1 means no manuscript count has been taken yet. Any count from 0 to 4 then
     * differs from it, so a fresh enchantment is chosen.
     */
    protected int manuscriptCount = -1;
    private final ItemStackHandler itemHandler = new ItemStackHandler(8) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            // Changing the book or any manuscript slot drops the cached enchantment, so the next
            // check rolls a new one. Glue, diamond and output changes keep it.
            if (slot == AbstractBindingTableMenu.BOOK_SLOT || (slot >= 3 && slot <= 6)) {
                manuscriptCount = -1;
                chosenEnchantment = null;
            }
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    public AbstractBindingTableBlockEntity(BlockEntityType<?> type, BlockPos pPos, BlockState pBlockState) {
        super(type, pPos, pBlockState);
    }

    /**
     * The base table opens no menu; each wood subclass overrides this with its own menu.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return null;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("gui.ancient_manuscripts.binding_table");
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The item handler is only exposed for the null (internal) side, so hoppers on any face
        // get the default capability instead.
        if (cap == ForgeCapabilities.ITEM_HANDLER && side == null) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The handler is wrapped here rather than at construction, so the capability stays empty
        // until the entity is loaded.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        // Only the inventory and progress are saved. The chosen enchantment and manuscript count
        // are not, so they are picked again after reload.
        pTag.m_128405_("binding_table.progress", progress);
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
        progress = pTag.m_128451_("binding_table.progress");
    }

    /**
     * Copies every slot into a temporary container so the whole inventory can be spilled at the
     * block position.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void clientTick(Level level, BlockPos blockPos, BlockState blockState, AbstractBindingTableBlockEntity blockEntity) {

    }

    public static <E extends BlockEntity> void serverTick(Level level, BlockPos blockPos, BlockState blockState, AbstractBindingTableBlockEntity blockEntity) {
        blockEntity.tick(level, blockPos, blockState, blockEntity);
    }

    private void tick(Level level, BlockPos pos, BlockState state, AbstractBindingTableBlockEntity blockEntity) {
        if (level.f_46443_) {
            return;
        }

        if (hasRecipe(blockEntity)) {
            // A page-flip sound plays every 40 ticks of progress, starting at progress 0.
            if (blockEntity.progress % 40 == 0) {
                level.m_5594_(null, pos, SoundInit.PAGE_FLIP_SOUND.get(), SoundSource.AMBIENT, 1f, 1f);
            }
            this.progress++;
            // Progress is held at maxProgress, so the craft check below fires exactly on the
            // finishing tick.
            if (this.progress > this.maxProgress) {
                this.progress = this.maxProgress; // Clamp to max if we exceed it
            }
            this.validRecipe = 1;
            if (this.progress >= this.maxProgress) {
                level.m_5594_(null, pos, SoundInit.BOOK_CLOSE_SOUND.get(), SoundSource.AMBIENT, 1f, 1f);
                craftItem(blockEntity);
            }
        } else {
            this.validRecipe = 0;
            resetProgress();
            this.chosenEnchantment = null;
        }
        // Marks the block entity changed every server tick, whether or not anything happened.
        m_155232_(level, pos, state);
    }

    /**
     * Checks whether a craft can run. As a side effect it caches the manuscript count and the
     * randomly chosen enchantment, or clears them.
     */
    private static boolean hasRecipe(AbstractBindingTableBlockEntity entity) {
        ItemStack glueStack = entity.itemHandler.getStackInSlot(AbstractBindingTableMenu.GLUE_SLOT);
        // Stacks are compared by identity with the shared empty stack, so only that exact instance
        // counts as empty.
        boolean validGlue = glueStack != ItemStack.f_41583_ && glueStack.m_41720_() != ItemInit.EMPTY_GLUE_BOTTLE.get();
        boolean hasBook = entity.itemHandler.getStackInSlot(AbstractBindingTableMenu.BOOK_SLOT) != ItemStack.f_41583_;
        boolean hasOutputSpace = entity.itemHandler.getStackInSlot(AbstractBindingTableMenu.RESULT_SLOT) == ItemStack.f_41583_;
        if (validGlue && hasBook && hasOutputSpace) {
            int slotsWithStacks = 0;
            for (int x = 3; x < 7; x++) {
                ItemStack pageStack = entity.itemHandler.getStackInSlot(x);
                if (pageStack != ItemStack.f_41583_) {
                    slotsWithStacks++;
                }
            }
            // A change in the number of filled manuscript slots changes the rarity tier, so the
            // earlier choice is dropped.
            if (entity.manuscriptCount != slotsWithStacks) {
                entity.manuscriptCount = slotsWithStacks;
                entity.chosenEnchantment = null; // Clear chosen enchantment if manuscript count changes
            }
            if (slotsWithStacks == 0) {
                entity.manuscriptCount = -1; // Reset to -1 if no manuscripts are found
                entity.chosenEnchantment = null; // Clear chosen enchantment if no manuscripts are present
                return false;
            }
            int numOfEnchants = 0;
            ItemStack bookStack = entity.itemHandler.getStackInSlot(AbstractBindingTableMenu.BOOK_SLOT);
            // An enchanted book in the book slot is refused when re-enchanting is disabled in the
            // config.
            if(!enchantedBooksAllowed && bookStack.m_41720_() == Items.f_42690_) {
                // Enchanted books are not allowed, reset not crafting
                entity.manuscriptCount = -1;
                entity.chosenEnchantment = null;
                return false;
            }
            // The rarity comes from the number of filled slots (1 to 4), not from the item types
            // in them.
            Enchantment.Rarity rarity = entity.getRarityForManuscriptCount(slotsWithStacks);

            if(bookStack.m_41720_() == Items.f_42690_) {
                // We have an enchanted book, so we need to check how many enchantments it already has
                Map<Enchantment, Integer> enchantmentMap = EnchantmentHelper.m_44831_(bookStack);
                numOfEnchants = enchantmentMap.size();
                // The book already holds the configured maximum number of enchantments. With a
                // maximum of 3, a book with 3 is refused.
                if (numOfEnchants >= maxEnchants) {
                    // We have too many enchantments, so we cannot add any more
                    entity.manuscriptCount = -1;
                    entity.chosenEnchantment = null;
                    return false;
                }
                if (entity.chosenEnchantment == null) {
                    // We don't have a chosen enchantment yet, so we need to pick one based on rarity
                    Enchantment newEnchantment = EnchantmentUtilities.randomEnchantmentForRarity(rarity, enchantmentMap);
                    if (newEnchantment == null) {
                        // We couldn't find a valid enchantment for the rarity, so we should reset
                        entity.manuscriptCount = -1;
                        return false;
                    }
                    entity.chosenEnchantment = newEnchantment;
                }
            } else {
                // We have a regular book, so we can pick a random enchantment based on rarity
                if (entity.chosenEnchantment == null) {
                    Enchantment newEnchantment = EnchantmentUtilities.randomEnchantmentForRarity(rarity, null);
                    if (newEnchantment == null) {
                        // We couldn't find a valid enchantment for the rarity, so we should reset
                        entity.manuscriptCount = -1;
                        return false;
                    }
                    entity.chosenEnchantment = newEnchantment;
                }
            }

            if (entity.chosenEnchantment == null) {
                // We don't have a valid enchantment, so we cannot craft
                entity.manuscriptCount = -1;
                return false;
            }
            int maxDamage = glueStack.m_41776_();
            int currentDamage = glueStack.m_41773_();
            // The glue needs at least one durability point per manuscript. For example, max 64 and
            // damage 62 leaves 2, enough for 2 manuscripts but not 3.
            return maxDamage - currentDamage >= slotsWithStacks;
        }
        return false;
    }

    /**
     * Performs the binding. It only produces output if the manuscripts still match the count
     * cached by hasRecipe; otherwise it just resets.
     */
    private static void craftItem(AbstractBindingTableBlockEntity entity) {
        // Create a new enchanted book with the chosen enchantment
        ItemStack outputBookStack = new ItemStack(Items.f_42690_);
        ItemStack inputBookStack = entity.itemHandler.getStackInSlot(AbstractBindingTableMenu.BOOK_SLOT);
        ItemStack enchantedBook = null;
        Enchantment storedEnchantment = entity.chosenEnchantment;
        Item bookItem = inputBookStack.m_41720_();

        if(enchantedBooksAllowed && bookItem == Items.f_42690_) {
            // We have an enchanted book, so keep a copy to carry over its enchantments
            enchantedBook = inputBookStack.m_41777_();
        }


        // Count the manuscripts and check for a diamond upgrade
        int slotsWithStacks = 0;
        boolean hasDiamond = false;
        if (allowDiamondUpgrades) {
            hasDiamond = entity.itemHandler.getStackInSlot(AbstractBindingTableMenu.DIAMOND_SLOT).m_204117_(Tags.Items.GEMS_DIAMOND);
        }

        for (int x = 3; x < 7; x++) {
            ItemStack pageStack = entity.itemHandler.getStackInSlot(x);
            // Here the slots are counted by manuscript tag, while hasRecipe counted any non-empty
            // slot. A non-manuscript item makes the counts differ and cancels the craft.
            if (pageStack.m_204117_(AMTags.Items.MANUSCRIPT_ITEMS)) {
                slotsWithStacks++;
            }
        }

        if (entity.manuscriptCount == slotsWithStacks && storedEnchantment != null) {
            Map<Enchantment, Integer> enchantmentMap = null;
            if (enchantedBook != null) {
                // If we have an enchanted book, we need to keep the existing enchantments
                enchantmentMap = EnchantmentHelper.m_44831_(enchantedBook);
            }
            // Set the level based on the top-tier config
            int levelOfNewEnchantment;
            // A diamond, or the top-tier config, forces the enchantment's maximum level instead of
            // a random one.
            if (topTierOnlyEnabled || hasDiamond) {
                levelOfNewEnchantment = storedEnchantment.m_6586_();
            } else {
                // Generate a random level between the min and the max level
                levelOfNewEnchantment = EnchantmentUtilities.getRandomLevel(
                    storedEnchantment.m_44702_(), storedEnchantment.m_6586_());
            }

            boolean shouldTakeDiamond = false;
            if (allowDiamondUpgrades) {
                // The diamond is only taken when the enchantment has more than one level, because
                // a single-level enchantment gains nothing from the upgrade.
                shouldTakeDiamond = storedEnchantment.m_6586_() > 1;
            }


            if (enchantedBook != null) {
                // Add the new enchantment to the existing enchantments
                enchantmentMap.put(storedEnchantment, levelOfNewEnchantment);
                // Apply the updated enchantments to the output book stack
                EnchantmentHelper.m_44865_(enchantmentMap, outputBookStack);
            } else {
                // Create a new map with the chosen enchantment and its level
                EnchantmentHelper.m_44865_(ImmutableMap.of(storedEnchantment, levelOfNewEnchantment), outputBookStack);
            }

            // Use up one glue durability per manuscript
            ItemStack glueStack = entity.itemHandler.getStackInSlot(AbstractBindingTableMenu.GLUE_SLOT);
            // Each manuscript costs one glue durability. With a null player, no break event fires.
            glueStack.m_220157_(slotsWithStacks, RandomSource.m_216327_(), null);
            Item glueItem = glueStack.m_41720_();
            // Once the glue reaches full damage, the stack is swapped for an empty bottle, which
            // hasRecipe rejects.
            if (glueItem.getDamage(glueStack) == glueItem.getMaxDamage(glueStack)) {
                // If the glue item is used up, replace it with an empty glue bottle
                entity.itemHandler.extractItem(AbstractBindingTableMenu.GLUE_SLOT, 1, false);
                entity.itemHandler.setStackInSlot(AbstractBindingTableMenu.GLUE_SLOT, new ItemStack(ItemInit.EMPTY_GLUE_BOTTLE.get()));
            }


            // Set the output slot to the new book stack
            entity.itemHandler.setStackInSlot(AbstractBindingTableMenu.RESULT_SLOT, outputBookStack);
            // Remove the input book from the book slot
            entity.itemHandler.extractItem(AbstractBindingTableMenu.BOOK_SLOT, 1, false);
            if (hasDiamond && shouldTakeDiamond) {
                // Remove the diamond from the third slot
                entity.itemHandler.extractItem(AbstractBindingTableMenu.DIAMOND_SLOT, 1, false);
            }
            // Remove the manuscripts from the input slots
            for (int x = 3; x < 7; x++) {
                ItemStack pageStack = entity.itemHandler.getStackInSlot(x);
                if (pageStack.m_204117_(AMTags.Items.MANUSCRIPT_ITEMS)) {
                    // Only tagged manuscripts are consumed, one item from each slot.
                    entity.itemHandler.extractItem(x, 1, false);
                }
            }
            entity.resetProgress();
            entity.chosenEnchantment = null;
            entity.manuscriptCount = -1;
        } else {
            // If we don't have a chosen enchantment or the manuscript count doesn't match, reset the progress
            entity.chosenEnchantment = null;
            entity.resetProgress();
        }
    }
    private void resetProgress() {
        this.progress = 0;
    }

    /**
     * Maps the filled slot count to a rarity: 2 gives UNCOMMON, 3 gives RARE, 4 gives VERY_RARE,
     * and anything else, including 1, gives COMMON.
     */
    private Enchantment.Rarity getRarityForManuscriptCount(int count) {
        Enchantment.Rarity rarity = Enchantment.Rarity.COMMON; // Default rarity

        switch (count) {
            case 4 -> rarity = Enchantment.Rarity.VERY_RARE;
            case 2 -> rarity = Enchantment.Rarity.UNCOMMON;
            case 3 -> rarity = Enchantment.Rarity.RARE;
        }
        return rarity;
    }
}
