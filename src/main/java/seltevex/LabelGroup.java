/*
 * Keeps a named list of label entries built from a layout definition, and drives them through
 * update and draw with one shared text style. Entries are created from the definition's sections
 * and disposed and cleared when the source changes. On each update or draw call, each entry is
 * matched to a caller-supplied label by its name. Each loop reads a flag from Label before
 * iterating, and that flag decides whether the loop walks every entry or stops after the first.
 */
package seltevex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LabelGroup {
    public String name;
    public com.seltevex.client.TextStyle style;
    public Layout.Definition source;
    public List<LabelEntry> labels;

    /**
     * Starts with a style from the launcher's default config and an empty list. No entries exist
     * until rebuildLabels or setSource is called.
     */
    public LabelGroup(String name, Layout.Definition source) {
        this.style = com.seltevex.client.TextStyle.of(cr.launcher.main.LauncherConfig.defaultStyle);
        this.labels = new ArrayList();
        this.name = name;
        this.source = source;
    }

    /**
     * Disposal must come before rebuilding because rebuildLabels only appends. Without the
     * clearing in disposeLabels, the old entries would stay in the list beside the new ones.
     */
    public void setSource(Layout.Definition source) {
        this.source = source;
        this.disposeLabels();
        this.rebuildLabels();
    }

    public void rebuildLabels() {
        int continueFlag = Label.continueFlag();
        Iterator<Map.Entry<String, Layout.Section>> iterator = Layout.sections(this.source).entrySet().iterator();

        while(true) {
            if (iterator.hasNext()) {
                Map.Entry<String, Layout.Section> entry = iterator.next();
                Layout.Section layoutSection = entry.getValue();
                // Each entry gets the section's key as its name, the section itself, and the
                // element that the definition holds under the key of the section's binding source.
                LabelEntry labelEntry = new LabelEntry(this, entry.getKey(), layoutSection, this.source.elements.get(layoutSection.binding.source.key));
                this.labels.add(labelEntry);
                // A nonzero flag walks every section, while a zero flag returns after adding the
                // first entry.
                if (continueFlag != 0) {
                    continue;
                }
            }

            return;
        }
    }

    public void disposeLabels() {
        int continueFlag = Label.continueFlag();
        Iterator<LabelEntry> iterator = this.labels.iterator();

        while(true) {
            if (iterator.hasNext()) {
                LabelEntry labelEntry = iterator.next();

                labelEntry.dispose();
                // A cleared flag stops after the first entry and keeps the list.
                if (continueFlag == 0) {
                    break;
                }

                if (continueFlag != 0) {
                    continue;
                }
            }

            // Clearing runs only after the full walk, so every entry is disposed before the list
            // empties.
            this.labels.clear();
            break;
        }
    }

    public void updateLabels(float delta, Map<String, Label> labelsByName) {
        int continueFlag = Label.continueFlag();
        Iterator<LabelEntry> iterator = this.labels.iterator();

        while(true) {
            if (iterator.hasNext()) {
                LabelEntry labelEntry = iterator.next();
                Label label;
                if (continueFlag == 0) {
                    // With the flag cleared the map itself is handed on as the label.
                    label = (Label)(Object)labelsByName;
                } else {
                    // A null map, or a name with no match, passes a null label to the entry.
                    label = labelsByName != null ? labelsByName.get(labelEntry.name) : null;
                }
                labelEntry.update(this.style, delta, label);
                // With a zero flag, only the first entry is updated.
                if (continueFlag == 0) {
                    break;
                }

                continue;
            }

            return;
        }
    }

    public void drawLabels(Map<String, Label> labelsByName) {
        int stopFlag = Label.stopFlag();
        Iterator<LabelEntry> iterator = this.labels.iterator();

        while(true) {
            if (iterator.hasNext()) {
                LabelEntry labelEntry = iterator.next();
                Label label;
                if (stopFlag != 0) {
                    // With the flag set the map itself is handed on as the label.
                    label = (Label)(Object)labelsByName;
                } else {
                    // Looks the label up by entry name; a null map or a missing name gives a null
                    // label.
                    label = labelsByName != null ? labelsByName.get(labelEntry.name) : null;
                }
                labelEntry.draw(this.style, label);
                // A zero flag walks every entry, while a nonzero flag returns after drawing the
                // first.
                if (stopFlag == 0) {
                    continue;
                }
            }

            return;
        }
    }
}
