/*
 * Holds two global boolean switches in static fields. They are set to trace on and debug off when
 * the class loads and can be changed afterwards through the setters.
 */
package seltevex;

public class ControlFlags {
    /**
     * These are static, so a setter call changes what every later caller of the matching getter
     * sees.
     */
    private static boolean traceEnabled;
    private static boolean debugEnabled;

    // ModelBoundsUtil walks every cube, child and holder only with trace on and debug off
    static {
        setTraceEnabled(true);
        setDebugEnabled(false);
    }

    public static boolean isTraceEnabled() {
        return traceEnabled;
    }

    public static void setTraceEnabled(boolean traceEnabled) {
        ControlFlags.traceEnabled = traceEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        ControlFlags.debugEnabled = debugEnabled;
    }
}
