/*
 * An empty type with no state, created by SkinFactory.create.
 */
package seltevex;

public class Skin {
}
