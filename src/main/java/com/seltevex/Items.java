/*
 * Creates every named item once at class load, set up through Item's chained setters. Code
 * compares items by identity against these fields.
 */
package com.seltevex;

/**
 * The items the game names.
 */
public class Items {
    /**
     * setMaxDamage also limits this item to stacks of one.
     */
    public static final Item carrotOnAStick = new Item().setMaxDamage(25);
    public static final Item fishingRod = new Item().setMaxDamage(64);
    public static final Item POTION = new Item();
    public static final Item GLASS_BOTTLE = new Item();
    public static final Item netherWart = new Item().setIngredient();
    // A dye's colour is told by its tag (ItemColors).
    public static final Item DYE = new Item();
    public static final Item bread = new Item();
    public static final Item cake = new Item();
    public static final Item goldenApple = new Item();
    public static final Item coal = new Item();
    public static final Item porkchop = new Item();
    public static final Item cookedPorkchop = new Item();
    public static final Item bucket = new Item();
    /**
     * bucket is declared above it, so it is already set when this line runs; otherwise the
     * container item would be null.
     */
    public static final Item milkBucket = new Item().setContainerItem(bucket);
    /**
     * Layer limits helmets to stacks of one.
     */
    public static final Item leatherHelmet = new Layer(Layer.Type.LEATHER);
    public static final Item ironHelmet = new Layer(Layer.Type.IRON);
}
