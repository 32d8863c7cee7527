/*
 * Checks that LabelGroup builds one LabelEntry per section of a Layout.Definition. Each entry's
 * element is looked up by the section's source key, and its label comes from a map keyed by
 * section name. The tests run setSource, updateLabels, drawLabels and disposeLabels in that order
 * and check each entry's fields after every stage.
 */
package seltevex;

import static org.junit.Assert.*;

import com.seltevex.client.GameClient;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class LabelGroupTest {
    /**
     * Arguments are read in pairs of section name then source key, so the array must hold an even
     * number of strings.
     */
    private static Layout.Definition definition(String... namesAndKeys) {
        Layout.Definition d = new Layout.Definition();
        for (int i = 0; i < namesAndKeys.length; i += 2) {
            d.sections.put(namesAndKeys[i], new Layout.Section(new Layout.Binding(new Layout.Source(namesAndKeys[i + 1]))));
        }
        return d;
    }

    @Test
    public void entriesPerSectionGetTheirLabelsAndAreDisposed() {
        Layout.Definition d = definition("hp", "health", "mp", "mana");
        Widget health = new Widget(new GameClient());
        d.elements.put("health", health);
        // The group starts from a one-section definition and rebuilds once. setSource must drop
        // that old entry, leaving only hp and mp in the order the sections were added.
        LabelGroup group = new LabelGroup("hud", definition("old", "x"));
        group.rebuildLabels();
        group.setSource(d);
        assertEquals(2, group.labels.size());
        LabelEntry hp = group.labels.get(0), mp = group.labels.get(1);
        assertEquals("hp", hp.name);
        // The source key health is registered in elements, so hp finds its widget; mana is not, so
        // mp's element is null.
        assertSame(health, hp.element);
        assertNull(mp.element);

        Map<String, Label> map = new HashMap<>();
        Label full = new Label("10/10");
        map.put("hp", full);
        // Only hp has a map entry, so mp gets null; both entries take the time 0.5, and hp gets
        // the style named default.
        group.updateLabels(0.5f, map);
        assertSame(full, hp.label);
        assertNull(mp.label);
        assertEquals("default", hp.style.name);
        assertEquals(0.5f, hp.time, 0f);
        group.drawLabels(map);
        assertSame(full, hp.drawn);
        assertNull(mp.drawn);

        group.disposeLabels();
        // Disposal marks every entry and then empties the list.
        assertTrue(hp.disposed && mp.disposed);
        assertTrue(group.labels.isEmpty());
    }

    @Test
    public void nullMapGivesNullLabels() {
        // A null definition and a null map are both accepted: labels and drawn values stay null
        // while the time is still recorded.
        LabelGroup group = new LabelGroup("hud", null);
        group.setSource(definition("hp", "health"));
        group.updateLabels(1f, null);
        group.drawLabels(null);
        assertNull(group.labels.get(0).label);
        assertNull(group.labels.get(0).drawn);
        assertEquals(1f, group.labels.get(0).time, 0f);
    }
}
