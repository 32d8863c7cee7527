/*
 * Base of an entity's AI tasks. The caller asks shouldExecute, then calls startExecuting and
 * updateTask each tick while shouldContinueExecuting holds, and resetTask at the end. mutexBits is
 * per goal and defaults to 0, which shares no bit with any goal. controlFlags is one static array
 * shared by every goal.
 */
package com.seltevex;

/**
 * A task an entity runs while shouldExecute and then shouldContinueExecuting hold: started once,
 * updated each tick, reset when it ends. Goals sharing a mutex bit do not run together.
 */
public abstract class AiGoal {
    private static int[] controlFlags;
    private int mutexBits;

    public abstract boolean shouldExecute(long key);

    public boolean shouldContinueExecuting(long key) {
        // By default a goal keeps running for exactly as long as it would be allowed to start.
        return this.shouldExecute(key);
    }

    public void startExecuting(long key) {
    }

    public void updateTask(long key) {
    }

    public void resetTask(long key) {
    }

    public void setMutexBits(int mutexBits) {
        this.mutexBits = mutexBits;
    }

    public int getMutexBits() {
        return this.mutexBits;
    }

    public static void setControlFlags(int[] controlFlags) {
        AiGoal.controlFlags = controlFlags;
    }

    public static int[] getControlFlags() {
        return controlFlags;
    }

    static {
        if (AiGoal.getControlFlags() != null) {
            AiGoal.setControlFlags(new int[1]);
        }
    }
}
