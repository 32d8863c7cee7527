/*
 * A SourceSlots of the given size and property count, for a block's container.
 */
package com.seltevex;

/**
 * The inventory of a block a player opens, such as a furnace.
 */
public class PlayerInventory extends SourceSlots {
    public PlayerInventory(int size, int propertyCount) {
        super(size, propertyCount);
    }
}
