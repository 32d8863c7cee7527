package seltevex;

/**
 * Shows a widget above the rest, where its placement puts it.
 */
public class Overlay {
   public Widget shown;
   public Layout.Placement placement;

   public void show(RenderState f, Widget widget) {
      this.shown = widget;
      widget.applyPlacement(f, widget.bounds);
   }

   public void place(Layout.Placement placement, RenderState f) {
      this.placement = placement;
   }
}
