/*
 * Declares what a linker must supply: two callbacks that take a node widget and a child widget,
 * and four int values describing levels, depth and offset. Subclasses provide all six.
 */
package seltevex;

/**
 * What a ChildLink forwards to: attachLink when its child gets a child, copyLink when its child
 * loses one, and the levels of the linking.
 */
public abstract class AbstractBase {

	public abstract void attachLink(Widget node, Widget child);

	public abstract void copyLink(Widget node, Widget child);

	public abstract int getMinLevel();

	public abstract int getMaxLevel();

	public abstract int getDepth();

	public abstract int getOffset();
}
