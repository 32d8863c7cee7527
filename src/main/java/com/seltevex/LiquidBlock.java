/*
 * A BlockType subtype that adds no state, so its kind alone marks a liquid.
 */
package com.seltevex;

/**
 * A liquid, such as water: a rider cannot step up out of it.
 */
public class LiquidBlock extends BlockType {
    public LiquidBlock(Material material) {
        super(material);
    }
}
