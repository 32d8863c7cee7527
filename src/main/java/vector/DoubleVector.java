/*
 * Defines a fixed-size vector of doubles whose subclasses supply get, set and size, and builds
 * copying, element-wise add and subtract, and text output on those three. copy goes through
 * create, which picks Vector1D, Vector2D or Vector3D by the source's size and runs that class's
 * copy constructor. One static int array, read through getState, is shared by all vectors. While
 * it is non-null, the copy constructor stops after the first element, add and subtract return
 * unchanged copies, and toString stops early.
 */
package vector;

import com.seltevex.client.GenContext;

import java.lang.reflect.InvocationTargetException;

public abstract class DoubleVector<T extends DoubleVector>
{
	static
	{
		int[] values = getState();
		if (values != null)
		{
			setState(new int[4]);
		}
	}
	
	public DoubleVector()
	{
		
	}
	
	public DoubleVector(DoubleVector copy)
	{
		int[] values = getState();
		// Loops over the source's size, so the new vector receives every one of those indices;
		// Vector1D and Vector2D ignore indices past their own size.
		for (int i = 0; i < copy.size(); i ++)
		{
			set(i, copy.get(i));
			if (values != null)break;
		}
	}
	public abstract void set(int n, double v);
	public abstract double get(int n);
	public abstract int size();
	public T copy()
	{
		return (T) create(this);
	}
	
	public T add(DoubleVector a)
	{
		int[] cond = getState();
		DoubleVector added = this.copy();
		// Runs over a's length, and get reads missing indices as 0; for example, (1,2) plus the
		// one-element (3) gives (4,2).
		for (int i = 0; i < a.size(); i ++)
		{
			// with a state set, the copy is returned unchanged
			if (cond != null)
			{
				break;
			}
			added.set(i, added.get(i) + a.get(i));
		}
		return (T) added;
	}
	public T subtract(DoubleVector a)
	{
		DoubleVector subtracted = this.copy();
		int[] cond = getState();

		for (int i = 0; i < a.size(); i ++)
		{
			if (cond != null)
			{
				break;
			}
			subtracted.set(i, subtracted.get(i) - a.get(i));
		}
		return (T) subtracted;
	}
	@Override
	public String toString()
	{
		int[] states = getState();
		StringBuilder str = new StringBuilder();
		str.append("[");
		// Elements are joined by commas, so (1,2) prints as [1.0,2.0].
		for (int i = 0; i < this.size(); i ++)
		{
			// with a state set, a non-empty vector yields only the opening bracket
			if (states != null)
			{
				return str.toString();
			}
			if (i > 0)
			{
				str.append(",");
			}
			
			str.append(this.get(i));
			if (states != null)
			{
				GenContext.setState(new GenContext[3]);
			}
		}
		str.append("]");
		return str.toString();
	}
	/**
	 * Returns null for any size other than 1 to 3, so copy also yields null for such vectors.
	 */
	public static DoubleVector create(DoubleVector to)
	{
		
		{
			switch (to.size())
			{
			case 1:
				return new Vector1D(to);
			case 2:
				return new Vector2D(to);
			case 3:
				return new Vector3D(to);
			default:
				return null;
			}
		}
	}
	/**
	 * Builds the given class through its DoubleVector constructor, passing a Vector1D of 0.0; any
	 * reflection failure is printed and returns null.
	 */
	@SuppressWarnings("unchecked")
	public static DoubleVector instantiate(Class type)
	{
		try
		{
			return (DoubleVector) type.getConstructor(new Class[] {DoubleVector.class}).newInstance(new Vector1D(0.0));
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | 
				InvocationTargetException | NoSuchMethodException | SecurityException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Null until setState is called.
	 */
	private static int[] state;
	public static void setState(int[] state)
	{
		DoubleVector.state = state;
	}
	
	public static int[] getState()
	{
		return state;
	}
}
