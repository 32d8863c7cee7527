/*
 * Keeps a container's slot list and a parallel list of the last stack sent for each slot.
 * broadcastChanges compares the two lists to send listeners only what changed. Subclasses
 * implement shift-click in transferStackInSlot, usually with mergeStack. mergeStack first tops up
 * matching stacks and then fills empty slots, taking from the given stack in place.
 */
package com.seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots a player sees when an inventory is open, and the listeners kept in step with them.
 */
public abstract class BaseContainer {
    protected final List<AbstractSlot> slots = new ArrayList<>();
    protected final List<ContainerListener> listeners = new ArrayList<>();
    /**
     * Entry i is a copy of what listeners last got for slot i. addSlot keeps this list the same
     * length as slots.
     */
    private final List<ItemStack> sentStacks = new ArrayList<>();

    protected AbstractSlot addSlot(AbstractSlot slot) {
        this.slots.add(slot);
        // Starts as null, so a slot that begins empty is not sent on the first broadcast.
        this.sentStacks.add(null);
        return slot;
    }

    // A new listener is sent every slot.
    public void addListener(ContainerListener listener, long key) {
        this.listeners.add(listener);
        for (int i = 0; i < this.slots.size(); ++i) {
            // This sends the live stack without updating sentStacks, so the next broadcast may
            // send the same slot again.
            listener.sendSlot(this, i, this.slots.get(i).getStack(), key);
        }
    }

    // Sends every listener each slot whose stack changed since the last call.
    public void broadcastChanges(long key) {
        for (int i = 0; i < this.slots.size(); ++i) {
            ItemStack stack = this.slots.get(i).getStack();
            ItemStack sent = this.sentStacks.get(i);
            // A slot is resent when it went from empty to filled or back, changed kind, or changed
            // count. For example, 3 coal sent and 5 coal now differ by count.
            if (stack == null ? sent != null : sent == null || !sent.stacksWith(stack) || sent.count != stack.count) {
                // Storing a copy means a later in-place change, such as mergeStack raising a
                // count, still differs from what was sent.
                sent = stack == null ? null : stack.copy();
                this.sentStacks.set(i, sent);
                for (ContainerListener listener : this.listeners) {
                    listener.sendSlot(this, i, sent, key);
                }
            }
        }
    }

    public abstract void updateProperty(int id, int value);

    public abstract boolean canInteract(Player player);

    // Shift-click: moves the slot's stack elsewhere in the container; null when nothing moved.
    public abstract ItemStack transferStackInSlot(Player player, int index, long key);

    // Moves the stack into slots start (inclusive) to end (exclusive), last first when reverse:
    // first onto stacks of the same kind up to their limit, then into empty slots. Returns whether
    // anything moved.
    protected boolean mergeStack(ItemStack stack, int start, int end, boolean reverse, long key) {
        boolean moved = false;
        for (int pass = 0; pass < 2; ++pass) {
            // Stops once the stack is used up. The caller's stack is reduced in place, so its
            // count afterwards is what did not fit.
            for (int n = 0; n < end - start && stack.count > 0; ++n) {
                AbstractSlot slot = this.slots.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.getStack();
                // Pass 0 looks only at matching stacks and pass 1 only at empty slots, so a
                // partial stack is topped up before a new one is started.
                if (pass == 0 ? target != null && target.stacksWith(stack) : target == null) {
                    int limit = Math.min(stack.getMaxStackSize(), slot.getStackLimit());
                    // For example, 10 coal offered to a slot holding 60 under a 64 limit moves 4
                    // and leaves 6 for the next slots.
                    int amount = Math.min(stack.count, limit - (target == null ? 0 : target.count));
                    if (amount > 0) {
                        if (target == null) {
                            // The slot gets its own copy, with its own tag, rather than the stack
                            // being reduced.
                            target = stack.copy();
                            target.count = amount;
                            slot.setStack(target, key);
                        } else {
                            target.count += amount;
                            // The stack was changed in place rather than set, so the slot is told
                            // directly.
                            slot.markChanged(key);
                        }
                        stack.count -= amount;
                        moved = true;
                    }
                }
            }
        }
        return moved;
    }
}
