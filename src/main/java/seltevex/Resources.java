package seltevex;

/**
 * Anchors resource loading: ClasspathResourceLoader reads through this class's class loader.
 */
public class Resources {
}
