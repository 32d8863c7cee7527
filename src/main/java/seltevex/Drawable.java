/*
 * The contract for a path-drawn object. update rebuilds its segments from a SegmentList and may
 * throw SegmentException; the other methods draw, with or without a tick delta, and report bounds,
 * visibility, radius and segments.
 */
package seltevex;

import java.util.List;

/**
 * Something drawn along a path: built into segments from records, advanced each tick and handed
 * the canvas to draw on.
 */
public interface Drawable {
    void update(List transformation, SegmentList list, long stateMask) throws SegmentException;

    void process(Canvas canvas);

    void processWithTick(Canvas canvas, float delta);

    Path getBounds();

    boolean isVisible();

    float getRadius();

    Iterable<Segment> getChildren();
}
