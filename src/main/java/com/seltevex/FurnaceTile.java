/*
 * Holds a furnace's slots and properties and the set of items that burn. isFuel is a static check
 * against that set.
 */
package com.seltevex;

import java.util.Set;

/**
 * A furnace's inventory: input (0), fuel (1) and output (2), with four properties: burn time left,
 * the burn time of the current fuel, cook time and total cook time.
 */
public class FurnaceTile extends PlayerInventory {
    // The items that burn as fuel.
    private static final Set<Item> FUELS = Set.of(Items.coal);

    public FurnaceTile() {
        super(3, 4);
    }

    public static boolean isFuel(ItemStack stack, long key) {
        // Matches by item identity, so only coal counts. The stack must not be null.
        return FUELS.contains(stack.getItem());
    }
}
