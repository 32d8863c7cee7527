/*
 * An item for armour of one material, limited to stacks of one. Its colour lives on the stack:
 * setColor writes it, canDye reports whether leather already has one, and getColor falls back to
 * brown.
 */
package com.seltevex;

/**
 * An armour piece. Leather ones can be dyed; the colour is kept on the piece's stack.
 */
public class Layer extends Item {
    // Undyed leather is brown.
    private static final int LEATHER_COLOR = 0xA06540;

    private final Type type;

    public Layer(Type type) {
        this.type = type;
        this.maxStackSize = 1;
    }

    public Type getType() {
        return this.type;
    }

    // True when the stack already carries a dye colour.
    public boolean canDye(ItemStack stack, long key) {
        // True only for leather that already has a colour.
        return this.type == Type.LEATHER && stack.color != null;
    }

    public int getColor(ItemStack stack, long key) {
        return stack.color != null ? stack.color : LEATHER_COLOR;
    }

    public void setColor(ItemStack stack, int color, long key) {
        // Sets the colour whatever the type is.
        stack.color = color;
    }

    /**
     * What an armour piece is made of.
     */
    public enum Type {
        LEATHER, CHAIN, IRON, GOLD, DIAMOND
    }
}
