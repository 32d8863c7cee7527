/*
 * Installs a link listener on each Widget child of a node. The constructor runs linkChildren,
 * which gives every Widget child the listener returned by createLink, by default a ChildLink tied
 * to this linker. attachLink re-links one non-frozen child, copyLink restores the listener a
 * ChildLink wraps, and collectLinks gathers the ChildLink listeners currently set.
 */
package seltevex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractNodeLinker extends AbstractBase {

	
	public Widget node;
	public int slot;
	public int priority;
	public int count;
	
	public AbstractNodeLinker(Widget node, int slot) {
		super();
		this.node = node;
		this.slot = slot;
		// Runs during construction, so a subclass override of createLink sees its own fields still
		// unset.
		linkChildren();
	}
	
	public AbstractNodeLinker setPriority(int priority) {
		this.priority = priority;
		return this;
	}
	
	public AbstractNodeLinker setCount(int count) {
		this.count = count;
		return this;
	}
	
	public void onReady() {}
	
	public void linkChildren() {
		Iterator<Element> iterator = node.getChildren().iterator();
		while (iterator.hasNext()) {
			Element element = iterator.next();
			if (element instanceof Widget) {
				Widget child = (Widget) element;
				child.setListener(createLink(child));
			}
		}
	}
	
	public LinkListener createLink(Widget child) {
		return new ChildLink(this, child);
	}
	
	public List<ChildLink> collectLinks() {
		List<ChildLink> links = new ArrayList<>();
		for (Element element : node.getChildren()) {
			if (element instanceof Widget) {
				Widget child = (Widget) element;
				// Children whose listener is not a ChildLink, such as ones restored by copyLink,
				// are left out.
				if (child.getListener() instanceof ChildLink) {
					ChildLink childLink = (ChildLink) child.getListener();
					links.add(childLink);
				}
			}
		}
		return links;
	}
	
	@Override
	public void attachLink(Widget node, Widget child) {
		// Frozen children keep whatever listener they already have.
		if (!child.frozen) {
			child.setListener(createLink(child));
		}
	}
	
	@Override
	public void copyLink(Widget node, Widget child) {
		if (!child.frozen) {
			LinkListener listener = child.getListener();
			// Put back the listener that the link wrapped
			if (listener instanceof ChildLink) {
				ChildLink childLink = (ChildLink) listener;
				child.setListener(childLink.listener);
			}
		}
	}
	
	@Override
	public int getMinLevel() {
		return 0;
	}
	
	@Override
	public int getMaxLevel() {
		return 0;
	}
	
	@Override
	public int getDepth() {
		return 0;
	}
	
	@Override
	public int getOffset() {
		return 0;
	}
	
}
