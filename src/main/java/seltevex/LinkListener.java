/*
 * Callbacks for adding, removing, replacing, swapping and moving children, plus width, height,
 * depth and size queries.
 */
package seltevex;

public interface LinkListener {
	public void removeChild(ChildNode child);

	public void addChild(ChildNode child);

	public void replaceChild(ChildNode child);

	public void swapChildren(Widget first, Widget second);

	public void moveChild(Widget first, Widget second);

	public int getWidth();

	public int getHeight();

	public int getDepth();

	public int getSize();
}
