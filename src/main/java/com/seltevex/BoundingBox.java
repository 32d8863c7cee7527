/*
 * An immutable box whose corners are set once. The constructor does not check that the min values
 * lie below the max values.
 */
package com.seltevex;

/**
 * An axis-aligned box given by its two opposite corners.
 */
public class BoundingBox {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }
}
