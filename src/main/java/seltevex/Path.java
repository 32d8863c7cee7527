/*
 * Maps node names to nodes in insertion order, so iteration follows the order they were added.
 */
package seltevex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A path made of named nodes, each holding its own run of positions.
 */
public class Path {
    public final Map<String, Node> nodes = new LinkedHashMap<>();
}
