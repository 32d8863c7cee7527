/*
 * A checked exception carrying only a message. Segment.create throws it, and Drawable.update may
 * pass it on.
 */
package seltevex;

/**
 * Thrown when a segment can't be made from its record.
 */
public class SegmentException extends Exception {
    public SegmentException(String message) {
        super(message);
    }
}
