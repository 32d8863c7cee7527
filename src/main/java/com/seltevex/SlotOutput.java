/*
 * Counts the items leaving the slot in taken. flush hands that count to the stack's onCrafting
 * once and then resets it to 0.
 */
package com.seltevex;

/**
 * A furnace's output slot: it refuses placed items and reports what the player takes from it.
 */
public class SlotOutput extends SlotInventory {
    private final Player player;
    /**
     * Items taken since the last flush.
     */
    private int taken;

    public SlotOutput(Player player, SourceSlots source, int index, int x, int y) {
        super(source, index, x, y);
        this.player = player;
    }

    @Override
    public boolean accepts(ItemStack stack, long key) {
        return false;
    }

    @Override
    public ItemStack extract(int count, long key) {
        if (this.hasStack()) {
            // Counts what super.extract will take: asking for 10 from a stack of 4 adds 4.
            this.taken += Math.min(count, this.getStack().count);
        }
        return super.extract(count, key);
    }

    @Override
    protected void addAmount(ItemStack stack, int amount, long key) {
        this.taken += amount;
        this.flush(stack, key);
    }

    @Override
    protected void flush(ItemStack stack, long key) {
        // A zero count skips onCrafting but still resets.
        if (this.taken > 0) {
            stack.onCrafting(this.player.world, this.player, this.taken, key);
        }
        this.taken = 0;
    }

    @Override
    public void onTake(Player player, ItemStack stack, long key) {
        // Flushing first reports the count before the base slot's take handling runs.
        this.flush(stack, key);
        super.onTake(player, stack, key);
    }
}
