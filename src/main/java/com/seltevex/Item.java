/*
 * Describes one kind of item through settings chained at construction: stack size, wear, brewing
 * use and a container item. fromBlock gives each block type one shared item, made on its first
 * request.
 */
package com.seltevex;

import java.util.HashMap;
import java.util.Map;

/**
 * A kind of item: how many stack and how much wear it takes.
 */
public class Item {
    private static final Map<BlockType, Item> BLOCK_ITEMS = new HashMap<>();

    protected int maxStackSize = 64;
    protected int maxDamage;
    private boolean ingredient;
    private Item containerItem;

    // The item a block is held as; each block type has one.
    public static Item fromBlock(BlockType block) {
        // computeIfAbsent makes the item only once, so later calls for the same block return the
        // same instance.
        return BLOCK_ITEMS.computeIfAbsent(block, b -> new Item());
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        // An item that takes damage is also limited to stacks of one.
        this.maxStackSize = 1;
        return this;
    }

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isDamageable() {
        return this.maxDamage > 0;
    }

    // Marks the item as one a brewing stand takes as its ingredient.
    public Item setIngredient() {
        this.ingredient = true;
        return this;
    }

    public boolean isIngredient(ItemStack stack, long key) {
        return this.ingredient;
    }

    // The item left behind in the crafting grid when this one is used up, such as a bucket.
    public Item setContainerItem(Item containerItem) {
        this.containerItem = containerItem;
        return this;
    }

    public boolean isDyeable() {
        // True exactly when a container item was set; getDyedItem returns that same item.
        return this.containerItem != null;
    }

    public Item getDyedItem() {
        return this.containerItem;
    }

    // Called when a player takes a crafted or smelted stack of this item; amount is how many.
    public void onCreated(ItemStack stack, World world, Player player, int amount, long key) {
    }

    /**
     * What a tool is made of.
     */
    public enum ToolMaterial {
        WOOD, STONE, IRON, DIAMOND, GOLD
    }
}
