/*
 * Backs slots with a fixed-size stack array and a fixed-size int property array, both sized at
 * construction; indexes outside them throw ArrayIndexOutOfBoundsException.
 */
package com.seltevex;

/**
 * An inventory slots sit on: a row of stacks and a few numbered properties (such as a furnace's
 * burn and cook times).
 */
public class SourceSlots {
    public final ItemStack[] items;
    private final int[] properties;

    public SourceSlots(int size, int propertyCount) {
        this.items = new ItemStack[size];
        this.properties = new int[propertyCount];
    }

    public int size() {
        return this.items.length;
    }

    public ItemStack getStack(int index) {
        return this.items[index];
    }

    /**
     * Stores the reference as given; null empties the slot.
     */
    public void setStack(int index, ItemStack stack, long key) {
        this.items[index] = stack;
    }

    // Takes up to count items out of a slot, clearing the slot when all are taken.
    public ItemStack extract(int index, int count, long key) {
        ItemStack stack = this.items[index];
        // A null slot gives null; asking for at least the whole stack hands back that same object
        // and empties the slot.
        if (stack == null || stack.count <= count) {
            this.items[index] = null;
            return stack;
        }
        // Otherwise the stack is split: with 10 held and 3 asked for, a copy of count 3 is
        // returned and 7 stay.
        ItemStack part = stack.copy();
        part.count = count;
        stack.count -= count;
        return part;
    }

    public int getProperty(int id) {
        return this.properties[id];
    }

    public void setProperty(int id, int value) {
        this.properties[id] = value;
    }

    // A plain inventory can be used by any player.
    public boolean isUsableBy(Player player) {
        return true;
    }
}
