/*
 * Holds the named block types as constants. All but air share Material.rock, so checks by material
 * treat them alike.
 */
package com.seltevex;

/**
 * The block types the game names.
 */
public class Blocks {
    /**
     * Item.fromBlock keys by these instances, so each gets one held item.
     */
    public static final BlockType air = new BlockType(Material.air);
    public static final BlockType stone = new BlockType(Material.rock);
    public static final BlockType craftingTable = new BlockType(Material.rock);
    public static final BlockType furnace = new BlockType(Material.rock);
    public static final BlockType enchantingTable = new BlockType(Material.rock);
    public static final BlockType bookshelf = new BlockType(Material.rock);
}
