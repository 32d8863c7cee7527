/*
 * A ModelRenderer part that can take all three rotation angles from a Point3, or be turned step by
 * step about Y through its inner Turn object.
 */
package seltevex;

import com.seltevex.client.ModelState;

import cr.launcher.ModelRenderer;

/**
 * A part of a segmented model that can be turned about its vertical axis and posed from a point of
 * angles.
 */
public class PartRenderer extends ModelRenderer {
	/**
	 * An inner-class instance bound to this part, so its advance calls change this part's Y angle.
	 */
	public final Turn rotation = new Turn();

	public PartRenderer(ModelState model, int textureOffsetX, int textureOffsetY) {
		super(model, textureOffsetX, textureOffsetY);
	}

	// The pose's x, y and z are the part's angles in radians.
	public void setPose(Point3 pose) {
		this.rotateAngleX = pose.x;
		this.rotateAngleY = pose.y;
		this.rotateAngleZ = pose.z;
	}

	public class Turn {
		// Turns the part further about its vertical axis by the given degrees.
		public void advance(float degrees) {
			// Converts degrees before adding. advance(90) adds about 1.5708 radians, and calls add
			// up.
			PartRenderer.this.rotateAngleY += (float)Math.toRadians(degrees);
		}
	}
}
