/*
 * Material only records whether a block blocks movement; the three shared constants are the only
 * instances made here, and isSolid reads the flag back.
 */
package com.seltevex;

/**
 * What a block is made of; only solid materials block movement.
 */
public class Material {
    public static final Material air = new Material(false);
    public static final Material rock = new Material(true);
    public static final Material water = new Material(false);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return this.solid;
    }
}
