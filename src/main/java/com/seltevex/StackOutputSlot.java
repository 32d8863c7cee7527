/*
 * Result slot of a crafting grid: it refuses insertion, counts the items taken and, on flush,
 * reports that count through onCrafting and awards stats for certain result types. onTake flushes,
 * then asks the recipe registry for the grid's remaining items, removes one item from each
 * occupied grid slot and places each remainder back in its slot, into the player's inventory, or
 * on the ground.
 */
package com.seltevex;

public class StackOutputSlot extends AbstractSlot {

    private final SlotArray slots;

    private final Player owner;

    private int pending;

    public StackOutputSlot(final Player owner, final SlotArray slots, final SourceSlots sources, final int index, final int x, final int y) {
        // The base slot reads its item from sources, while the grid that gets consumed is kept
        // separately in slots.
        super(sources, index, x, y);
        this.owner = owner;
        this.slots = slots;
    }

    @Override
    public boolean accepts(final ItemStack stack, final long token) {
        return false;
    }

    @Override
    public ItemStack extract(final int amount, final long token) {
        if (hasStack()) {
            // Clamped to the stack's count, so asking for more than it holds adds only what is
            // there.
            pending += Math.min(amount, getStack().count);
        }
        return super.extract(amount, token);
    }

    @Override
    protected void addAmount(final ItemStack stack, final int amount, final long token) {
        pending += amount;
        flush(stack, token ^ 0x60fd9633f310L);
    }

    @Override
    protected void flush(final ItemStack stack, final long token) {
        // With nothing pending, onCrafting is skipped, but the stat checks below still run on the
        // stack's type.
        if (pending > 0) {
            stack.onCrafting(owner.world, owner, pending, token ^ 0x3df20d50ef27L);
        }

        pending = 0;

        if (stack.getType() == Item.fromBlock(Blocks.craftingTable)) {
            owner.addStat(Achievements.buildWorkbench, token ^ 0x605c190edf8L);
        }

        if (stack.getType() instanceof PickaxeItem) {
            owner.addStat(Achievements.buildPickaxe, token ^ 0x605c190edf8L);
        }

        if (stack.getType() == Item.fromBlock(Blocks.furnace)) {
            owner.addStat(Achievements.buildFurnace, token ^ 0x605c190edf8L);
        }

        if (stack.getType() instanceof HoeItem) {
            owner.addStat(Achievements.buildHoe, token ^ 0x605c190edf8L);
        }

        if (stack.getType() == Items.bread) {
            owner.addStat(Achievements.makeBread, token ^ 0x605c190edf8L);
        }

        if (stack.getType() == Items.cake) {
            owner.addStat(Achievements.bakeCake, token ^ 0x605c190edf8L);
        }

        // A wooden pickaxe earns only buildPickaxe above; a pickaxe of any other material earns
        // both stats.
        if (stack.getType() instanceof PickaxeItem && (((PickaxeItem) stack.getType()).getToolMaterial() != Item.ToolMaterial.WOOD)) {
            owner.addStat(Achievements.buildBetterPickaxe, token ^ 0x605c190edf8L);
        }

        if (stack.getType() instanceof SwordItem) {
            owner.addStat(Achievements.buildSword, token ^ 0x605c190edf8L);
        }

        if (stack.getType() == Item.fromBlock(Blocks.enchantingTable)) {
            owner.addStat(Achievements.enchantments, token ^ 0x605c190edf8L);
        }

        if (stack.getType() == Item.fromBlock(Blocks.bookshelf)) {
            owner.addStat(Achievements.bookcase, token ^ 0x605c190edf8L);
        }

        // Only the golden apple variant with metadata 1 earns this stat.
        if (stack.getType() == Items.goldenApple && stack.getMetadata() == 1) {
            owner.addStat(Achievements.overpowered, token ^ 0x605c190edf8L);
        }
    }

    @Override
    public void onTake(final Player player, final ItemStack item, final long token) {
        flush(item, token ^ 0x3436d24e1c6dL);

        ItemStack current;
        ItemStack[] remainingItems = RecipeRegistry.getInstance().getRemainingItems(slots, player.world, token ^ 0x4de1dd66fd29L);

        // Grid indices follow the remaining-items array, one entry per grid slot.
        for (int j = 0; j < remainingItems.length; j += 1) {
            current = slots.getStack(j);

            if (current != null) {
                // Each occupied grid slot loses one item, whether or not it also has a remainder.
                slots.extract(j, 1, token ^ 0x4aa95f3ba2edL);
            }

            if (remainingItems[j] != null) {
                // Read again because the extract above may have left the slot empty.
                current = slots.getStack(j);

                // A remainder fills its own slot only when that slot emptied; otherwise it goes to
                // the inventory, and is dropped when addItemStack reports it could not be added.
                if (current == null) {
                    slots.setStack(j, remainingItems[j], token ^ 0x73946b76c2d0L);
                } else if (!owner.inventory.addItemStack(remainingItems[j], token ^ 0x2f20d9646f79L)) {
                    owner.dropItem(remainingItems[j], false, token ^ 0x7292bf5b9f83L);
                }
            }
        }
    }
}
