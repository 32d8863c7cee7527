/*
 * Acts as a widget's LinkListener. Reported rectangles go into regions and attached child widgets
 * into children. Width and height come from the widget's bounds, depth from walking its parent
 * chain, and size from the child count.
 */
package seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer of a widget. As its listener it keeps the children attached to the widget and the
 * bounds it was told of.
 */
public class Layer implements LinkListener {
   public final Widget widget;
   public final List<Widget> children = new ArrayList<>();
   public final List<ChildNode> regions = new ArrayList<>();

   public Layer(Widget widget) {
      this.widget = widget;
   }

   @Override
   public void removeChild(ChildNode child) {
      // ChildNode does not override equals, so this removes only the same rectangle object, and
      // only its first occurrence.
      this.regions.remove(child);
   }

   @Override
   public void addChild(ChildNode child) {
      // Duplicates are allowed, so adding one rectangle twice leaves two entries.
      this.regions.add(child);
   }

   // Moves the region to the end, as the latest one.
   @Override
   public void replaceChild(ChildNode child) {
      // The remove runs first so only one entry remains; a rectangle that was not listed is simply
      // appended.
      this.regions.remove(child);
      this.regions.add(child);
   }

   // Told when a child is attached to a widget.
   @Override
   public void swapChildren(Widget first, Widget second) {
      this.children.add(second);
   }

   // Told when a child is detached from a widget.
   @Override
   public void moveChild(Widget first, Widget second) {
      // Removes the first entry matching the second widget; the first widget is ignored.
      this.children.remove(second);
   }

   @Override
   public int getWidth() {
      return this.widget.bounds.width;
   }

   @Override
   public int getHeight() {
      return this.widget.bounds.height;
   }

   // Number of ancestors of the widget.
   @Override
   public int getDepth() {
      int depth = 0;
      // A root widget gives 0. A widget whose parent has no parent gives 1.
      for(Widget node = this.widget.getParent(); node != null; node = node.getParent()) {
         ++depth;
      }

      return depth;
   }

   @Override
   public int getSize() {
      return this.children.size();
   }
}
