/*
 * Lays out a container with three single-item slots for potions or glass bottles, a fourth slot
 * for ingredient items, the 27 main-inventory slots and the 9 hotbar slots, and handles
 * shift-click moves between them. transferStackInSlot picks a target slot range from the clicked
 * index and the stack's kind, then asks mergeStack to move it. Property 0 of the source inventory
 * is pushed to listeners when they register and again whenever broadcastChanges sees it differ
 * from the last value sent.
 */
package com.seltevex;

public class PlayerInventoryContainer extends BaseContainer {
    private SourceSlots inventory;

    private final AbstractSlot singleSlot;

    /**
     * Value of property 0 at the previous broadcast, kept so unchanged values are not resent.
     */
    private int lastSyncValue;

    public PlayerInventoryContainer(PlayerHolder playerHolder, SourceSlots inventory) {
        this.inventory = inventory;
        this.addSlot(new ArmorSlot(playerHolder.player, inventory, 0, 56, 46));
        this.addSlot(new ArmorSlot(playerHolder.player, inventory, 1, 79, 53));
        this.addSlot(new ArmorSlot(playerHolder.player, inventory, 2, 102, 46));
        this.singleSlot = this.addSlot(this.new SingleItemSlot(inventory, 3, 79, 17));

        int i;
        int j;
        // Main grid maps row i and column j to inventory index j + i*9 + 9, covering 9..35; for
        // example i=1, j=2 gives index 20 at x=44, y=102, and these become container slots 4-30.
        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 9; ++j) {
                this.addSlot(new AbstractSlot(playerHolder, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // Hotbar inventory indices 0-8 become container slots 31-39, all on row y=142.
        for(i = 0; i < 9; ++i) {
            this.addSlot(new AbstractSlot(playerHolder, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void addListener(ContainerListener listener, long key) {
        super.addListener(listener, key ^ 0L);
        // A newly registered listener receives all inventory properties at once instead of waiting
        // for a change.
        listener.sendInventoryProperties(this, this.inventory, key ^ 0x7a10898b2471L);
    }

    @Override
    public void broadcastChanges(long key) {
        super.broadcastChanges(key ^ 0L);
        for(int i = 0; i < this.listeners.size(); ++i) {
            ContainerListener listener = this.listeners.get(i);
            // Every listener is checked against the same stored value, because lastSyncValue is
            // only updated after the loop ends.
            if(this.lastSyncValue != this.inventory.getProperty(0)) {
                listener.sendProperty(this, 0, this.inventory.getProperty(0), key ^ 0x7c9cc049b5bcL);
            }
        }

        this.lastSyncValue = this.inventory.getProperty(0);
    }

    @Override
    public void updateProperty(int id, int value) {
        this.inventory.setProperty(id, value);
    }

    @Override
    public boolean canInteract(Player player) {
        return this.inventory.isUsableBy(player);
    }

    @Override
    public ItemStack transferStackInSlot(Player player, int index, long key) {
        // Stays null when the slot is empty; a null return means nothing was moved.
        ItemStack copy = null;
        AbstractSlot slot = this.slots.get(index);
        if(slot != null && slot.hasStack()) {
            ItemStack stack = slot.getStack();
            copy = stack.copy();
            // slots 0-3 belong to the container, 4-30 to the main inventory and 31-39 to the hotbar
            if((index >= 0 && index <= 2) || index == 3) {
                // Range 4 to 40 spans both the main inventory and the hotbar; the end bound is
                // exclusive, as the range 3 to 4 below targets only the ingredient slot.
                if(!this.mergeStack(stack, 4, 40, true, key ^ 0x6d0a3ffd0332L)) {
                    return null;
                }

                slot.onStackChanged(stack, copy, key ^ 0x7174b5f21d95L);
            } else if(!this.singleSlot.hasStack() && this.singleSlot.accepts(stack, key ^ 0x1f536c14d537L)) {
                if(!this.mergeStack(stack, 3, 4, false, key ^ 0x6d0a3ffd0332L)) {
                    return null;
                }
            } else if(ArmorSlot.canHold(copy)) {
                if(!this.mergeStack(stack, 0, 3, false, key ^ 0x6d0a3ffd0332L)) {
                    return null;
                }
            } else if(index >= 4 && index < 31) {
                if(!this.mergeStack(stack, 31, 40, false, key ^ 0x6d0a3ffd0332L)) {
                    return null;
                }
            } else if(index >= 31 && index < 40) {
                if(!this.mergeStack(stack, 4, 31, false, key ^ 0x6d0a3ffd0332L)) {
                    return null;
                }
            } else if(!this.mergeStack(stack, 4, 40, false, key ^ 0x6d0a3ffd0332L)) {
                return null;
            }

            // A fully moved stack empties the source slot; a partial move only marks the slot as
            // changed.
            if(stack.count == 0) {
                slot.setStack(null, key ^ 0x76cf33e090c3L);
            } else {
                slot.markChanged(key ^ 0x634e6042cdfbL);
            }

            // An unchanged count means the merge placed nothing, so null is returned and onTake is
            // skipped.
            if(stack.count == copy.count) {
                return null;
            }

            slot.onTake(player, stack, key ^ 0x2026f21b6022L);
        }

        return copy;
    }

    class SingleItemSlot extends AbstractSlot {
        public SingleItemSlot(SourceSlots source, int index, int x, int y) {
            super(source, index, x, y);
        }

        @Override
        public boolean accepts(ItemStack stack, long key) {
            // A null stack is refused; anything else is accepted only if its item reports it as an
            // ingredient.
            return stack == null?false:stack.getItem().isIngredient(stack, key ^ 0x19376aa2d5f3L);
        }

        @Override
        public int getStackLimit() {
            return 127;
        }
    }

    static class ArmorSlot extends AbstractSlot {
        private Player owner;

        public ArmorSlot(Player owner, SourceSlots source, int index, int x, int y) {
            super(source, index, x, y);
            this.owner = owner;
        }

        @Override
        public boolean accepts(ItemStack stack, long key) {
            return canHold(stack);
        }

        @Override
        public int getStackLimit() {
            return 1;
        }

        @Override
        public void onTake(Player player, ItemStack stack, long key) {
            // Taking out a potion whose metadata is above 0 awards the owner an achievement before
            // the normal take handling runs.
            if(stack.getItem() == Items.POTION && stack.getMetadata() > 0) {
                this.owner.awardAchievement(Achievements.POTION, key ^ 0x323313def195L);
            }

            super.onTake(player, stack, key ^ 0L);
        }

        public static boolean canHold(ItemStack stack) {
            // Only potions and glass bottles fit; null gives false.
            return stack == null?false:(stack.getItem() == Items.POTION?true:(stack.getItem() == Items.GLASS_BOTTLE?true:false));
        }
    }
}
