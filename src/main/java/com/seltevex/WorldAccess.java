/*
 * A read-only block lookup by position, implemented by World.
 */
package com.seltevex;

/**
 * What recipes and crafting are told of the world they run in.
 */
public interface WorldAccess {
    BlockStateValue getBlockState(cr.launcher.BlockPos pos);
}
