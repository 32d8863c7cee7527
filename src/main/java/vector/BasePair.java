/*
 * Two mutable ints; get and set touch only the first, leaving second to the constructor and the
 * protected field.
 */
package vector;

/**
 * Holds two ints; get and set work on the first.
 */
public class BasePair
{
	protected int first, second;
	
	public BasePair(int first, int second)
	{
		this.first = first;
		this.second = second;
	}
	
	public int get()
	{
		return first;
	}
	
	public void set(int value)
	{
		this.first = value;
	}
}
