/*
 * Holds one static string token with a getter and a setter.
 */
package seltevex;

/**
 * The token TrackAnimator checks; it stays null, so the animator wraps and visits every channel.
 */
public class FlowCheck {
	private static String token;

	static {
		// The field is still null when this block runs, so the branch never executes and the token
		// starts as null.
		if (token() != null) {
			setToken(null);
		}
	}

	public static void setToken(String token) {
		FlowCheck.token = token;
	}

	public static String token() {
		return token;
	}
}
