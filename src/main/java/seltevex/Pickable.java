/*
 * Contract for ray picking: store a Ray, report a hit, test intersection.
 */
package seltevex;

import com.seltevex.Ray;

public abstract interface Pickable
{
	public abstract void setRay(Ray ray);
  
	public abstract boolean hasHit();
  
	public abstract boolean intersects(Ray ray, double x, double y, double z, float w);
}
