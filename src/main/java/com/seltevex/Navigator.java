/*
 * Stores one movement target and its speed. tryMoveTo always accepts the target and sets the path
 * flag, while clearPath only drops the flag and leaves the last target in the fields.
 */
package com.seltevex;

/**
 * Holds the point a creature is walking to; no path means no target.
 */
public class Navigator {
    public double targetX;
    public double targetY;
    public double targetZ;
    public double speed;
    private boolean hasPath;

    public boolean tryMoveTo(double x, double y, double z, double speed, long key) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.hasPath = true;
        return true;
    }

    public boolean noPath() {
        return !this.hasPath;
    }

    public void clearPath() {
        this.hasPath = false;
    }
}
