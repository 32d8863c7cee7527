/*
 * Adds z to the float pair and routes x and y through the base setter, so both classes update the
 * same fields.
 */
package seltevex;

/**
 * A float triple, handed out as a Vector2 by transforms.
 */
public class Vector3 extends Vector2 {
	public float z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		super(x, y);
		this.z = z;
	}

	@Override
	public void set(float x, float y, float z) {
		super.set(x, y, z);
		this.z = z;
	}

	/**
	 * Copies any vector; a plain Vector2 source has no z, so z is reset to 0.
	 */
	public void set(Vector2 other) {
		set(other.x, other.y, other instanceof Vector3 ? ((Vector3) other).z : 0.0F);
	}
}
