/*
 * Contract for a transform with position, scale, rotation, velocity, an animator and an optional
 * child. Its default methods chain scale updates down to the child.
 */
package seltevex;

public interface Transform {
	public void interpolate(float prev, long time);

	public void lateUpdate(float prev, long time);

	public void advanceAnimator(float time);
	
	public void copyFrom(Transform other);
	
	public void setScaleY(float scaleY);
	
	public void setScaleZ(float scaleZ);
	
	public void setScaleX(float scaleX);

	public void setVisible(boolean visible);

	public Vector2 getPosition();

	public Vector2 getScale();

	public Vector2 getRotation();

	public Animation getAnimator();

	public float getSpeedFactor();

	public Vector2 getVelocity();

	public Transform getChild();

	public boolean isEnabled();

	/**
	 * Sets X scale to time. When the flag is zero, it then advances the child with time scaled by
	 * this transform's speed factor and sets Y scale afterward; time 2 with a factor of 0.5
	 * advances the child by 1.
	 */
	default void advance(float time) {
		int guard = GuardFlags.current();
		setScaleX(time);
		Transform child = getChild();
		// A set flag hands the Y scale to the child and skips the rest.
		if (guard != 0) {
			child.setScaleY(time);
			return;
		}
		if(child != null) getChild().advance(time * getSpeedFactor());
		setScaleY(time);
	}

	/**
	 * Sets Y and Z scale to the same value and leaves X unchanged.
	 */
	default void applyScale(float scale) {
		setScaleY(scale);
		setScaleZ(scale);
	}
}
