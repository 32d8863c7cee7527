/*
 * Holds a node's position, rotation, scale, velocity, time scale and animator, and replays them as
 * renderer matrix calls. advance and applyScale both delegate to setScaleY, which issues
 * translations scaled by its argument and timeScale, then the animator's transformation, then a
 * scale; setScaleX separately translates by velocity times its argument.
 */
package seltevex;

import com.seltevex.client.GLRenderer;

public class TransformNode implements Transform{
  
	public Vector3 position = new Vector3();
	public Vector3 scale = new Vector3(1.0F,1.0F,1.0F);
	public Vector3 rotation = new Vector3();
  
	public Animation animator = new Animation();
	
	/**
	 * Multiplies the position and rotation offsets in setScaleY, and is what copyFrom and
	 * getSpeedFactor transfer.
	 */
	public float timeScale = 1.0F;
	public Vector3 velocity = new Vector3();
	
	/**
	 * Null for a root node built with the no-argument constructor; getChild returns it.
	 */
	public final TransformNode parent;
	
	public TransformNode(TransformNode parent){
		super();
		this.parent = parent;
	}
  
	public TransformNode() {
		this(null);
	}
	
	@Override
	public void advance(float newTime) {
		setScaleY(newTime);
	}
	
	@Override
	public void interpolate(float alpha, long newTime) {}

	@Override
	public void lateUpdate(float alpha, long newTime) {}

	@Override
	public void advanceAnimator(float newTime) {
		this.animator.getSpeedFactor(newTime);
	}

	@Override
	public Vector2 getPosition() {
		return this.position;
	}

	@Override
	public Vector2 getScale() {
		return this.scale;
	}

	@Override
	public Vector2 getRotation() {
		return this.rotation;
	}

	@Override
	public Animation getAnimator() {
		return this.animator;
	}

	@Override
	public float getSpeedFactor() {
		return this.timeScale;
	}

	@Override
	public Vector2 getVelocity() {
		return this.velocity;
	}

	@Override
	public void copyFrom(Transform other) {
		// A null source leaves this node unchanged; velocity and parent are not copied.
		if(other==null)return;
		this.position.set(other.getPosition());
		this.animator.copyFrom(other.getAnimator());
		this.rotation.set(other.getRotation());
		this.scale.set(other.getScale());
		this.timeScale = other.getSpeedFactor();
	}

	@Override
	public void setVisible(boolean visible) {}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void setScaleX(float s) {
		// Skips the renderer call when velocity is all zero; velocity (1,0,2) with s 0.5
		// translates by (0.5,0,1).
		if (velocity.x != 0.0F || velocity.y != 0.0F || velocity.z != 0.0F) {
			GLRenderer.translate(velocity.x*s, velocity.y*s, velocity.z*s);
		}
	}
	
	@Override
	public void applyScale(float s) {
		setScaleY(s);
	}

	@Override
	public void setScaleY(float s) {
		// position and rotation are applied first, then the animation, then the scale
		if (position.x != 0.0F || position.y != 0.0F || position.z != 0.0F) {
			// Position (2,0,0) with s 0.5 and timeScale 2 translates by (2,0,0).
			GLRenderer.translate(position.x*s*timeScale, position.y*s*timeScale, position.z*s*timeScale);
		}
		if (rotation.x != 0.0F || rotation.y != 0.0F || rotation.z != 0.0F) {
			GLRenderer.translate(rotation.x*s*timeScale, rotation.y*s*timeScale, rotation.z*s*timeScale);
		}
		MatrixUtil.apply(this.animator.getTransformation());
		// Skipped only when all three components are zero, so the default (1,1,1) still issues a
		// scale call.
		if (scale.x != 0.0F || scale.y != 0.0F || scale.z != 0.0F) {
			GLRenderer.scale(scale.x, scale.y, scale.z);
		}
	}
	
	@Override
	public void setScaleZ(float s) {
		
	}

	@Override
	public Transform getChild() {
		return parent;
	}

}
