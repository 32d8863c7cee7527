/*
 * Checks whether a type key applies in a Context and resolves it there to a value of the key's
 * type.
 */
package seltevex;

import com.seltevex.Context;

public interface KeyMatcher {
	boolean matches(TypeKey<?> key, Context context);

	<T> T resolve(TypeKey<T> key, Context context);
}
