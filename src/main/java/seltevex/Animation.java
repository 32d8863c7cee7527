/*
 * Keeps an animation's settings as public mutable state. copyFrom overwrites all of that state
 * from another animation, while set fills the four-float transformation that getTransformation
 * returns.
 */
package seltevex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An animation: its length in ticks, one channel per animated part (keyed by part name), a speed
 * factor, and the four-component transformation a transform node hands to the graphics back end.
 */
public class Animation {
	public int length;
	public float speed = 1.0F;
	/**
	 * LinkedHashMap keeps insertion order, so iteration visits channels in the order they were
	 * added.
	 */
	public final Map<String, AnimationChannel> channels = new LinkedHashMap<>();
	/**
	 * Always four entries, and getTransformation returns this array itself, so a caller that
	 * writes to it changes the animation.
	 */
	public final float[] transformation = new float[4];

	public Animation() {
	}

	public Animation(int length) {
		this.length = length;
	}

	public int length() {
		return this.length;
	}

	// The speed factor is the same at every time.
	public float getSpeedFactor(float time) {
		return this.speed;
	}

	public float[] getTransformation() {
		return this.transformation;
	}

	public void set(float a, float b, float c, float d) {
		this.transformation[0] = a;
		this.transformation[1] = b;
		this.transformation[2] = c;
		this.transformation[3] = d;
	}

	public void copyFrom(Animation other) {
		this.length = other.length;
		this.speed = other.speed;
		this.channels.clear();
		// putAll copies references, so after copyFrom both animations share the same channel
		// objects.
		this.channels.putAll(other.channels);
		// Copies the element values into this animation's own array, so later set calls on either
		// animation leave the other alone.
		System.arraycopy(other.transformation, 0, this.transformation, 0, 4);
	}
}
