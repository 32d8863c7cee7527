/*
 * Holds one static int with a getter and a setter.
 */
package seltevex;

/**
 * The flag Transform.advance checks; it stays 0, so advance chains to the child.
 */
public class GuardFlags {
	private static int current;

	static {
		// The field starts at 0 when the class loads, so this reset does nothing then.
		if (current() != 0) {
			setCurrent(0);
		}
	}

	public static void setCurrent(int current) {
		GuardFlags.current = current;
	}

	public static int current() {
		return current;
	}
}
