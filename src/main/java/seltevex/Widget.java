/*
 * Builds a tree of UI widgets and routes input and drawing through it. Each widget links to its
 * parent and keeps its children in a ModelHelper that is created on first insertion. Attaching and
 * detaching a child Widget sets or clears its parent link and notifies the widget's LinkListener,
 * if one is set. Input goes to the children first, and the widget itself then claims a Handle only
 * when none is held yet. Rendering applies the shadow, then either shows the placement overlay or
 * consumes hover, and then renders the children.
 */
package seltevex;

import com.seltevex.client.GameClient;
import com.seltevex.client.GenContext;
import com.seltevex.client.Renderer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class Widget extends GenContext implements Element {
   /**
    * Hit area shared by hover tests, layout intersection and invalidation, where it is passed to
    * the listener.
    */
   public ChildNode bounds = new ChildNode();
   protected LinkListener listener;
   protected Layer layer;
   public Layout.Placement placement;
   public Shadow shadow;
   /**
    * Read by createHandle; while it is null the widget never claims a handle for itself.
    */
   public Supplier<Handle> handleFactory;
   public boolean fixed;
   public boolean frozen;
   public boolean visible = true;
   protected boolean terminal;
   protected Widget parent;
   /**
    * Stays null until the first insertion, so every reader must check for null before using it.
    */
   private ModelHelper<Element> children;
   protected boolean hoverable = true;
   protected boolean selectable = true;
   protected GameClient client;
   protected Renderer renderer;

   public Widget(GameClient client) {
      this.client = client;
      this.renderer = client.renderer;
   }

   public Widget getParent() {
      return this.parent;
   }

   public boolean hasParent() {
      return this.parent != null;
   }

   // True when this widget is a strict ancestor of the given one.
   public boolean contains(Widget view) {
      if(this == view) {
         return false;
      }

      // The walk starts at the given widget itself, so a direct child matches on the first step;
      // for a grandchild, node.parent equals this on the second step. The loop ends once a widget
      // with no parent is passed.
      for(Widget node = view; node != null; node = node.parent) {
         if(node.parent == this) {
            return true;
         }
      }

      return false;
   }

   public List<Element> getChildren() {
      // Before any child is added, the shared empty list is returned, and it cannot be modified.
      return this.children != null?this.children.items:Collections.emptyList();
   }

   public <T extends Widget> List<T> findChildren(Class<T> type) {
      return this.collectChildren(type, new ArrayList());
   }

   public <T extends Widget> List<T> collectChildren(Class<T> type, List<T> buffer) {
      Iterator<Element> iterator = this.getChildren().iterator();

      while(iterator.hasNext()) {
         Element child = iterator.next();
         // Matches only the exact class, so instances of subclasses of type are skipped.
         if(child.getClass() == type) {
            buffer.add(type.cast(child));
         }

         // Recursion continues into every Widget child whether or not it matched, giving a
         // depth-first, pre-order result.
         if(child instanceof Widget) {
            ((Widget)child).collectChildren(type, buffer);
         }
      }

      return buffer;
   }

   public void insertChild(Element child) {
      if(this.children == null) {
         this.children = new ModelHelper<>(this);
      }

      // The child is linked and the listener is notified before the helper stores it.
      this.attachChild(child);
      this.children.insert(child);
   }

   public void addChild(Element child) {
      if(this.children == null) {
         this.children = new ModelHelper<>(this);
      }

      this.attachChild(child);
      this.children.add(child);
   }

   public void addChildren(Element... nodes) {
      if(this.children == null) {
         this.children = new ModelHelper<>(this);
      }

      for(int index = 0; index < nodes.length; ++index) {
         Element e = nodes[index];
         this.attachChild(e);
         this.children.add(e);
      }

   }

   public void insertBefore(Element anchor, Element newChild) {
      if(this.children != null) {
         // The child is attached only when the helper reports success; with no children yet,
         // nothing happens, since there can be no anchor.
         if(!this.children.insertBefore(anchor, newChild)) {
            return;
         }

         this.attachChild(newChild);
      }

   }

   public void insertAfter(Element anchor, Element newChild) {
      if(this.children != null) {
         if(!this.children.insertAfter(anchor, newChild)) {
            return;
         }

         this.attachChild(newChild);
      }

   }

   /**
    * Elements that are not Widgets are stored with no parent link and no listener call.
    */
   private void attachChild(Element view) {
      if(view instanceof Widget) {
         Widget child = (Widget)view;
         child.parent = this;
         if(this.listener != null) {
            this.listener.swapChildren(this, child);
         }
      }

   }

   public void removeAllChildren() {
      if(this.children != null) {
         // The loop only visits the items, and the list is cleared afterwards, so nothing is
         // removed while the iterator is open.
         Iterator<Element> iterator = this.children.items.iterator();

         while(iterator.hasNext()) {
            Element view = iterator.next();
            if(view instanceof Widget) {
               Widget child = (Widget)view;
               if(this.listener != null) {
                  // At this call the child's parent field still points to this widget; it is
                  // cleared just below.
                  this.listener.moveChild(this, child);
               }

               child.parent = null;
            }
         }

         this.children.clear();
      }

   }

   public void removeFromParent() {
      if(this.hasParent()) {
         this.parent.removeChild(this);
      }

   }

   public void removeChild(Widget child) {
      // Removes from the helper's list directly; the listener and the parent link are touched only
      // if the child was actually present.
      if(this.children != null && this.children.items.remove(child)) {
         if(this.listener != null) {
            this.listener.moveChild(this, child);
         }

         child.parent = null;
      }

   }

   public Widget withoutPlacement() {
      this.placement = null;
      return this;
   }

   public Widget setPlacement(Style opts) {
      // With no alignment given, BOTTOM is used.
      this.placement = new Layout.Placement(opts, Alignment.BOTTOM);
      return this;
   }

   public Widget setPlacement(Style opts, Alignment align) {
      this.placement = new Layout.Placement(opts, align);
      return this;
   }

   public Widget setPlacement(Style opts, int clipHeight, Alignment align) {
      this.placement = new Layout.Placement(opts, clipHeight, align);
      return this;
   }

   public Widget setFixed() {
      this.fixed = true;
      return this;
   }

   public Widget hide() {
      this.visible = false;
      return this;
   }

   public Shadow getShadow() {
      // Creating the shadow here switches on shadow handling, because shouldDraw and render act
      // only when the field is non-null.
      if(this.shadow == null) {
         this.shadow = new Shadow();
      }

      return this.shadow;
   }

   public Widget setTerminal() {
      this.terminal = true;
      return this;
   }

   public Widget freeze() {
      this.frozen = true;
      return this;
   }

   public boolean isTerminal() {
      return this.terminal;
   }

   // Nearest terminal ancestor, or null when there is none.
   public Widget findTerminalAncestor() {
      Widget parent;
      // The search starts at the parent, so the widget itself is never returned; when the root is
      // passed without a match, parent ends as null.
      for(parent = this.getParent(); parent != null; parent = parent.getParent()) {
         if(parent.isTerminal()) {
            break;
         }
      }

      return parent;
   }

   public Widget setHandleFactory(Supplier<Handle> generator) {
      this.handleFactory = generator;
      return this;
   }

   // Creates the layer lazily; it also becomes the listener when none is set.
   public Layer getLayer() {
      // setLayer below ignores null and never sets the listener, so only this lazy path installs
      // the layer as the listener.
      if(this.layer == null) {
         this.layer = new Layer(this);
         if(this.listener == null) {
            this.listener = this.layer;
         }
      }

      return this.layer;
   }

   public void setLayer(Layer layer) {
      if(layer != null) {
         this.layer = layer;
      }

   }

   public LinkListener getListener() {
      return this.listener;
   }

   public Widget setListener(LinkListener value) {
      this.listener = value;
      return this;
   }

   @Override
   public boolean isHoverable() {
      // A widget that is not selectable is never hoverable, whatever its hoverable flag says.
      return this.hoverable && this.selectable;
   }

   public void setHoverable(boolean value) {
      this.hoverable = value;
   }

   @Override
   public boolean isSelectable() {
      return this.selectable;
   }

   public void setSelectable(boolean value) {
      this.selectable = value;
   }

   public void toggleSelectable() {
      this.selectable = !this.selectable;
   }

   public boolean isInSelectableBranch() {
      // A detached widget gives false even if it is a root. For a widget whose parent is a
      // Stage.Root with no parent, the loop steps to the root and then returns true.
      if(!this.hasParent()) {
         return false;
      } else if(!this.isSelectable()) {
         return false;
      } else {
         Widget node = this;

         while(true) {
            if(!node.isSelectable()) {
               return false;
            }

            Widget parent = node.getParent();
            // an anchor only lets its active child through
            if(parent instanceof Anchor && ((Anchor)parent).activeChild != node) {
               return false;
            }

            if(parent == null) {
               return node instanceof Stage.Root;
            }

            node = parent;
         }
      }
   }

   @Override
   public void invalidate() {
      // The listener receives the bounds before and after the children are invalidated, so the
      // children's work happens between the two calls.
      if(this.listener != null) {
         this.listener.addChild(this.bounds);
      }

      if(this.children != null) {
         this.children.invalidate();
      }

      if(this.listener != null) {
         this.listener.replaceChild(this.bounds);
      }

   }

   @Override
   public boolean dispatchEvent(RenderState state) {
      // Children get the event first; if one of them captures it, this widget's own hover test is
      // skipped.
      if(this.children != null) {
         boolean capture = this.children.dispatchEvent(state);
         if(capture) {
            return true;
         }
      }

      if(!this.bounds.isHovered(state)) {
         return false;
      } else if(state.depth != 1) {
         return false;
      } else if(state.hasHandle()) {
         return false;
      } else {
         Handle handle = this.createHandle(state);
         if(handle == null) {
            return false;
         } else {
            state.setHandle(handle);
            return true;
         }
      }
   }

   public void dispatch(RenderState state) {
      this.dispatchAtDepth(state, 0);
   }

   // Dispatches as if the pointer were just inside the widget's corner, then restores the state.
   public void dispatchAtDepth(RenderState state, int depth) {
      if(this.isHoverable()) {
         int mouseX = state.mouseX;
         int mouseY = state.mouseY;
         int previousDepth = state.depth;
         // The pointer is set one pixel inside the top-left corner, so a hit test on the bounds
         // should succeed. Through dispatch the depth is 0, so the depth check in dispatchEvent
         // fails and only children can claim a handle. The result of dispatchEvent is discarded.
         state.mouseX = this.bounds.x + 1;
         state.mouseY = this.bounds.y + 1;
         state.depth = depth;
         this.dispatchEvent(state);
         state.mouseX = mouseX;
         state.mouseY = mouseY;
         state.depth = previousDepth;
      }

   }

   public Handle createHandle(RenderState state) {
      // A fresh handle comes from the factory on each call; the state is not consulted.
      return this.handleFactory == null?null:this.handleFactory.get();
   }

   @Override
   public boolean dispatchToChildren(RenderState state) {
      return this.children != null && this.children.dispatchToChildren(state);
   }

   @Override
   public void postProcess(RenderState state) {
      if(this.children != null) {
         this.children.postProcess(state);
      }

   }

   @Override
   public boolean shouldDraw(RenderState state) {
      // Children are asked first and a true from them ends the test. Otherwise the shadow is
      // applied to the measure context, which happens only when the state is not suppressed.
      return this.children != null && this.children.shouldDraw(state)?true:this.shadow != null && !state.isSuppressed() && this.shadow.apply(state.measureContext, this.bounds.isHovered(state));
   }

   @Override
   public boolean validateLayout(ChildNode node) {
      // An invisible widget always passes; a visible one passes only if the node intersects its
      // bounds.
      return !this.visible?true:node.intersects(this.bounds);
   }

   @Override
   public void render(RenderState state) {
      // The shadow is drawn only for hoverable widgets.
      if(this.shadow != null && this.isHoverable()) {
         this.shadow.apply(state.drawContext, this.bounds.isHovered(state));
      }

      // A placement takes priority; fixed or terminal widgets consume hover only when they have no
      // placement.
      if(this.placement != null && this.bounds.isHovered(state)) {
         state.overlay.show(state, this);
      } else if((this.fixed || this.terminal) && this.bounds.isHovered(state)) {
         state.consumeHover();
      }

      // Children are rendered after this widget's own shadow and overlay work.
      if(this.children != null) {
         this.children.render(state);
      }

   }

   public void applyPlacement(RenderState state, ChildNode node) {
      state.overlay.place(this.placement, state);
   }

}
