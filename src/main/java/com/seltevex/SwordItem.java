package com.seltevex;

/**
 * A sword, which crafting rewards by its kind alone.
 */
public class SwordItem extends Item {
}
