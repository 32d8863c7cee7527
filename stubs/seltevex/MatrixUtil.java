// Stands in for the graphics back end: records each transformation it is asked to apply, in order,
// in CALLS.
package seltevex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatrixUtil {
	public static final List<String> CALLS = new ArrayList<>();

	public static void apply(float[] transformation) {
		CALLS.add(Arrays.toString(transformation));
	}
}
