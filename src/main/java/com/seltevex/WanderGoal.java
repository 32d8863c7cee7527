/*
 * Drives a living entity ridden by a player. Each tick it turns the entity toward the rider's
 * facing, eases its speed toward a target, adds an optional timed boost, hops up one-block steps
 * and moves it forward. activate() starts a boost of random length, and canActivate() allows that
 * only once the mount is moving fast enough. startExecuting and resetTask zero the ramped speed,
 * so every run starts from a standstill.
 */
package com.seltevex;

import cr.launcher.BlockPos;

public class WanderGoal extends AiGoal {

    private final LivingEntity entity;
    private final float targetSpeed;
    /**
     * Ramped speed, raised toward targetSpeed a little each tick.
     */
    private float speed;
    /**
     * Boost state: while active, ticks counts up to duration, which activate() sets.
     */
    private boolean active;
    private int ticks;
    private int duration;

    public WanderGoal(LivingEntity entity, float targetSpeed) {
        this.entity = entity;
        this.targetSpeed = targetSpeed;
        this.setMutexBits(7);
    }

    @Override
    public void startExecuting(long key) {
        this.speed = 0.0F;
    }

    @Override
    public void resetTask(long key) {
        this.active = false;
        this.speed = 0.0F;
    }

    @Override
    public boolean shouldExecute(long key) {
        // A running boost keeps the goal alive even if isSteerable() is false.
        return this.entity.isAlive() && this.entity.rider != null && this.entity.rider instanceof Player && (this.active || this.entity.isSteerable());
    }

