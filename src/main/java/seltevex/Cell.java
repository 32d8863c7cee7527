/*
 * A Keyframe subtype made by Grid. It adds a Style reference and two edits: swapping the style and
 * passing the value through a Filter.
 */
package seltevex;

/**
 * A keyframe in a Grid, with the style given to it.
 */
public class Cell extends Keyframe {
    public Style style;

    public Cell(long time, double value) {
        super(time, value);
    }

    public void applyStyle(Style style) {
        this.style = style;
    }

    // Replaces the value with what the filter makes of it.
    public void applyFilter(Filter filter) {
        this.value = filter.apply(this.value);
    }

    // Takes the other cell's time, value and style; the links stay as they are.
    public void copyFrom(Cell other) {
        this.time = other.time;
        this.value = other.value;
        this.style = other.style;
    }

    @Override
    public Cell copy() {
        // The copy shares the same Style object and, since only the constructor runs, its previous
        // and next links are null.
        Cell copy = new Cell(this.time, this.value);
        copy.style = this.style;
        return copy;
    }
}
