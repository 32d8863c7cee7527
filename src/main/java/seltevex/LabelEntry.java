/*
 * Tracks one label in a group. update stores the style and label and adds elapsed time, draw
 * records the label that was drawn, and dispose clears both labels and marks the entry finished.
 * The group, name, section and element are fixed at construction.
 */
package seltevex;

import com.seltevex.client.TextStyle;

/**
 * One label of a group: a section of the layout and the element it is tied to, with the label it
 * was last given.
 */
public class LabelEntry {
    public final LabelGroup group;
    public final String name;
    public final Layout.Section section;
    public final Element element;
    public TextStyle style;
    public Label label;
    public Label drawn;
    /**
     * Starts at 0 and only grows. Updates with deltas 0.5 and 0.25 leave it at 0.75.
     */
    public float time;
    public boolean disposed;

    public LabelEntry(LabelGroup group, String name, Layout.Section section, Element element) {
        this.group = group;
        this.name = name;
        this.section = section;
        this.element = element;
    }

    public void update(TextStyle style, float delta, Label label) {
        this.style = style;
        this.label = label;
        this.time += delta;
    }

    public void draw(TextStyle style, Label label) {
        this.style = style;
        this.drawn = label;
    }

    public void dispose() {
        // Only the two labels are cleared; the style and accumulated time keep their last values.
        this.label = null;
        this.drawn = null;
        this.disposed = true;
    }
}
