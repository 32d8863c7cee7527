/*
 * Carries the mutable state of one pass: pointer position and depth, an optional handle, a
 * suppression flag, a hover-consumed flag, separate contexts for measuring and drawing, and one
 * overlay.
 */
package seltevex;

/**
 * The state of one pass over the widget tree: the pointer, the depth, the handle taken and where
 * drawing goes.
 */
public class RenderState {
   public int mouseX;
   public int mouseY;
   public int depth;
   public Handle handle;
   public boolean suppressed;
   /**
    * Once consumeHover sets it, it stays true for the rest of the pass; nothing here clears it.
    */
   public boolean hoverConsumed;
   /**
    * Measuring and drawing collect into separate lists, so colours added to one never appear in
    * the other.
    */
   public DrawContext measureContext = new DrawContext();
   public DrawContext drawContext = new DrawContext();
   public Overlay overlay = new Overlay();

   public RenderState(int mouseX, int mouseY, int depth) {
      this.mouseX = mouseX;
      this.mouseY = mouseY;
      this.depth = depth;
   }

   public static float interpolate(float prev, float current, float partialTicks) {
      // A linear blend. prev 10, current 20 and partialTicks 0.25 give 12.5; 0 gives prev and 1
      // gives current.
      return prev + (current - prev) * partialTicks;
   }

   public boolean hasHandle() {
      return this.handle != null;
   }

   public void setHandle(Handle handle) {
      this.handle = handle;
   }

   public boolean isSuppressed() {
      return this.suppressed;
   }

   // Nothing drawn after this counts as hovered.
   public void consumeHover() {
      this.hoverConsumed = true;
   }
}
