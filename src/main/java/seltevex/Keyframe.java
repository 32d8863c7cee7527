/*
 * A time and value pair, doubly linked to its neighbours, with linear interpolation and binary
 * writing of both fields.
 */
package seltevex;

import io.netty.buffer.ByteBuf;

/**
 * A value at a time on a KeyframeTrack, linked to its neighbours by the track.
 */
public class Keyframe {
    public long time;
    public double value;
    public Keyframe previous;
    public Keyframe next;

    public Keyframe(long time, double value) {
        this.time = time;
        this.value = value;
    }

    // The value the given fraction of the way from this keyframe to the other.
    public double lerp(Keyframe other, float fraction) {
        // Fraction 0 gives this value and 1 gives the other's; values outside that range
        // extrapolate. For example, from 2.0 to 6.0 at 0.25 gives 2 + 4 × 0.25 = 3.0.
        return this.value + (other.value - this.value) * fraction;
    }

    // An unlinked copy; the track that takes it links it.
    public Keyframe copy() {
        return new Keyframe(this.time, this.value);
    }

    public void write(ByteBuf buf) {
        // Writes the long and then the double, sixteen bytes in all, so a reader must take them
        // back in that order.
        buf.writeLong(this.time);
        buf.writeDouble(this.value);
    }

    // The track reads the time and value before this is called; a plain keyframe holds nothing more.
    public void read(ByteBuf buf) {
    }
}
