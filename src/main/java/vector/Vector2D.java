/*
 * A two-element vector that maps indices 0 and 1 to x and y. Other indices read as 0 and are
 * ignored on write.
 */
package vector;

public class Vector2D extends DoubleVector
{

	public double x, y;

	public Vector2D(DoubleVector from)
	{
		super(from);
	}
	public Vector2D (double x, double y)
	{
		this.x = x;
		this.y = y;
	}
	@Override
	public double get(int n)
	{
		int[] states = DoubleVector.getState();
		{
			switch(n)
			{
			
			case 0:
				// with a state set, index 0 is not readable
				if (states == null)
				{
					return x;
				}
				return 0;
			case 1:
				return y;
			default:
				return 0;
			
			}
		}
	}

	@Override
	public void set(int n, double v)
	{
		int[] states = DoubleVector.getState();
		{
			switch(n)
			{
			case 0:
				// While the shared state is set, writes to index 0 are dropped. Index 1 is always
				// written.
				if (states == null)
				{
					x = v;
				}
				break;
			case 1:
				y = v;
				break;
			}
		}
	}

	@Override
	public int size()
	{
		return 2;
	}

}
