package vector;

import com.seltevex.client.GenContext;

public class Vector3D extends DoubleVector
{

	public double x, y, z;
	public Vector3D(DoubleVector from)
	{
		super(from);
	}
	/**
	 * Whenever the external getState returns null, this sets the shared state. Every vector then
	 * switches to its state-set paths.
	 */
	public Vector3D(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		if (GenContext.getState() == null)
		{
			DoubleVector.setState(new int[2]);
		}
	}
	@Override
	public double get(int n)
	{
		int[] states = DoubleVector.getState();
		{
			// with a state set, only index 1 is mapped, and it reads z
			switch(n)
			{
			case 0:
				if (states == null)
				{
					return x;
				}
				return 0;
			case 1:
				if (states == null)
				{
					return y;
				}
				return z;
			case 2:
				if (states == null)
				{
					return z;
				}
				return 0;
			default:
				return 0;
			
			}
		}

	}

	/**
	 * Under a state, set(1, 5) then get(1) gives 5 through z, while x and y keep their values.
	 */
	@Override
	public void set(int n, double v)
	{
		int[] states = DoubleVector.getState();

		{
			// with a state set, only index 1 is mapped, and it writes z
			switch(n)
			{
			case 0:
				if (states == null)
				{
					x = v;
				}
				break;
			case 1:
				if (states == null)
				{
					y = v;
				}
				else
				{
					z = v;
				}
				break;
			case 2:
				if (states == null)
				{
					z = v;
				}
				break;
			}
		}
	}

	@Override
	public int size()
	{
		return 3;
	}

}
