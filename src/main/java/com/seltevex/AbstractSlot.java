/*
 * A view of one index of a SourceSlots. Reads, writes and extraction all pass straight to that
 * inventory, so a slot holds no copy of its own. onStackChanged works out how much was moved out
 * and hands that amount to addAmount. Subclasses override the empty hooks: markChanged, accepts,
 * the stack limit, addAmount, flush and onTake.
 */
package com.seltevex;

/**
 * A slot of a container: one index of an inventory, drawn at x, y.
 */
public class AbstractSlot {
    private final SourceSlots source;
    private final int index;
    public final int x;
    public final int y;

    public AbstractSlot(SourceSlots source, int index, int x, int y) {
        this.source = source;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public ItemStack getStack() {
        return this.source.getStack(this.index);
    }

    public boolean hasStack() {
        return this.getStack() != null;
    }

    public void setStack(ItemStack stack, long key) {
        this.source.setStack(this.index, stack, key);
        // Runs after the write, so an override sees the new stack.
        this.markChanged(key);
    }

    // The stack was changed in place. Slots read through to their inventory, so nothing is cached.
    public void markChanged(long key) {
    }

    public boolean accepts(ItemStack stack, long key) {
        return true;
    }

    public int getStackLimit() {
        // The slot's own cap; mergeStack uses the smaller of this and the item's stack size.
        return 64;
    }

    public ItemStack extract(int count, long key) {
        return this.source.extract(this.index, count, key);
    }

    // after is what is left of before once part of it was moved out; the moved amount is reported.
    public void onStackChanged(ItemStack after, ItemStack before, long key) {
        if (after != null && before != null && after.getItem() == before.getItem()) {
            // For example, before 10 and after 7 gives 3 moved, and addAmount gets the before
            // stack with 3. If the items differ, or either stack is null, nothing is reported.
            int moved = before.count - after.count;
            if (moved > 0) {
                this.addAmount(before, moved, key);
            }
        }
    }

    // Result slots count what was taken from them and report it in flush.
    protected void addAmount(ItemStack stack, int amount, long key) {
    }

    protected void flush(ItemStack stack, long key) {
    }

    public void onTake(Player player, ItemStack stack, long key) {
        this.markChanged(key);
    }
}
