/*
 * Holds a block kind's material and slipperiness, and one state made for it at construction.
 */
package com.seltevex;

/**
 * A kind of block: its material, its slipperiness and its default state.
 */
public class BlockType {
    /**
     * A boxed Float that defaults to 0.6.
     */
    public Float slipperiness = 0.6F;
    private final Material material;
    /**
     * Built with this during construction, so every type has exactly one default state.
     */
    private final BlockStateValue defaultState = new BlockStateValue(this);

    public BlockType(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return this.material;
    }

    public BlockStateValue getDefaultState() {
        return this.defaultState;
    }
}
