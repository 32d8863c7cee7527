/*
 * Holds an int XOR-masked with a random per-instance key and unmasks it on read.
 */
package vector;

import java.util.concurrent.ThreadLocalRandom;

public class MaskedInt
{
	private int value, key;
	private static volatile int salt = 0;
	
	public MaskedInt(int initial)
	{
		this(initial, false);
	}
	public MaskedInt(int initial, boolean salt)
	{
		this.key = ThreadLocalRandom.current().nextInt();
		setValue(initial);
	}
	public void setValue(int newValue)
	{
		this.value = newValue ^ key;
	}
	public int getValue()
	{
		// Addition binds before XOR, so this computes value ^ (key + salt); with salt at 0 it
		// returns the stored int.
		return value ^ key + salt;
	}
	@Override
	public int hashCode()
	{
		return Integer.hashCode(getValue());
	}
}
