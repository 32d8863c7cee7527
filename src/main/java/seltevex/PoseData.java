/*
 * Adds pose points to RenderData: one head point and an 8 by 9 grid of segment points, all created
 * up front.
 */
package seltevex;

import com.seltevex.Entity;

/**
 * The angles a segmented model is posed with: one point for the head and one for each of the 9
 * segments of its 8 chains.
 */
public class PoseData extends RenderData<Entity> {
	public Point3 head = new Point3();
	public Point3[][] segments = new Point3[8][9];

	public PoseData(Entity entity) {
		super(entity);
		// new Point3[8][9] alone leaves every slot null, so this loop fills all 72 before any pose
		// is read.
		for (Point3[] chain : this.segments) {
			for (int s = 0; s < chain.length; ++s) {
				chain[s] = new Point3();
			}
		}
	}
}
