/*
 * A mutable three-float point that can copy another point, pass itself to the renderer as a
 * translation, and reset itself from a snapshot.
 */
package seltevex;

import com.seltevex.client.GLRenderer;

/**
 * A point that a part or transformation moves to; apply hands it to the graphics back end.
 */
public class Point3 {
	public float x;
	public float y;
	public float z;

	public Point3() {
	}

	/**
	 * Copies the coordinates, so later changes to other do not affect this point.
	 */
	public Point3(Point3 other) {
		set(other.x, other.y, other.z);
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void apply() {
		GLRenderer.translate(this.x, this.y, this.z);
	}

	// Puts back the values of a snapshot taken earlier.
	public void restore(Point3 snapshot, float speed, long key) {
		set(snapshot.x, snapshot.y, snapshot.z);
	}
}
