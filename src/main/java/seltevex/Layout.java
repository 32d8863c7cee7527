/*
 * Groups a layout's data classes. A Definition holds sections and elements by name in insertion
 * order. A Section reaches an element key through Binding and Source, and a Placement positions an
 * overlay widget. The sections helper returns the definition's own map, so changes to it affect
 * the definition.
 */
package seltevex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A layout definition: named sections, each bound to an element by key, and the placements of
 * widgets shown in the overlay.
 */
public class Layout {
    public static Map<String, Section> sections(Definition definition) {
        return definition.sections;
    }

    public static class Definition {
        /**
         * Insertion order is kept, so iterating the sections follows the order they were added.
         */
        public final Map<String, Section> sections = new LinkedHashMap<>();
        public final Map<String, Element> elements = new LinkedHashMap<>();
    }

    public static class Section {
        public final Binding binding;

        public Section(Binding binding) {
            this.binding = binding;
        }
    }

    // Ties a section to its source.
    public static class Binding {
        public final Source source;

        public Binding(Source source) {
            this.source = source;
        }
    }

    // Names the element a section shows.
    public static class Source {
        /**
         * The element key a section points to; nothing here checks that Definition.elements
         * contains it.
         */
        public final String key;

        public Source(String key) {
            this.key = key;
        }
    }

    // Where a widget shown in the overlay is placed.
    public static class Placement {
        public final Style style;
        public final int clipHeight;
        public final Alignment alignment;

        public Placement(Style style, Alignment alignment) {
            // Chains to the full constructor with clipHeight 0.
            this(style, 0, alignment);
        }

        public Placement(Style style, int clipHeight, Alignment alignment) {
            this.style = style;
            this.clipHeight = clipHeight;
            this.alignment = alignment;
        }
    }
}
