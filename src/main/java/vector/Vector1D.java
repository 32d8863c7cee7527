/*
 * A one-element vector in which index 0 maps to value.
 */
package vector;

public class Vector1D extends DoubleVector<Vector1D>
{
	public double value;
	/**
	 * Copies element 0 of from through the base copy constructor.
	 */
	public Vector1D(DoubleVector from)
	{
		super(from);
	}
	public Vector1D(double x)
	{
		this.value = x;
	}
	@Override
	public double get(int n)
	{
		{
			// Any index other than 0 reads as 0, and set ignores it.
			switch (n)
			{
			case 0:
				return value;
				default:
					return 0;
			}
		}
	}

	@Override
	public void set(int n, double v)
	{
		{
			switch (n)
			{
			case 0:
				value = v;
			}
		}
	}

	@Override
	public int size()
	{
		return 1;
	}

}
