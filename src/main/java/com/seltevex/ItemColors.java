/*
 * Gives the colour of a dye from its tag.
 */
package com.seltevex;

/**
 * The colours of the sixteen dyes, by the value of the dye's tag.
 */
public class ItemColors {
    private static final int[] DYE_COLORS = {
        0x1E1E1E, 0xB22222, 0x228B22, 0x8B4513, 0x2E3AB2, 0x800080, 0x008B8B, 0xA9A9A9,
        0x696969, 0xFFB6C1, 0x32CD32, 0xFFD700, 0x87CEEB, 0xFF00FF, 0xFFA500, 0xFFFFFF
    };

    // Black is 0, red 1, green 2, brown 3, blue 4 and so on to white at 15; packed as 0xRRGGBB.
    public static int getColor(Tag tag) {
        // The tag must be a Tag.Base whose value is 0 to 15; a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        return DYE_COLORS[((Tag.Base) tag).toInt()];
    }
}
