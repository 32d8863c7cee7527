/*
 * Mutable float pair; the three-argument set drops z here so that Vector3 can override it and keep
 * all three values.
 */
package seltevex;

/**
 * A float pair; set takes a third component, which only a Vector3 keeps.
 */
public class Vector2 {
	public float x;
	public float y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
	}
}
