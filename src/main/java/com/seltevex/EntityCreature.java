/*
 * Adds what goal-driven movement needs: a move speed, and a navigator and jump helper that each
 * creature owns.
 */
package com.seltevex;

import java.util.Random;

/**
 * A living entity driven by goals, with a navigator and a jump helper.
 */
public class EntityCreature extends LivingEntity {
    public float moveSpeed = 0.25F;
    private final Navigator navigator = new Navigator();
    private final JumpHelper jumpHelper = new JumpHelper();

    public EntityCreature(World world) {
        super(world);
    }

    /**
     * Returns the field as it is, 0.25 unless it was changed.
     */
    public float getMoveSpeed(long key) {
        return this.moveSpeed;
    }

    public Navigator getNavigator() {
        return this.navigator;
    }

    public JumpHelper getJumpHelper() {
        return this.jumpHelper;
    }

    /**
     * The same Random that getRandom returns.
     */
    public Random getRNG() {
        return this.rand;
    }
}
