/*
 * Holds one global setting, the default style name, which any code can read or reassign while
 * running.
 */
package cr.launcher.main;

/**
 * Launcher settings.
 */
public class LauncherConfig {
    public static String defaultStyle = "default";
}
