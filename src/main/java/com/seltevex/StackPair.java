/*
 * Fixed after construction; the stacks are kept as passed, so getSecond gives null when the caller
 * passed null.
 */
package com.seltevex;

/**
 * The stacks a trade asks for: a first one and an optional second one.
 */
public class StackPair {
    private final ItemStack first;
    private final ItemStack second;

    public StackPair(ItemStack first, ItemStack second) {
        this.first = first;
        this.second = second;
    }

    public ItemStack getFirst() {
        return this.first;
    }

    public ItemStack getSecond() {
        return this.second;
    }
}
