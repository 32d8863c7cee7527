/*
 * An Item that stores the tool material it was built with and returns it unchanged.
 */
package com.seltevex;

/**
 * A pickaxe of one tool material.
 */
public class PickaxeItem extends Item {
    private final Item.ToolMaterial material;

    public PickaxeItem(Item.ToolMaterial material) {
        this.material = material;
    }

    public Item.ToolMaterial getToolMaterial() {
        return this.material;
    }
}
