/*
 * Passes the source, index and position straight to AbstractSlot.
 */
package com.seltevex;

/**
 * A slot of a block's container; the same slot as AbstractSlot.
 */
public class SlotInventory extends AbstractSlot {
    public SlotInventory(SourceSlots source, int index, int x, int y) {
        super(source, index, x, y);
    }
}
