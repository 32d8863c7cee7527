/*
 * Returns a new Skin on every call; no instance is cached.
 */
package seltevex;

public class SkinFactory {
	public static Skin create() {
		return new Skin();
	}
}
