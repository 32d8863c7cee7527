/*
 * Keeps an owner element's ordered child list and passes each pass to the children front to back.
 * Insert helpers place children at the front, at the end, or next to an existing child. Event
 * dispatch and the draw check stop at the first child that returns true; invalidate, postProcess
 * and render visit every child.
 */
package seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * The child list of an element, handing each pass on to the children in order.
 */
public class ModelHelper<E extends Element> {
   public final Element owner;
   public final List<E> items = new ArrayList<>();

   public ModelHelper(Element owner) {
      this.owner = owner;
   }

   // Puts the child first.
   public void insert(E child) {
      // Existing children move back one place, so the most recently inserted child is visited
      // first by every pass.
      this.items.add(0, child);
   }

   public void add(E child) {
      this.items.add(child);
   }

   // False, with nothing inserted, when the anchor is not in the list.
   public boolean insertBefore(E anchor, E child) {
      // indexOf matches by equals and takes the first occurrence when the anchor appears more than
      // once.
      int index = this.items.indexOf(anchor);
      if(index < 0) {
         return false;
      }

      this.items.add(index, child);
      return true;
   }

   public boolean insertAfter(E anchor, E child) {
      int index = this.items.indexOf(anchor);
      if(index < 0) {
         return false;
      }

      // With items A, B: anchor A gives A, child, B, and anchor B puts the child at the end.
      this.items.add(index + 1, child);
      return true;
   }

   public void clear() {
      this.items.clear();
   }

   public void invalidate() {
      for(E e : this.items) {
         e.invalidate();
      }
   }

   public boolean dispatchEvent(RenderState state) {
      // Forwards straight to the children; the owner itself never receives the event here.
      return this.dispatchToChildren(state);
   }

   // Stops at the first child that takes the event.
   public boolean dispatchToChildren(RenderState state) {
      for(E e : this.items) {
         if(e.dispatchEvent(state)) {
            return true;
         }
      }

      return false;
   }

   public void postProcess(RenderState state) {
      for(E e : this.items) {
         e.postProcess(state);
      }
   }

   public boolean shouldDraw(RenderState state) {
      for(E e : this.items) {
         // Returns true as soon as one child wants drawing; an empty list returns false.
         if(e.shouldDraw(state)) {
            return true;
         }
      }

      return false;
   }

   public void render(RenderState state) {
      for(E e : this.items) {
         e.render(state);
      }
   }
}
