/*
 * Holds an ordered, replaceable list of segment records.
 */
package seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * The records a Drawable makes its segments from.
 */
public class SegmentList {
    public List<SegmentRecord> records = new ArrayList<>();
}
