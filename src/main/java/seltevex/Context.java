/*
 * Maps string keys to Path objects. getPath returns null for an unknown key, as HashMap.get does.
 */
package seltevex;

import java.util.HashMap;
import java.util.Map;

/**
 * The paths known by key, which path followers look up.
 */
public class Context {
    public final Map<String, Path> paths = new HashMap<>();

    public Path getPath(String key) {
        return this.paths.get(key);
    }
}
