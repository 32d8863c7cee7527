// Stands in for the graphics back end: it draws no name tag, and records every draw, in order, in
// CALLS so a test can read (and clear) what it was asked to draw.
package seltevex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NameTagRenderer {
    public static final NameTagRenderer INSTANCE = new NameTagRenderer();
    public static final List<String> CALLS = new ArrayList<>();

    public void draw(RenderData<?> data, String name, Collection<?> parts, long key) {
        CALLS.add("name " + name + " over " + parts.size() + " parts");
    }
}
