/*
 * A BlockType subtype that adds no state or behaviour, so its kind alone marks it.
 */
package com.seltevex;

/**
 * A block climbed rather than stepped on, such as a ladder.
 */
public class ClimbableBlock extends BlockType {
    public ClimbableBlock(Material material) {
        super(material);
    }
}
