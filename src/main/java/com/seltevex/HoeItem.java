package com.seltevex;

/**
 * A hoe, which crafting rewards by its kind alone.
 */
public class HoeItem extends Item {
}
