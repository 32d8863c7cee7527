/*
 * Moves a progress value along a path whose length is taken as the largest entry count among its
 * nodes, either wrapping or clamping at the end. Segments are built from segment records in
 * update. In process, progress is reset and a canvas is forwarded to each segment's handler, while
 * processWithTick moves progress by speed times delta. A guard token array fetched on each call
 * gates most of this work: when it is null, construction skips the path scan, ticks do nothing,
 * and segment loops stop after one item.
 */
package seltevex;

import java.util.ArrayList;
import java.util.List;

public class PathFollower implements Drawable {
    public final Path target;

    /** The start index. */
    private final int startOffset;

    /** The speed. */
    private final float speed;

    /** The loop. */
    private final boolean looping;

    /** Current position along the path. */
    private float progress;

    /** The segments created from the records. */
    List<Segment> segments;

    /** Largest entry count among the target's nodes. */
    private int segmentCount;

    /**
     * A null path key yields a null target, which leaves segmentCount at zero.
     */
    public PathFollower(Context context, SegmentData instruction) {
        this(instruction.pathKey != null ? context.getPath(instruction.pathKey) : null, instruction.startIndex, instruction.speed, instruction.loop);
    }

    public PathFollower(Path target, int startIndex, float speed, boolean loop) {
        com.seltevex.client.GuardToken[] guard = GuardTokens.get();
        segments = new ArrayList<>();
        this.target = target;
        this.startOffset = startIndex;
        this.speed = speed;
        this.looping = loop;
        // Without guard tokens the follower is left at its default position.
        if (guard == null) {
            return;
        }
        if (target != null) {
            // For nodes holding 3, 5 and 2 entries, segmentCount becomes 5.
            for(Node node : target.nodes.values()) {
                if (node.entries.size() > segmentCount) {
                    segmentCount = node.entries.size();
                }
            }
        }
        // Progress starts at the start index only when the guard is present.
        progress = this.startOffset;
    }

    @Override
    public void update(List transformation, SegmentList list, long stateMask) throws SegmentException {
        // The state mask is combined with a fixed constant before it is handed to each segment.
        long key = stateMask ^ 0x769ac1bd9fc0L;
        com.seltevex.client.GuardToken[] guard = GuardTokens.get();
        List<SegmentRecord> records = list.records;
        if (records == null) {
            return;
        }
        // Segments are appended rather than replaced, so repeated updates accumulate them.
        for(SegmentRecord record : records) {
            segments.add(Segment.create(transformation, record, key));
            if (guard == null) {
                break;
            }
        }
    }

    /** Resets the follower state. */
    @Override
    public void process(Canvas canvas) {
        com.seltevex.client.GuardToken[] guard = GuardTokens.get();
        // Progress returns to the start offset before any segment handler runs.
        progress = startOffset;
        for(Segment child : segments) {
            child.handler.process(canvas);
            if (guard == null) {
                break;
            }
        }
    }

    @Override
    public void processWithTick(Canvas canvas, float delta) {
        com.seltevex.client.GuardToken[] guard = GuardTokens.get();
        if (guard == null) return;
        if (target == null) return;
        if (looping) {
            // Example: with segmentCount 5, progress 3.5, speed 2 and delta 0.5, progress reaches
            // 4.5 and wraps once to 0.5. With a count of one or zero, no wrapping happens.
            progress += speed * delta;
            while(segmentCount > 1 && progress >= segmentCount - 1) progress -= segmentCount - 1;
        } else {
            // Progress is capped at segmentCount - 2. With segmentCount 5, progress 2.8 plus a
            // step of 0.5 stops at 3, and once progress is at or past the cap it no longer
            // changes.
            if (progress < segmentCount - 2) {
                progress = Math.min(progress + speed * delta, segmentCount - 2);
            }
        }
    }

    @Override
    public Path getBounds() {
        // Null when the follower was built without a path.
        return target;
    }

    /**
     * Without the guard, visibility follows the looping flag. With the guard, a looping follower
     * is never visible, and a non-looping one becomes visible once progress reaches its cap.
     */
    @Override
    public boolean isVisible() {
        com.seltevex.client.GuardToken[] guard = GuardTokens.get();
        if (guard == null) return looping;
        if (target == null) return true;
        if (!looping) {
            return progress >= (segmentCount - 2);
        }
        return false;
    }

    @Override
    public float getRadius() {
        return progress;
    }

    @Override
    public Iterable<Segment> getChildren() {
        return segments;
    }
}
