/*
 * Exercises the Widget tree: child order and parent links, and how a Stage.Root's Layer follows
 * the changes. It also covers tree queries, hit-tested event dispatch, shadow and overlay
 * rendering, and layout checks. Listener callbacks on invalidate are tested, and so are node
 * linkers that wrap child listeners. The helper at gives a widget a ChildNode of x, y, width and
 * height, which the dispatch and render tests use for hit testing. All widgets in a test share one
 * GameClient.
 */
package seltevex;

import static org.junit.Assert.*;

import com.seltevex.client.GameClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class WidgetTest {
    private final GameClient client = new GameClient();

    private Widget at(int x, int y, int w, int h) {
        Widget widget = new Widget(client);
        widget.bounds = new ChildNode(x, y, w, h);
        return widget;
    }

    @Test
    public void childrenKeepOrderParentLinkAndLayerCalls() {
        // A Root's layer is also its listener, so child changes on the root reach the layer.
        Stage.Root root = new Stage.Root(client);
        Layer layer = root.getLayer();
        assertSame(layer, root.getListener());
        Widget a = new Widget(client), b = new Widget(client), c = new Widget(client), d = new Widget(client);
        // addChild appends a, insertChild puts b in front, and insertBefore and insertAfter place
        // c and d around anchor a, giving b, c, a, d. The layer instead lists children in the
        // order they were added.
        root.addChild(a);
        root.insertChild(b);
        root.insertBefore(a, c);
        root.insertAfter(a, d);
        assertEquals(Arrays.asList(b, c, a, d), root.getChildren());
        assertSame(root, d.getParent());
        assertEquals(Arrays.asList(a, b, c, d), layer.children);

        // Detaching clears the parent link and drops the widget from the layer as well.
        a.removeFromParent();
        assertNull(a.getParent());
        assertEquals(Arrays.asList(b, c, d), root.getChildren());
        assertEquals(Arrays.asList(b, c, d), layer.children);
        root.removeAllChildren();
        assertTrue(root.getChildren().isEmpty());
        assertTrue(layer.children.isEmpty());
        assertNull(b.getParent());
    }

    @Test
    public void missingAnchorOrNonChildChangesNothing() {
        Widget parent = new Widget(client), stray = new Widget(client), child = new Widget(client);
        // The anchor child is not yet a child, so insertBefore adds nothing. The insertAfter with
        // stray as anchor and the removal of stray are likewise no-ops.
        parent.insertBefore(child, stray);
        assertNull(stray.getParent());
        parent.addChild(child);
        parent.insertAfter(stray, new Widget(client));
        parent.removeChild(stray);
        assertEquals(Arrays.asList(child), parent.getChildren());
        // Removing through a widget that is not the parent leaves child's parent link intact.
        new Widget(client).removeChild(child);
        assertSame(parent, child.getParent());
    }

    @Test
    public void treeQueries() {
        Stage.Root root = new Stage.Root(client);
        Anchor anchor = new Anchor(client);
        Widget active = new Widget(client), other = new Widget(client), deep = new Widget(client);
        root.addChild(anchor);
        anchor.addChildren(active, other);
        active.addChild(deep);
        anchor.activeChild = active;

        // contains means strict descent: a widget contains neither itself nor its ancestors.
        assertTrue(root.contains(deep));
        assertFalse(deep.contains(root));
        assertFalse(root.contains(root));
        // exact class: the Anchor is not a Widget match, but its children are
        assertEquals(Arrays.asList(active, deep, other), root.findChildren(Widget.class));
        // Searching for Anchor returns only the anchor; the Widget search above came back depth
        // first, deep before other.
        assertEquals(Arrays.asList(anchor), root.findChildren(Anchor.class));

        // No ancestor counts until setTerminal marks the anchor, which the search from deep then
        // finds two levels up.
        assertNull(deep.findTerminalAncestor());
        anchor.setTerminal();
        assertSame(anchor, deep.findTerminalAncestor());

        // Only the branch through the anchor's activeChild is selectable. deep lies under active
        // and other does not, and making active unselectable cuts deep off as well.
        assertTrue(deep.isInSelectableBranch());
        assertFalse(other.isInSelectableBranch());
        active.setSelectable(false);
        assertFalse(deep.isInSelectableBranch());
        // a detached branch does not end at a Root
        Widget top = new Widget(client), leaf = new Widget(client);
        top.addChild(leaf);
        assertFalse(leaf.isInSelectableBranch());
    }

    @Test
    public void eventsGoToHoveredChildFirstAndPointerIsRestored() {
        Handle outer = new Handle(), inner = new Handle();
        // Parent is 10 by 10 at (10, 20); child is 4 by 4 at the same origin.
        Widget parent = at(10, 20, 10, 10).setHandleFactory(() -> outer);
        Widget child = at(10, 20, 4, 4).setHandleFactory(() -> inner);
        parent.addChild(child);

        RenderState f = new RenderState(0, 0, 0);
        // Plain dispatch sets no handle. dispatchAtDepth with 1 hands out the child's handle even
        // with the pointer at (0, 0), and it leaves pointer and depth back at 0.
        parent.dispatch(f);
        assertFalse(f.hasHandle());
        parent.dispatchAtDepth(f, 1);
        assertSame(inner, f.handle);
        assertEquals(0, f.mouseX);
        assertEquals(0, f.mouseY);
        assertEquals(0, f.depth);

        RenderState g = new RenderState(18, 28, 1);
        // (18, 28) is inside the parent but past the child's 4-wide box, so the parent's handle is
        // used and dispatchEvent returns true; (50, 50) hits nothing and returns false.
        assertTrue(parent.dispatchEvent(g));
        assertSame(outer, g.handle);
        assertFalse(parent.dispatchEvent(new RenderState(50, 50, 1)));
        // An unselectable parent hands out no handle through dispatchAtDepth.
        parent.setSelectable(false);
        RenderState h = new RenderState(0, 0, 0);
        parent.dispatchAtDepth(h, 1);
        assertFalse(h.hasHandle());
    }

    @Test
    public void renderDrawsShadowThenOverlayOrConsumesHover() {
        // With the pointer at (5, 5) over the placed widget, its shadow draws in hoverColor and
        // the overlay shows it with its placement, leaving hover unconsumed.
        Widget placed = at(0, 0, 10, 10).setPlacement(new Style(), 4, Alignment.TOP);
        placed.getShadow();
        RenderState f = new RenderState(5, 5, 0);
        placed.render(f);
        assertEquals(Arrays.asList(placed.shadow.hoverColor), f.drawContext.colors);
        assertSame(placed, f.overlay.shown);
        assertSame(placed.placement, f.overlay.placement);
        assertFalse(f.hoverConsumed);

        // Under a fixed parent, the child's shadow draws in its plain color, hover is marked
        // consumed and no overlay is shown.
        Widget fixed = at(0, 0, 10, 10).setFixed();
        Widget child = at(0, 0, 10, 10);
        child.getShadow();
        fixed.addChild(child);
        RenderState g = new RenderState(5, 5, 0);
        fixed.render(g);
        assertTrue(g.hoverConsumed);
        assertNull(g.overlay.shown);
        assertEquals(Arrays.asList(child.shadow.color), g.drawContext.colors);
    }

    @Test
    public void drawChecksAndInvalidateBracketsChildren() {
        Widget parent = at(0, 0, 10, 10), child = at(2, 2, 3, 3);
        parent.addChild(child);
        RenderState f = new RenderState(0, 0, 0);
        // shouldDraw is false while nothing in the subtree has a shadow and true once the child
        // has one. It is false again whenever the state is suppressed.
        assertFalse(parent.shouldDraw(f));
        child.getShadow();
        assertTrue(parent.shouldDraw(f));
        f.suppressed = true;
        assertFalse(parent.shouldDraw(f));

        // Against the 10 by 10 box at the origin, a node starting at (9, 9) passes and one
        // starting at x = 10 fails; a hidden widget passes either way.
        assertTrue(parent.validateLayout(new ChildNode(9, 9, 5, 5)));
        assertFalse(parent.validateLayout(new ChildNode(10, 0, 5, 5)));
        assertTrue(parent.hide().validateLayout(new ChildNode(10, 0, 5, 5)));

        List<String> calls = new ArrayList<>();
        LinkListener recorder = new LinkListener() {
            public void removeChild(ChildNode c) { calls.add("remove"); }
            public void addChild(ChildNode c) { calls.add("add " + c.x); }
            public void replaceChild(ChildNode c) { calls.add("replace " + c.x); }
            public void swapChildren(Widget a, Widget b) { }
            public void moveChild(Widget a, Widget b) { }
            public int getWidth() { return 0; }
            public int getHeight() { return 0; }
            public int getDepth() { return 0; }
            public int getSize() { return 0; }
        };
        parent.setListener(recorder);
        child.setListener(recorder);
        // invalidate brackets the subtree: add calls run parent then child (x 0, then 2), and
        // replace calls run child then parent.
        parent.invalidate();
        assertEquals(Arrays.asList("add 0", "add 2", "replace 2", "replace 0"), calls);
    }

    @Test
    public void linkerWrapsChildListenersAndFollowsAttachAndDetach() {
        Widget parent = new Widget(client), first = new Widget(client), second = new Widget(client);
        parent.addChildren(first, second);
        Layer old = first.getLayer();
        AbstractNodeLinker linker = new AbstractNodeLinker(parent, 0) { };

        // collectLinks makes one ChildLink per child. Only first had getLayer called, so its link
        // wraps that layer, while second's link wraps null.
        List<ChildLink> links = linker.collectLinks();
        assertEquals(2, links.size());
        assertSame(old, links.get(0).listener);
        assertNull(links.get(1).listener);

        // attaching to a linked child links the new one; detaching puts its listener back
        Widget grand = new Widget(client);
        Layer grandLayer = grand.getLayer();
        // Attaching under a linked child wraps grand's layer in a new ChildLink; removing it puts
        // the bare layer back as listener.
        first.addChild(grand);
        ChildLink link = (ChildLink) grand.getListener();
        assertSame(grandLayer, link.listener);
        first.removeChild(grand);
        assertSame(grandLayer, grand.getListener());

        // A frozen widget attached under a linked child ends up with a null listener.
        Widget frozen = new Widget(client).freeze();
        first.addChild(frozen);
        assertNull(frozen.getListener());
    }
}
