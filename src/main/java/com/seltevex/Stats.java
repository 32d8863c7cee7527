/*
 * Static Stat constants, here one for villager trades.
 */
package com.seltevex;

/**
 * The statistics the game counts.
 */
public class Stats {
    public static final Stat itemsTraded = new Stat("stat.tradedWithVillager");
}
