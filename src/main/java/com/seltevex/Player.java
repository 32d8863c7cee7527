/*
 * A LivingEntity holding its own inventory and capabilities, plus plain lists that record the
 * stats it is given and the stacks it drops.
 */
package com.seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * The player: an entity with an inventory, capabilities, stats and the items it dropped.
 */
public class Player extends LivingEntity {
    /**
     * Field initializers run after super(world) returns, so the LivingEntity constructor sees
     * these fields as null.
     */
    public final Capabilities capabilities = new Capabilities();
    public final PlayerHolder inventory = new PlayerHolder(this);
    public final List<Stat> stats = new ArrayList<>();
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public Player(World world) {
        super(world);
    }

    public ItemStack getHeldItem() {
        // Returns the stack in the selected hotbar slot, or null when that slot is empty.
        return this.inventory.items[this.inventory.selectedSlot];
    }

    public void addStat(Stat stat, long key) {
        // Appends without checking, so the same stat can be listed more than once.
        this.stats.add(stat);
    }

    public void awardAchievement(Stat achievement, long key) {
        this.addStat(achievement, key);
    }

    public void dropItem(ItemStack stack, boolean randomly, long key) {
        this.droppedItems.add(stack);
    }
}
