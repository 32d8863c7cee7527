/*
 * Base state for every entity: position and rotation, each with its previous tick value where
 * rendering blends between them. It also holds limb swing, health, water contact and a riding link
 * kept on both sides. mount sets ridingEntity on the rider and rider on the mount together, and
 * each entity owns one Random.
 */
package com.seltevex;

import cr.launcher.BlockPos;

import java.util.Random;

/**
 * Root of the entity chain: position, rotation, limb swing, riding and the world it stands in.
 */
public class EntityLivingBase {
    public World world;
    public float posX;
    public float posY;
    public float posZ;
    public float prevPosY;
    public float yaw;
    public float pitch;
    public float prevPitch;
    public float bodyYaw;
    public float prevBodyYaw;
    public float headYaw;
    public float prevHeadYaw;
    public float limbSwing;
    public float limbSwingAmount;
    public float prevLimbSwingAmount;
    public float swingProgress;
    public float prevSwingProgress;
    public int ticksExisted;
    public float width = 0.6F;
    public float height = 1.8F;
    public float health = 20.0F;
    public boolean inWater;
    public EntityLivingBase rider;
    public EntityLivingBase ridingEntity;
    protected final Random rand = new Random();

    public EntityLivingBase(World world) {
        this.world = world;
    }

    public boolean isAlive() {
        // Alive exactly while health is above 0; health starts at 20.
        return this.health > 0.0F;
    }

    public boolean isRiding() {
        return this.ridingEntity != null;
    }

    public EntityLivingBase getRidingEntity() {
        return this.ridingEntity;
    }

    public boolean hasPassenger() {
        return this.rider != null;
    }

    // Seats this entity on the mount, or takes it off when the mount is null.
    public void mount(EntityLivingBase mount) {
        if (this.ridingEntity != null) {
            // Clears the old mount's link first, so it does not keep pointing at this entity.
            this.ridingEntity.rider = null;
        }
        this.ridingEntity = mount;
        if (mount != null) {
            mount.rider = this;
        }
    }

    public boolean isInWater() {
        return this.inWater;
    }

    public float getSwingProgress(float partialTicks) {
        float delta = this.swingProgress - this.prevSwingProgress;
        if (delta < 0.0F) {
            // Swing progress wraps from near 1 back to 0. For example, prev 0.9 and now 0.1 gives
            // -0.8, which becomes 0.2, so halfway through the tick the result is 1.0.
            ++delta;
        }
        return this.prevSwingProgress + delta * partialTicks;
    }

    public Random getRandom() {
        return this.rand;
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        // No square root is taken, so compare the result against a squared radius.
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSqToPos(BlockPos pos) {
        // Measures to the block's integer corner coordinates, not its centre.
        return getDistanceSq(pos.getX(), pos.getY(), pos.getZ());
    }
}
