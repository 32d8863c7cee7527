/*
 * A static shared array with plain accessors; the static block swaps a null array for an empty one
 * at class load, so getState stays non-null until setState(null) is called.
 */
package com.seltevex.client;

/**
 * Base of the widget tree, holding the generation state shared by the vectors. The state is set
 * when the class loads, so vectors never take their state paths.
 */
public class GenContext {
	private static GenContext[] state;

	static {
		if (getState() == null) {
			setState(new GenContext[0]);
		}
	}

	public static void setState(GenContext[] state) {
		GenContext.state = state;
	}

	public static GenContext[] getState() {
		return state;
	}
}
