/*
 * Remembers which widget is shown above the others and which placement it was given.
 */
package seltevex;

/**
 * Shows a widget above the rest, where its placement puts it.
 */
public class Overlay {
   public Widget shown;
   public Layout.Placement placement;

   public void show(RenderState state, Widget widget) {
      this.shown = widget;
      // The widget is placed by its own current bounds; the stored placement is not used here.
      widget.applyPlacement(state, widget.bounds);
   }

   public void place(Layout.Placement placement, RenderState state) {
      // Only the placement is stored; the state is not read.
      this.placement = placement;
   }
}
