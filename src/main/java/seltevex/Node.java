/*
 * Holds the ordered, mutable list of Vector3 positions for one node of a path.
 */
package seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a Path: the positions it passes through, in order.
 */
public class Node {
    public final List<Vector3> entries = new ArrayList<>();
}
