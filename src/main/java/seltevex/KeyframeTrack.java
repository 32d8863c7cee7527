/*
 * Keeps keyframes in a list sorted by time, with each keyframe also linked to its neighbours; the
 * first keyframe's previous link and the last one's next link point back to itself. Every method
 * that reorders or rebuilds the list calls sortAndLink afterwards, so list order and links agree.
 * interpolate finds the pair of keyframes around a time and blends them, and readFrom and writeTo
 * move the track through a Netty buffer.
 */
package seltevex;

import com.google.gson.annotations.Expose;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class KeyframeTrack {
    /**
     * Returned as-is by getKeyframes, so callers that change it directly must call sortAndLink to
     * restore order and links.
     */
    @Expose
    protected final List<Keyframe> keyframes = new ArrayList<>();

    /**
     * Protected so subclasses can supply their own keyframe type. put and readFrom build keyframes
     * through it, but copyFrom uses each keyframe's copy instead.
     */
    protected Keyframe createKeyframe(long time, double value) {
        return new Keyframe(time, value);
    }

    public boolean isEmpty() {
        return this.keyframes.isEmpty();
    }

    public List<Keyframe> getKeyframes() {
        return this.keyframes;
    }

    public boolean isIndexValid(int index) {
        return index >= 0 & index < this.keyframes.size();
    }

    public Keyframe getKeyframe(int index) {
        return !this.isIndexValid(index) ? null : this.keyframes.get(index);
    }

    public void removeKeyframe(int index) {
        if (index >= 0 && index <= this.keyframes.size() - 1) {
            Keyframe removed = this.keyframes.remove(index);
            // Relies on current links: if the removed keyframe was last (next points to itself),
            // its predecessor becomes the new self-linked end.
            removed.previous.next = removed.next == removed ? removed.previous : removed.next;
            // If the removed keyframe was first, its successor becomes the new first and points
            // back to itself.
            removed.next.previous = removed.previous == removed ? removed.next : removed.previous;
        }

    }

    // Value at the given time, held at the first and last keyframe outside their range.
    public double interpolate(float time) {
        if (this.keyframes.isEmpty()) {
            return 0.0D;
        } else {
            Keyframe first = this.keyframes.get(0);
            if (time < first.time) {
                return first.value;
            } else {
                Keyframe previous = null;

                Keyframe next;
                for (Iterator<Keyframe> iterator = this.keyframes.iterator(); iterator.hasNext(); previous = next) {
                    Keyframe current = iterator.next();
                    next = current;
                    // previous trails current by one element, so each pass tests the span from
                    // previous to current.
                    if (previous != null && time >= previous.time) {
                        if (time < current.time) {
                            // Example: keyframes at 0 and 10 with time 5 pass a fraction of 0.5 to
                            // lerp.
                            return previous.lerp(current, (time - previous.time) / (current.time - previous.time));
                        }
                    }
                }

                // Reached when time is at or past the last keyframe's time; previous is then the
                // last element.
                return previous.value;
            }
        }
    }

    // Updates the keyframe at the given time or inserts a new one in order; returns its index.
    public int put(long time, double value) {
        boolean empty = this.keyframes.isEmpty();
        int index = 0;
        if (empty) {
            this.keyframes.add(this.createKeyframe(time, value));
            this.sortAndLink();
            return 0;
        } else if (this.keyframes.get(0).time > time) {
            this.keyframes.add(0, this.createKeyframe(time, value));
            this.sortAndLink();
            return 0;
        } else {
            Iterator<Keyframe> iterator = this.keyframes.iterator();
            Keyframe previous = null;

            while(iterator.hasNext()) {
                Keyframe current = iterator.next();
                // An existing time is updated in place and returns without re-sorting.
                if (current.time == time) {
                    current.value = value;
                    return index;
                }

                // Example: with times 0 and 10, putting 5 breaks at 10 with index 1, so the new
                // keyframe goes before it. If the loop ends instead, index equals the size and the
                // keyframe is appended.
                if (previous != null && time > previous.time && time < current.time) {
                    break;
                }

                ++index;
                previous = current;
            }

            Keyframe inserted = this.createKeyframe(time, value);

            this.keyframes.add(index, inserted);
            this.sortAndLink();

            return index;
        }
    }

    public void sortAndLink() {
        Collections.sort(this.keyframes, (first, second) -> {
            return Long.compare(first.time, second.time);
        });
        if (!this.keyframes.isEmpty()) {
            // Starting previous at the first element self-links the first keyframe, and the next
            // pass then overwrites its next link.
            Keyframe previous = this.keyframes.get(0);

            Keyframe current;
            for (Iterator<Keyframe> iterator = this.keyframes.iterator(); iterator.hasNext(); previous = current) {
                current = iterator.next();
                current.previous = previous;
                previous.next = current;
            }

            // the last keyframe links to itself
            previous.next = previous;
        }

    }

    public void copyFrom(KeyframeTrack other) {
        this.keyframes.clear();
        Iterator<Keyframe> iterator = other.keyframes.iterator();

        while(iterator.hasNext()) {
            Keyframe keyframe = iterator.next();
            this.keyframes.add(keyframe.copy());
        }

        this.sortAndLink();
    }

    public void readFrom(ByteBuf buf) {
        this.keyframes.clear();
        // Each entry is a long time and a double value for createKeyframe, followed by whatever
        // Keyframe.read consumes. A count of zero or less reads nothing.
        int count = buf.readInt();

        for(int i = 0; i < count; ++i) {
            Keyframe keyframe = this.createKeyframe(buf.readLong(), buf.readDouble());
            keyframe.read(buf);
            this.keyframes.add(keyframe);
        }

        this.sortAndLink();
    }

    public void writeTo(ByteBuf buf) {
        buf.writeInt(this.keyframes.size());
        Iterator<Keyframe> iterator = this.keyframes.iterator();

        while(iterator.hasNext()) {
            Keyframe keyframe = iterator.next();
            keyframe.write(buf);
        }

    }
}
