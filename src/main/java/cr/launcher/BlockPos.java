/*
 * Immutable int block coordinates with value equality, usable as a hash key, as World does.
 */
package cr.launcher;

import com.seltevex.EntityLivingBase;
import com.seltevex.MathHelper;

/**
 * A block position; equal coordinates give equal positions.
 */
public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // The block the entity stands in.
    public BlockPos(EntityLivingBase entity) {
        // Floors each coordinate, so an entity at x = -0.5 is in block -1.
        this(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ));
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BlockPos)) {
            return false;
        }
        BlockPos pos = (BlockPos) other;
        return this.x == pos.x && this.y == pos.y && this.z == pos.z;
    }

    @Override
    public int hashCode() {
        // Mixes y, z and x with a factor of 31: (1, 2, 3) hashes to (2 + 93) * 31 + 1 = 2946, and
        // equal positions always hash alike.
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        return "(" + this.x + ", " + this.y + ", " + this.z + ")";
    }
}
