/*
 * A singleton list of recipes, filled once in the constructor, that answers what a crafting grid
 * keeps after crafting.
 */
package com.seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's crafting recipes.
 */
public class RecipeRegistry {
    private static final RecipeRegistry INSTANCE = new RecipeRegistry();

    private final List<Recipe> recipes = new ArrayList<>();

    private RecipeRegistry() {
        this.recipes.add(new LeatherArmorDyeRecipe());
    }

    public static RecipeRegistry getInstance() {
        return INSTANCE;
    }

    // What the grid keeps after crafting, one entry per slot: the matching recipe decides; with none
    // matching, each used item leaves its container item (a bucket for a milk bucket).
    public ItemStack[] getRemainingItems(SlotArray slots, WorldAccess world, long key) {
        // Recipes are tried in insertion order, and the first match alone decides.
        for (Recipe recipe : this.recipes) {
            if (recipe.matches(slots, world, key)) {
                return recipe.getRemainingItems(slots, key);
            }
        }
        // Slots left null keep nothing; an array of slots.size() entries is returned even when
        // every entry is null.
        ItemStack[] remaining = new ItemStack[slots.size()];
        for (int i = 0; i < remaining.length; ++i) {
            ItemStack stack = slots.getStack(i);
            // Only stacks whose item reports isDyeable leave something behind: a new
            // single-argument ItemStack of getDyedItem().
            if (stack != null && stack.getItem().isDyeable()) {
                remaining[i] = new ItemStack(stack.getItem().getDyedItem());
            }
        }
        return remaining;
    }
}
