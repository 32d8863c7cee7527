/*
 * Adds a ground flag, a steerable flag and movement relative to where the entity faces.
 */
package com.seltevex;

/**
 * An entity that walks, can be ridden and may be steered by its rider.
 */
public class LivingEntity extends Entity {
    public final Flag onGround = new Flag();
    public boolean steerable;

    public LivingEntity(World world) {
        super(world);
    }

    public boolean isSteerable() {
        return this.steerable;
    }

    // Moves along the entity's yaw: forward goes where it faces, strafe to its side.
    public void moveWithHeading(float strafe, float forward, long key) {
        float sin = MathHelper.sin(this.yaw * 3.1415927F / 180.0F);
        // Multiplying by 3.1415927 / 180 turns the yaw's degrees into radians.
        float cos = MathHelper.cos(this.yaw * 3.1415927F / 180.0F);
        this.posX += strafe * cos - forward * sin;
        // With yaw 0 the sine term is 0 and the cosine 1, so forward moves along +Z and strafe
        // along +X.
        this.posZ += forward * cos + strafe * sin;
    }
}
