/*
 * The contract RecipeRegistry relies on: it calls matches before asking a recipe for the grid's
 * leftovers.
 */
package com.seltevex;

/**
 * A crafting recipe: whether a grid matches it, what it makes, and what the grid keeps afterwards.
 */
public interface Recipe {
    boolean matches(SlotArray slots, WorldAccess world, long key);

    ItemStack assemble(SlotArray slots, long key);

    int getPriority();

    ItemStack getOutput();

    /**
     * Returns one entry per grid slot.
     */
    ItemStack[] getRemainingItems(SlotArray slots, long key);
}
