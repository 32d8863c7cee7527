/*
 * Gives a yes-or-no fit test as 1 or 0 by looking at every block of a box for solid material.
 */
package com.seltevex;

import cr.launcher.BlockPos;

/**
 * Tells whether an entity fits in a space of the world.
 */
public class BlockPlacementCheck {

    // Looks at the sizeX by sizeY by sizeZ blocks from (x, y, z) up: 0 when any of them is solid,
    // 1 when all are free. The three flags (avoid water, break doors, enter doors) change nothing
    // here, since only solid blocks block a space.
    public static int checkSpace(World world, EntityLivingBase entity, int x, int y, int z, int sizeX, int sizeY, int sizeZ,
            boolean avoidWater, boolean breakDoors, boolean enterDoors, long key) {
        // Needs sizeX times sizeY times sizeZ lookups; a zero size in any direction checks nothing
        // and returns 1.
        for (int i = x; i < x + sizeX; ++i) {
            for (int j = y; j < y + sizeY; ++j) {
                for (int k = z; k < z + sizeZ; ++k) {
                    if (world.getBlockState(new BlockPos(i, j, k)).getBlock().getMaterial().isSolid()) {
                        // Returns at the first solid block found.
                        return 0;
                    }
                }
            }
        }
        return 1;
    }
}
