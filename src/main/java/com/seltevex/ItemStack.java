/*
 * Holds an item with a mutable count, wear, metadata, tag and an optional dye colour. stacksWith
 * decides whether two stacks may merge. copy gives an independent stack, with the tag copied too.
 * damage wears the item and takes one item from the count when the wear passes the item's limit.
 */
package com.seltevex;

/**
 * A count of one item, with its wear, metadata and tag.
 */
public class ItemStack {
    /**
     * Public and changed in place, for example by mergeStack.
     */
    public int count;
    private final Item item;
    private int itemDamage;
    private int metadata;
    private Tag tag;
    // The colour a dyed armour piece carries (Layer), or null when undyed.
    Integer color;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    /**
     * The shorter constructors pass a count of 1 and metadata 0.
     */
    public ItemStack(Item item, int count, int metadata) {
        this.item = item;
        this.count = count;
        this.metadata = metadata;
    }

    public Item getItem() {
        return this.item;
    }

    public Item getType() {
        return this.getItem();
    }

    public int getCount() {
        return this.count;
    }

    public int getMetadata() {
        return this.metadata;
    }

    public int getItemDamage() {
        return this.itemDamage;
    }

    public Tag getTag() {
        return this.tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public int getMaxStackSize() {
        return this.item.getItemStackLimit();
    }

    // Whether the two can share a slot: the same item, metadata, tag and colour.
    public boolean stacksWith(ItemStack other) {
        return this.item == other.item && this.metadata == other.metadata && java.util.Objects.equals(this.tag, other.tag)
                && java.util.Objects.equals(this.color, other.color);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.count, this.metadata);
        copy.itemDamage = this.itemDamage;
        copy.tag = this.tag == null ? null : this.tag.copy();
        // Integer is immutable, so sharing the colour is enough.
        copy.color = this.color;
        return copy;
    }

    // Reports that the player took amount of this stack from a crafting or smelting result.
    public void onCrafting(World world, Player player, int amount, long key) {
        this.item.onCreated(this, world, player, amount, key);
    }

    // Wears the item down; past its maximum damage one item of the stack breaks.
    public void damage(int amount, Player player, long key) {
        // Items with no maximum damage never wear.
        if (!this.item.isDamageable()) {
            return;
        }
        this.itemDamage += amount;
        // For example, max 25, damage 20 and amount 10 make 30, which is past 25: the count drops
        // by one and the damage resets to 0.
        if (this.itemDamage > this.item.getMaxDamage()) {
            --this.count;
            if (this.count < 0) {
                // The count never goes below 0.
                this.count = 0;
            }
            this.itemDamage = 0;
        }
    }
}
