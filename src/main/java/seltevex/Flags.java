/*
 * Holds two global int settings, base and negate. They are set to 0 and 1 when the class loads and
 * can be replaced through the setters.
 */
package seltevex;

public class Flags {
	private static int base;
	private static int negate;

	// SegmentedModel builds and poses every chain only with base 0 and negate set
	static {
		setBase(0);
		setNegate(1);
	}

	public static int base() {
		return base;
	}

	public static void setBase(int base) {
		Flags.base = base;
	}

	public static int negate() {
		return negate;
	}

	public static void setNegate(int negate) {
		Flags.negate = negate;
	}
}
