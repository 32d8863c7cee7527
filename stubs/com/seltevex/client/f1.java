// Stands in for the graphics back end: records each call it is asked to make, in order, in CALLS.
package com.seltevex.client;

import java.util.ArrayList;
import java.util.List;

public class f1 {
	// "a x y z" for a move (position, rotation), "e x y z" for a scale.
	public static final List<String> CALLS = new ArrayList<>();

	public static void a(float x, float y, float z) {
		CALLS.add("a " + x + " " + y + " " + z);
	}

	public static void e(float x, float y, float z) {
		CALLS.add("e " + x + " " + y + " " + z);
	}
}
