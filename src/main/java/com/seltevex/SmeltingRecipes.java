/*
 * A singleton map from input Item to result stack, built once in the constructor.
 */
package com.seltevex;

import java.util.HashMap;
import java.util.Map;

/**
 * What each smeltable item turns into in a furnace.
 */
public class SmeltingRecipes {
    private static final SmeltingRecipes INSTANCE = new SmeltingRecipes();

    private final Map<Item, ItemStack> results = new HashMap<>();

    private SmeltingRecipes() {
        this.results.put(Items.porkchop, new ItemStack(Items.cookedPorkchop));
    }

    public static SmeltingRecipes getInstance() {
        return INSTANCE;
    }

    // The result of smelting the stack's item, or null when it does not smelt.
    public ItemStack getResult(ItemStack stack) {
        // Returns the stored stack itself, not a copy, so changing it changes every later result;
        // a null stack throws NullPointerException.
        return this.results.get(stack.getItem());
    }
}
