/*
 * Holds one Drawable reference; if it is null, Segment.create throws.
 */
package seltevex;

/**
 * One record of a SegmentList: the drawable that handles the segment made from it.
 */
public class SegmentRecord {
    public final Drawable handler;

    public SegmentRecord(Drawable handler) {
        this.handler = handler;
    }
}
