/*
 * Delegates getValue and setValue to the inherited get and set.
 */
package vector;

public class Pair extends BasePair
{
	public Pair(int first, int second)
	{
		super(first, second);
	}
	
	public int getValue()
	{
		return get();
	}
	
	public void setValue(int newValue)
	{
		set(newValue);
	}
}
