/*
 * Checks DoubleVector arithmetic across Vector1D, Vector2D and Vector3D. Results keep the
 * receiver's size, and toString prints bracketed, comma-separated components. It also tests the
 * create, instantiate and copy factories, which choose the class by size, and two int holders,
 * MaskedInt and Pair.
 */
package vector;

import static org.junit.Assert.*;

import org.junit.Test;

public class VectorTest {

	@Test
	public void vectorArithmeticOverAllSizes() {
		new Vector3D(1, 2, 3);
		assertEquals("[4.0,6.0]", new Vector2D(1, 2).add(new Vector2D(3, 4)).toString());
		assertEquals("[-1.0,0.0,1.0]", new Vector3D(1, 2, 3).subtract(new Vector3D(2, 2, 2)).toString());
		assertEquals("[2.5]", new Vector1D(1.5).add(new Vector1D(1)).toString());
		DoubleVector copy = new Vector3D(7, 8, 9).copy();
		assertTrue(copy instanceof Vector3D);
		assertEquals("[7.0,8.0,9.0]", copy.toString());
		// create picks a class from the size, so one component gives a Vector1D; instantiate on a
		// class gives a zero vector of that class.
		assertTrue(DoubleVector.create(new Vector1D(4)) instanceof Vector1D);
		assertEquals("[0.0,0.0]", DoubleVector.instantiate(Vector2D.class).toString());
		assertNull(DoubleVector.getState());
	}

	@Test
	public void sizesDecideClassAndComponents() {
		// extra components of a longer argument are dropped, missing ones leave the rest
		assertEquals("[3.0]", new Vector1D(1).add(new Vector2D(2, 3)).toString());
		// Worked: 1 + 2 = 3 keeps only the receiver's one component. 1 − 1 and 2 − 1, plus the
		// unmatched 3, give [0.0,1.0,3.0].
		assertEquals("[0.0,1.0,3.0]", new Vector3D(1, 2, 3).subtract(new Vector2D(1, 1)).toString());
		// the copy's class follows size, not the class copied
		assertEquals(Vector1D.class, new Vector1D(2) {}.copy().getClass());
		// No class has 4 components, so create returns null.
		DoubleVector four = new Vector1D(0) {
			@Override
			public int size() {
				return 4;
			}
		};
		assertNull(DoubleVector.create(four));
		// no (DoubleVector) constructor on the class
		assertNull(DoubleVector.instantiate(MaskedInt.class));
	}

	@Test
	public void maskedIntKeepsInitialAndNewValue() {
		MaskedInt masked = new MaskedInt(5);
		assertEquals(5, masked.getValue());
		masked.setValue(-42);
		assertEquals(-42, masked.getValue());
		// Integer.hashCode returns the int itself, so the hash is -42.
		assertEquals(Integer.hashCode(-42), masked.hashCode());
	}

	@Test
	public void pairReadsAndWritesThroughBase() {
		Pair pair = new Pair(3, 9);
		assertEquals(3, pair.getValue());
		pair.setValue(11);
		assertEquals(11, pair.getValue());
		// get and getValue report the same value after setValue.
		assertEquals(11, pair.get());
	}
}
