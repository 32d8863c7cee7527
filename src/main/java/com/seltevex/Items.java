package com.seltevex;

/**
 * The items the game names.
 */
public class Items {
    public static final Item carrotOnAStick = new Item().setMaxDamage(25);
    public static final Item fishingRod = new Item().setMaxDamage(64);
}
