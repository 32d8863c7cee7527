/*
 * Holds one static array of GuardToken values with a getter and a setter.
 */
package seltevex;

import com.seltevex.client.GuardToken;

/**
 * The tokens PathFollower checks; they are set when the class loads, so the follower takes its
 * full path.
 */
public class GuardTokens {
	private static GuardToken[] tokens;

	static {
		// The field is null when this block runs, so it always starts as an empty array. get then
		// returns null only if set is later given null.
		if (get() == null) {
			set(new GuardToken[0]);
		}
	}

	public static void set(GuardToken[] tokens) {
		GuardTokens.tokens = tokens;
	}

	public static GuardToken[] get() {
		return tokens;
	}
}
