package com.seltevex;

/**
 * A count of one item, with its wear, metadata and tag.
 */
public class ItemStack {
    public int count;
    private final Item item;
    private int itemDamage;
    private int metadata;
    private Tag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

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

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.count, this.metadata);
        copy.itemDamage = this.itemDamage;
        copy.tag = this.tag == null ? null : this.tag.copy();
        return copy;
    }

    // Wears the item down; past its maximum damage one item of the stack breaks.
    public void damage(int amount, Player player, long key) {
        if (!this.item.isDamageable()) {
            return;
        }
        this.itemDamage += amount;
        if (this.itemDamage > this.item.getMaxDamage()) {
            --this.count;
            if (this.count < 0) {
                this.count = 0;
            }
            this.itemDamage = 0;
        }
    }
}
