/*
 * Holds per biome whether its rain can bring lightning, true by default.
 */
package com.seltevex;

/**
 * The biome of a column: whether its rain comes with lightning.
 */
public class Biome {
    public boolean lightning = true;

    public boolean canSpawnLightningBolt() {
        return this.lightning;
    }
}
