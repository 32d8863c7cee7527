package seltevex;

import com.seltevex.mV;

public abstract interface Pickable
{
	public abstract void setRay(mV paramRay);
  
	public abstract boolean hasHit();
  
	public abstract boolean intersects(mV paramRay, double paramDouble1, double paramDouble2, double paramDouble3, float w);
}
