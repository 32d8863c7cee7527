/*
 * A 36-slot SourceSlots with no properties that tracks its owning player and selected slot, and
 * merges incoming stacks in two passes.
 */
package com.seltevex;

/**
 * A player's own inventory: hotbar slots 0-8 and rows 9-35, with the selected hotbar slot.
 */
public class PlayerHolder extends SourceSlots {
    public final Player player;
    public int selectedSlot;

    public PlayerHolder(Player player) {
        super(36, 0);
        this.player = player;
    }

    // Fills stacks of the same kind first, then empty slots, lowest index first; what does not fit
    // stays in the given stack. Returns whether all of it fit.
    public boolean addItemStack(ItemStack stack, long key) {
        // Pass 0 tops up matching stacks and pass 1 fills empty slots; both stop once stack.count
        // reaches 0. With a maximum of 64, adding 40 when slot 3 holds 50 of the same kind moves
        // 14 into slot 3, then 26 into the first empty slot, and returns true.
        for (int pass = 0; pass < 2; ++pass) {
            for (int i = 0; i < this.items.length && stack.count > 0; ++i) {
                ItemStack held = this.items[i];
                if (pass == 0 ? held != null && held.stacksWith(stack) : held == null) {
                    int moved = Math.min(stack.count, stack.getMaxStackSize() - (held == null ? 0 : held.count));
                    if (held == null) {
                        // An empty slot gets a zero-count copy, so it carries the stack's item
                        // before the amount is added.
                        held = stack.copy();
                        held.count = 0;
                        this.items[i] = held;
                    }
                    held.count += moved;
                    stack.count -= moved;
                }
            }
        }
        return stack.count == 0;
    }
}
