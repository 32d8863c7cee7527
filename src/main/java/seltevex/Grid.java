/*
 * Specialises KeyframeTrack so that each keyframe it creates is a Cell, which lets getKeyframe
 * return Cell directly.
 */
package seltevex;

/**
 * A keyframe track whose keyframes are cells a Selection can work on.
 */
public class Grid extends KeyframeTrack {
    @Override
    protected Keyframe createKeyframe(long time, double value) {
        return new Cell(time, value);
    }

    @Override
    public Cell getKeyframe(int index) {
        // The cast succeeds for keyframes made by createKeyframe. A keyframe that is not a Cell
        // would throw ClassCastException here.
        return (Cell) super.getKeyframe(index);
    }
}
