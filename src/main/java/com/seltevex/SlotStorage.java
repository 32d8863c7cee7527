/*
 * Three SourceSlots slots with no properties, plus the current trade's StackPair, which is null
 * until setStackPair is called.
 */
package com.seltevex;

/**
 * A trade's slots: two inputs (0 and 1) and the result, with the pair of stacks the current trade
 * asks for.
 */
public class SlotStorage extends SourceSlots {
    private StackPair stackPair;

    public SlotStorage() {
        super(3, 0);
    }

    public StackPair getStackPair() {
        return this.stackPair;
    }

    public void setStackPair(StackPair stackPair) {
        this.stackPair = stackPair;
    }
}
