/*
 * Holds the achievement Stats as shared constants, each created once at class load with its id
 * string. Callers refer to these fields rather than making Stats of their own.
 */
package com.seltevex;

/**
 * The achievements the game awards.
 */
public class Achievements {
    /**
     * Stat's behaviour is not defined here; these are only its instances, each carrying an id.
     */
    public static final Stat buildWorkbench = new Stat("achievement.buildWorkBench");
    public static final Stat buildPickaxe = new Stat("achievement.buildPickaxe");
    public static final Stat buildFurnace = new Stat("achievement.buildFurnace");
    public static final Stat buildHoe = new Stat("achievement.buildHoe");
    public static final Stat makeBread = new Stat("achievement.makeBread");
    public static final Stat bakeCake = new Stat("achievement.bakeCake");
    public static final Stat buildBetterPickaxe = new Stat("achievement.buildBetterPickaxe");
    public static final Stat buildSword = new Stat("achievement.buildSword");
    public static final Stat enchantments = new Stat("achievement.enchantments");
    public static final Stat bookcase = new Stat("achievement.bookcase");
    public static final Stat overpowered = new Stat("achievement.overpowered");
    public static final Stat POTION = new Stat("achievement.potion");
}
