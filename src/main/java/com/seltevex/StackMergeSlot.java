/*
 * Output slot that refuses insertion and, when its item is taken, consumes the amounts named by
 * the storage's current pair from the two input stacks. Extracted and added counts build up in
 * accumulated until flush passes them to the stack's onCrafting and resets the counter. onTake
 * flushes first, then tries the pair in both slot orders before notifying the listener, recording
 * the stat and writing the changed stacks back.
 */
package com.seltevex;

public class StackMergeSlot extends AbstractSlot {

    private final SlotStorage slots;

    private Player player;

    private int accumulated;

    private final StackListener listener;

    public StackMergeSlot(final Player player, final StackListener listener, final SlotStorage slots, final int index, final int x, final int y) {
        super(slots, index, x, y);
        this.player = player;
        this.listener = listener;
        this.slots = slots;
    }

    @Override
    public boolean accepts(final ItemStack stack, final long token) {
        // The player can never place items into this slot.
        return false;
    }

    @Override
    public ItemStack extract(final int count, final long token) {
        if (hasStack()) {
            // Only what the stack really holds is counted: asking for 10 from a stack of 4 adds 4.
            accumulated += Math.min(count, getStack().count);
        }
        return super.extract(count, token);
    }

    @Override
    protected void addAmount(final ItemStack stack, final int amount, final long token) {
        accumulated += amount;
        // Added amounts are reported at once rather than waiting for the item to be taken.
        flush(stack, token ^ 0x60fd9633f310L);
    }

    @Override
    protected void flush(final ItemStack stack, final long token) {
        stack.onCrafting(player.world, player, accumulated, token ^ 0x3df20d50ef27L);
        accumulated = 0;
    }

    @Override
    public void onTake(final Player player, final ItemStack item, final long token) {
        flush(item, token ^ 0x3436d24e1c6dL);

        final StackPair pair = slots.getStackPair();

        if (pair == null) {
            return;
        }

        final ItemStack stack1 = slots.getStack(0);
        final ItemStack stack2 = slots.getStack(1);

        // Slot 0 is tried as the first stack, then slot 1; if neither order matches, nothing is
        // consumed, no stat is recorded and the stacks are not written back.
        if (!mergeStacks(pair, stack1, stack2)) {
            if (!mergeStacks(pair, stack2, stack1)) {
                return;
            }
        }

        listener.onPairConsumed(pair, token ^ 0x10d257a7d9a9L);
        player.addStat(Stats.itemsTraded, token ^ 0x323313def195L);

        // Stacks used up to zero or below are stored as null instead of empty stacks.
        slots.setStack(0, stack1 == null || stack1.count <= 0 ? null : stack1, token ^ 0x73946b76c2d0L);
        slots.setStack(1, stack2 == null || stack2.count <= 0 ? null : stack2, token ^ 0x73946b76c2d0L);
    }

    // Takes the pair's amounts out of the given stacks when their types match the pair.
    private boolean mergeStacks(final StackPair pair, final ItemStack destStack, final ItemStack srcStack) {
        final ItemStack stack1 = pair.getFirst();
        final ItemStack stack2 = pair.getSecond();

        if (destStack == null) {
            return false;
        } else if (destStack.getType() != stack1.getType()) {
            return false;
        }

        // With pair counts 2 and 1 and matching stacks of 5 and 3, the stacks become 3 and 2; a
        // pair without a second stack matches only when the other slot is empty.
        if (stack2 != null && srcStack != null && stack2.getType() == srcStack.getType()) {
            destStack.count -= stack1.count;
            srcStack.count -= stack2.count;
            return true;
        } else if (stack2 == null && srcStack == null) {
            destStack.count -= stack1.count;
            return true;
        }

        return false;
    }
}
