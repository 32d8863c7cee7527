/*
 * A SlotInventory that adds nothing of its own.
 */
package com.seltevex;

/**
 * A furnace's fuel slot.
 */
public class SlotArmor extends SlotInventory {
    public SlotArmor(SourceSlots source, int index, int x, int y) {
        super(source, index, x, y);
    }
}
