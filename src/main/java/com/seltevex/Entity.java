/*
 * Adds nothing to EntityLivingBase; it is the type that renderers take.
 */
package com.seltevex;

/**
 * An entity that renderers draw.
 */
public class Entity extends EntityLivingBase {
    public Entity(World world) {
        super(world);
    }
}
