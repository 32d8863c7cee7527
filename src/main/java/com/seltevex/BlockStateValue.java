/*
 * Ties a state to its block type; getBlock and getBlockType return the same type.
 */
package com.seltevex;

/**
 * One state of a block type, as the world stores it.
 */
public class BlockStateValue {
    private final BlockType type;

    public BlockStateValue(BlockType type) {
        this.type = type;
    }

    public BlockType getBlockType() {
        return this.type;
    }

    public BlockType getBlock() {
        return this.getBlockType();
    }
}
