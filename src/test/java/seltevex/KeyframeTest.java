/*
 * Checks that KeyframeTrack keeps keyframes sorted by time and doubly linked, interpolates between
 * them, copies them and round-trips them through a buffer, and that Selection edits a Grid's
 * cells. The helper times lists keyframe times in list order, and assertLinked checks every
 * previous and next reference. The selection test is one long sequence, and each step acts on the
 * times, values and indices the step before left behind.
 */
package seltevex;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class KeyframeTest {
    private static long[] times(KeyframeTrack track) {
        return track.getKeyframes().stream().mapToLong(k -> k.time).toArray();
    }

    /**
     * The ends link to themselves: clamping the neighbour index with max and min makes the first
     * keyframe's previous and the last one's next point back at that same keyframe, so a lone
     * keyframe links to itself both ways.
     */
    private static void assertLinked(KeyframeTrack track) {
        List<Keyframe> k = track.getKeyframes();
        for (int i = 0; i < k.size(); i++) {
            assertSame(k.get(Math.max(i - 1, 0)), k.get(i).previous);
            assertSame(k.get(Math.min(i + 1, k.size() - 1)), k.get(i).next);
        }
    }

    @Test
    public void trackPutsInOrderInterpolatesRemovesAndCopies() {
        KeyframeTrack track = new KeyframeTrack();
        // put returns the index where the keyframe lands. 10 goes to 0, 30 to 1, 0 in front to 0,
        // and 20 between 10 and 30 to 2. A second put at 20 replaces that keyframe in place,
        // returns 2 again and adds no fifth entry.
        assertEquals(0, track.put(10, 1.0));
        assertEquals(1, track.put(30, 3.0));
        assertEquals(0, track.put(0, 5.0));
        assertEquals(2, track.put(20, 2.0));
        assertEquals(2, track.put(20, 4.0));
        assertArrayEquals(new long[] {0, 10, 20, 30}, times(track));
        // Before the first time the first value (5.0) holds, and after the last the last value
        // holds. At 15, halfway from 10 (1.0) to 20 (replaced by 4.0), the result is 1.0 + 0.5 ×
        // 3.0 = 2.5.
        assertEquals(5.0, track.interpolate(-5), 1e-9);
        assertEquals(2.5, track.interpolate(15), 1e-9);
        assertEquals(3.0, track.interpolate(40), 1e-9);

        // Removing index 2 (time 20) relinks the keyframes at 10 and 30 directly to each other.
        track.removeKeyframe(2);
        assertArrayEquals(new long[] {0, 10, 30}, times(track));
        assertSame(track.getKeyframe(2), track.getKeyframe(1).next);
        assertSame(track.getKeyframe(1), track.getKeyframe(2).previous);

        KeyframeTrack copy = new KeyframeTrack();
        // The copy gets new keyframe objects with the same times, linked among themselves.
        copy.copyFrom(track);
        assertArrayEquals(times(track), times(copy));
        assertNotSame(track.getKeyframe(0), copy.getKeyframe(0));
        assertLinked(copy);
    }

    @Test
    public void trackWrittenThenReadGivesTheSameKeyframes() {
        KeyframeTrack track = new KeyframeTrack();
        track.put(40, -2.0);
        track.put(5, 1.5);
        ByteBuf buf = Unpooled.buffer();
        // Keyframes were put in reverse time order, yet the read track comes back sorted with -2.0
        // at time 40.
        track.writeTo(buf);

        KeyframeTrack read = new KeyframeTrack();
        read.readFrom(buf);
        // Reading consumes exactly the track's bytes, so the grid written next starts cleanly at
        // the reader index.
        assertEquals(0, buf.readableBytes());
        assertArrayEquals(new long[] {5, 40}, times(read));
        assertEquals(-2.0, read.getKeyframe(1).value, 0);
        assertLinked(read);

        Grid grid = new Grid();
        grid.put(7, 0.25);
        grid.writeTo(buf);
        Grid readGrid = new Grid();
        readGrid.readFrom(buf);
        assertArrayEquals(new long[] {7}, times(readGrid));
        assertEquals(0.25, readGrid.getKeyframe(0).value, 0);
    }

    @Test
    public void selectionEditsShiftsNormalizesAndRemovesCells() {
        Grid grid = new Grid();
        grid.put(10, 1);
        grid.put(25, 2);
        grid.put(40, 3);
        // selectAll selects cells 0, 1 and 2, and first returns the earliest selected cell.
        Selection selection = new Selection(null, 0, grid);
        selection.selectAll();
        assertTrue(selection.contains(2));
        assertSame(grid.getKeyframe(0), selection.first());

        // Primary maps to a cell's value and secondary to its time (cast to long). Through these,
        // addValue and addDelta change the cells, and the filter doubles the values.
        CellValues valueAndTime = new CellValues() {
            public double getPrimary(Cell cell) { return cell.value; }
            public void setPrimary(Cell cell, double value, boolean flag) { cell.value = value; }
            public double getSecondary(Cell cell) { return cell.time; }
            public void setSecondary(Cell cell, double value, boolean flag) { cell.time = (long) value; }
        };
        selection.addValue(0.5, valueAndTime, false);
        selection.addDelta(1, valueAndTime, false);
        Style style = new Style();
        selection.applyStyle(style);
        selection.applyFilter(v -> v * 2);
        // The last cell went from value 3 at time 40 to (3 + 0.5) × 2 = 7 at time 41; every time
        // moved by 1.
        assertArrayEquals(new long[] {11, 26, 41}, times(grid));
        assertEquals(7.0, grid.getKeyframe(2).value, 0);

        // indices is a List of Integer, so remove(2) removes by position, leaving cells 0 and 1
        // (times 11 and 26) selected.
        selection.indices.remove(2);
        // shiftTime moves the earliest selected cell to 100, a shift of 89, so 26 goes to 115. The
        // unselected cell at 41 stays put, the grid re-sorts, and the indices follow their cells
        // to [1, 2].
        selection.shiftTime(100);
        assertArrayEquals(new long[] {41, 100, 115}, times(grid));
        assertEquals(Arrays.asList(1, 2), selection.indices);
        assertEquals(5.0, grid.getKeyframe(2).value, 0);
        assertSame(style, grid.getKeyframe(2).style);
        // a new time on a selected cell takes the moved value, not the overwritten one
        selection.shiftTime(115);
        assertArrayEquals(new long[] {41, 115, 130}, times(grid));
        // Shifting by 15 puts the cell from 100 (value 3.0) at 115 and the one from 115 (value
        // 5.0) at 130.
        assertEquals(3.0, grid.getKeyframe(1).value, 0);
        assertEquals(5.0, grid.getKeyframe(2).value, 0);

        // Removing position 0 leaves index 2 (time 130). Subtracting 110 moves it to 20, and
        // normalize re-sorts the grid and renumbers the selection to index 0.
        selection.indices.remove(0);
        selection.addDelta(-110, valueAndTime, false);
        selection.normalize();
        assertArrayEquals(new long[] {20, 41, 115}, times(grid));
        assertEquals(Arrays.asList(0), selection.indices);

        selection.selectAll();
        // Removing every selected cell empties the grid, after which first gives null.
        selection.removeSelected();
        assertTrue(grid.isEmpty());
        assertNull(selection.first());
    }

    // put used to leave the first keyframe, one put in front and an inserted one's neighbours
    // unlinked, so removeKeyframe threw; removing the first or last left a link to the removed
    // one.
    @Test
    public void putLinksEveryKeyframeSoRemovingNeverThrows() {
        // Each edit is followed by a link check. Insertion is covered at the end, the front and
        // the middle, and removal at the middle (time 5), the front (time 0) and the back (time
        // 20).
        KeyframeTrack track = new KeyframeTrack();
        track.put(10, 1);
        assertLinked(track);
        track.put(0, 0);
        assertLinked(track);
        track.put(5, 0.5);
        assertLinked(track);
        track.removeKeyframe(1);
        assertLinked(track);
        track.put(20, 2);
        track.removeKeyframe(0);
        assertLinked(track);
        track.removeKeyframe(1);
        assertLinked(track);

        // Removing the only keyframe leaves an empty track.
        KeyframeTrack single = new KeyframeTrack();
        single.put(3, 1);
        single.removeKeyframe(0);
        assertTrue(single.isEmpty());
    }
}
