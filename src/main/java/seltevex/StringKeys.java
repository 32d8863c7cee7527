/*
 * Lowercases, turns dots into spaces, trims, then underscores spaces: "A.b " becomes "a_b".
 */
package seltevex;

public class StringKeys {
	public static String toKey(String str) {
		return str.toLowerCase().replace('.', ' ').trim().replace(" ", "_");
	}
}
