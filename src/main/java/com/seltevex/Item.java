package com.seltevex;

/**
 * A kind of item: how many stack and how much wear it takes.
 */
public class Item {
    protected int maxStackSize = 64;
    protected int maxDamage;

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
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
}
