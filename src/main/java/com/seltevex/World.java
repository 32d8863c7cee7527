/*
 * An in-memory WorldAccess: block states sit in a HashMap keyed by BlockPos value equality, and
 * plain public fields for daytime, rain, biome and sky are read back by getters.
 */
package com.seltevex;

import cr.launcher.BlockPos;

import java.util.HashMap;
import java.util.Map;

/**
 * Block states by position (air where none is set), day and rain, the biome, the sky and the
 * villages.
 */
public class World implements WorldAccess {
    private final Map<BlockPos, BlockStateValue> blocks = new HashMap<>();
    public boolean daytime = true;
    public boolean raining;
    public Biome biome = new Biome();
    public final WorldProvider provider = new WorldProvider();
    private final VillageCollection villageCollection = new VillageCollection();

    @Override
    public BlockStateValue getBlockState(BlockPos pos) {
        BlockStateValue state = this.blocks.get(pos);
        // Missing entries and stored nulls both read as air's default state.
        return state != null ? state : Blocks.air.getDefaultState();
    }

    public void setBlockState(BlockPos pos, BlockStateValue state) {
        this.blocks.put(pos, state);
    }

    public boolean isDaytime() {
        return this.daytime;
    }

    public boolean isRaining() {
        return this.raining;
    }

    public Biome getBiomeGenForCoords(BlockPos pos) {
        // Returns the single biome field for every position.
        return this.biome;
    }

    /**
     * Returns the same collection every time, so villages added to it stay in this world.
     */
    public VillageCollection getVillageCollection() {
        return this.villageCollection;
    }
}
