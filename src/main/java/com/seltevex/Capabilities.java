/*
 * Holds a player's permissions; creative mode is a Flag that starts false.
 */
package com.seltevex;

/**
 * What a player may do.
 */
public class Capabilities {
    public final Flag creativeMode = new Flag();
}
