/*
 * Pairs a transformation list with the Drawable that handles it. create builds one from a
 * SegmentRecord and refuses records that have no handler.
 */
package seltevex;

import java.util.List;

/**
 * A segment of a Drawable: the transformation it was made under and the drawable that handles it.
 */
public class Segment {
    public final List transformation;
    public final Drawable handler;

    public Segment(List transformation, Drawable handler) {
        // Stores the list reference as given, so later changes to that list show through.
        this.transformation = transformation;
        this.handler = handler;
    }

    // The key is the caller's and is not read here. A record without a handler makes no segment.
    public static Segment create(List transformation, SegmentRecord record, long key) throws SegmentException {
        // Checked before construction, so every Segment built through create has a non-null
        // handler.
        if (record.handler == null) {
            throw new SegmentException("segment record without a handler");
        }
        return new Segment(transformation, record.handler);
    }
}
