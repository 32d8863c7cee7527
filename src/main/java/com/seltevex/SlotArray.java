/*
 * SourceSlots of the given size, with no properties.
 */
package com.seltevex;

/**
 * A crafting grid: the input stacks recipes are matched against.
 */
public class SlotArray extends SourceSlots {
    public SlotArray(int size) {
        super(size, 0);
    }
}
