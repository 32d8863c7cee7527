/*
 * Wraps a child's existing listener so a linker sees structural changes. Region callbacks and the
 * width, height and size queries go to the captured listener; when none was captured they do
 * nothing or return 0. Swap and move calls go to the linker, and depth always comes from the
 * linker.
 */
package seltevex;

/**
 * The listener a linker gives a child. Attach and detach go to the linker; the rest goes to the
 * child's old listener, kept in listener, when there was one.
 */
public class ChildLink implements LinkListener {
	public final AbstractNodeLinker linker;
	public final Widget child;
	public LinkListener listener;

	public ChildLink(AbstractNodeLinker linker, Widget child) {
		this.linker = linker;
		this.child = child;
		// The listener is captured once here, so if the child's listener changes later this link
		// keeps forwarding to the old one.
		this.listener = child.getListener();
	}

	@Override
	public void removeChild(ChildNode node) {
		if (listener != null) {
			listener.removeChild(node);
		}
	}

	@Override
	public void addChild(ChildNode node) {
		if (listener != null) {
			listener.addChild(node);
		}
	}

	@Override
	public void replaceChild(ChildNode node) {
		if (listener != null) {
			listener.replaceChild(node);
		}
	}

	@Override
	public void swapChildren(Widget first, Widget second) {
		// Both widgets reach the linker unchanged: first as the node, second as the child.
		linker.attachLink(first, second);
	}

	@Override
	public void moveChild(Widget first, Widget second) {
		linker.copyLink(first, second);
	}

	@Override
	public int getWidth() {
		return listener != null ? listener.getWidth() : 0;
	}

	@Override
	public int getHeight() {
		return listener != null ? listener.getHeight() : 0;
	}

	@Override
	public int getDepth() {
		return linker.getDepth();
	}

	@Override
	public int getSize() {
		return listener != null ? listener.getSize() : 0;
	}
}