    @Override
    public void updateTask(long key) {
        // keys for the calls below
        long flagKey = 0x35d8eb2888a6L ^ key;
        long damageKey = 0x2d4caf8fa3d7L ^ key;
        long spaceKey = 0x464c242b26b7L ^ key;
        long speedKey = 0x6f40ce83060cL ^ key;
        long moveKey = 0x76d17ce107c8L ^ key;
        Player rider = (Player) this.entity.rider;
        EntityCreature creature = (EntityCreature) this.entity;
        // turn toward the rider's yaw, at most 5 degrees per tick
        float yawDelta = MathHelper.wrapDegrees(rider.yaw - this.entity.yaw);
        // Half the angle gap, capped at 5: a gap of 30 gives 15, capped to 5, while a gap of 6
        // turns by 3.
        yawDelta *= 0.5F;
        if (yawDelta > 5.0F) {
            yawDelta = 5.0F;
        }

        if (yawDelta < -5.0F) {
            yawDelta = -5.0F;
        }

        this.entity.yaw = MathHelper.wrapDegrees(this.entity.yaw + yawDelta);
        if (this.speed < this.targetSpeed) {
            // Closes 1% of the remaining gap per tick: target 0.3 from 0 gives 0.003, then about
            // 0.00597.
            this.speed += (this.targetSpeed - this.speed) * 0.01F;
        }

        if (this.speed > this.targetSpeed) {
            this.speed = this.targetSpeed;
        }

        int x = MathHelper.floor(this.entity.posX);
        int y = MathHelper.floor(this.entity.posY);
        int z = MathHelper.floor(this.entity.posZ);
        float currentSpeed = this.speed;
        if (this.active) {
            // Post-increment compares the old count. duration is at least 140 here, since only
            // activate() sets active.
            if (this.ticks++ > this.duration) {
                this.active = false;
            }

            // Sine hump over the boost: at ticks = duration/2 the speed is 2.15 times, tapering at
            // both ends.
            currentSpeed += currentSpeed * 1.15F * MathHelper.sin((float) this.ticks / this.duration * 3.1415927F);
        }

        float friction = 0.91F;
        // On ground, friction is the slipperiness of the block below times 0.91; in the air it
        // stays 0.91.
        if (this.entity.onGround.get(flagKey)) {
            friction = this.entity.world.getBlockState(new BlockPos(MathHelper.floor(x), MathHelper.floor(y) - 1, MathHelper.floor(z))).getBlock().slipperiness.floatValue() * 0.91F;
        }

        // Lower friction gives a larger factor: slipperiness 0.6 gives friction 0.546, whose cube
        // is about 0.1628, so the factor is about 1.0.
        float speedFactor = 0.16277136F / (friction * friction * friction);
        float sin = MathHelper.sin(creature.yaw * 3.1415927F / 180.0F);
        float cos = MathHelper.cos(creature.yaw * 3.1415927F / 180.0F);
        float moveSpeed = creature.getMoveSpeed(speedKey) * speedFactor;
        // forward equals currentSpeed times moveSpeed below speed 1, and moveSpeed alone above it.
        float scale = Math.max(currentSpeed, 1.0F);
        scale = moveSpeed / scale;
        float forward = currentSpeed * scale;
        float dx = -(forward * sin);
        float dz = forward * cos;
        // Keeps only the dominant axis, pushed out by half the width to probe just past the
        // entity's edge.
        if (MathHelper.abs(dx) > MathHelper.abs(dz)) {
            if (dx < 0.0F) {
                dx -= this.entity.width / 2.0F;
            }

            if (dx > 0.0F) {
                dx += this.entity.width / 2.0F;
            }

            dz = 0.0F;
        } else {
            if (dz < 0.0F) {
                dz -= this.entity.width / 2.0F;
            }

            if (dz > 0.0F) {
                dz += this.entity.width / 2.0F;
            }

            dx = 0.0F;
        }

        int nextX = MathHelper.floor(this.entity.posX + dx);
        int nextZ = MathHelper.floor(this.entity.posZ + dz);
        int sizeX = MathHelper.floor(this.entity.width + 1.0F);
        int sizeY = MathHelper.floor(this.entity.height + rider.height + 1.0F);
        int sizeZ = MathHelper.floor(this.entity.width + 1.0F);
        // jump when the next block is blocked but the space above is free
        if (x != nextX || z != nextZ) {
            BlockType block = this.entity.world.getBlockState(new BlockPos(x, y, z)).getBlock();
            // No step from liquid or climbable blocks, nor from air above them.
            boolean canStep = !this.isLiquid(block) && (block.getMaterial() != Material.air || !this.isLiquid(this.entity.world.getBlockState(new BlockPos(x, y - 1, z)).getBlock()));
            // Jumps only when checkSpace returns 0 ahead at foot level and 1 one block up both
            // here and ahead.
            if (canStep
                    && BlockPlacementCheck.checkSpace(this.entity.world, this.entity, nextX, y, nextZ, sizeX, sizeY, sizeZ, false, false, true, spaceKey) == 0
                    && BlockPlacementCheck.checkSpace(this.entity.world, this.entity, x, y + 1, z, sizeX, sizeY, sizeZ, false, false, true, spaceKey) == 1
                    && BlockPlacementCheck.checkSpace(this.entity.world, this.entity, nextX, y + 1, nextZ, sizeX, sizeY, sizeZ, false, false, true, spaceKey) == 1) {
                creature.getJumpHelper().jump();
            }
        }

        // now and then wear down the rider's held steering item
        if (!rider.capabilities.creativeMode.get(flagKey)
                && this.speed >= this.targetSpeed * 0.5F
                && this.entity.getRandom().nextFloat() < 0.006F
                && !this.active) {
            ItemStack heldItem = rider.getHeldItem();
            if (heldItem != null && heldItem.getItem() == Items.carrotOnAStick) {
                heldItem.damage(1, rider, damageKey);
                // A used-up item is replaced in the selected slot by a fishing rod that carries
                // the old tag.
                if (heldItem.count == 0) {
                    ItemStack replacement = new ItemStack(Items.fishingRod);
                    replacement.setTag(heldItem.getTag());
                    rider.inventory.items[rider.inventory.selectedSlot] = replacement;
                }
            }
        }

        // dx and dz served only as probes; the actual movement is forward at currentSpeed along
        // the current yaw.
        this.entity.moveWithHeading(0.0F, currentSpeed, moveKey);
    }

    private boolean isLiquid(BlockType block) {
        // Climbable blocks count too, so they also block stepping.
        return block instanceof LiquidBlock ? true : block instanceof ClimbableBlock;
    }

    public boolean isActive() {
        return this.active;
    }

    public void activate() {
        this.active = true;
        this.ticks = 0;
        // Boost length is 140 to 980 ticks inclusive.
        this.duration = this.entity.getRandom().nextInt(841) + 140;
    }

    public boolean canActivate() {
        // Needs speed above 30% of the target and no boost already running.
        return !this.isActive() && this.speed > this.targetSpeed * 0.3F;
    }
}
