/*
 * Holds one public flag, which hasNoSky reads.
 */
package com.seltevex;

/**
 * The kind of world: whether it has a sky.
 */
public class WorldProvider {
    public boolean noSky;

    public boolean hasNoSky() {
        return this.noSky;
    }
}
