/*
 * Two global switches for name tags. Both start on and can be changed through the setters.
 */
package seltevex;

/**
 * Whether name tags are drawn, and whether the parts they were drawn over are put back afterwards.
 */
public class RenderSettings {
    private static boolean nameTagsVisible = true;
    private static boolean nameTagsAllowed = true;

    public static boolean nameTagsVisible() {
        return nameTagsVisible;
    }

    public static void setNameTagsVisible(boolean visible) {
        nameTagsVisible = visible;
    }

    public static boolean nameTagsAllowed() {
        return nameTagsAllowed;
    }

    public static void setNameTagsAllowed(boolean allowed) {
        nameTagsAllowed = allowed;
    }
}
