/*
 * Stateless float wrappers over java.lang.Math, plus flooring and angle wrapping.
 */
package com.seltevex;

/**
 * Float maths shared by the entities, goals and models.
 */
public class MathHelper {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static float abs(float value) {
        return value >= 0.0F ? value : -value;
    }

    /**
     * Casting after Math.floor rounds toward negative infinity, so -0.5F gives -1; results beyond
     * the int range clamp to its limits.
     */
    public static int floor(float value) {
        return (int) Math.floor(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    // Wraps an angle in degrees into [-180, 180).
    public static float wrapDegrees(float value) {
        // % keeps the sign of the dividend, so 540 becomes 180 and then -180, while -190 stays
        // -190 and then becomes 170.
        value %= 360.0F;
        if (value >= 180.0F) {
            value -= 360.0F;
        }
        if (value < -180.0F) {
            value += 360.0F;
        }
        return value;
    }
}
