/*
 * Chooses a colour by hover state and appends it to a DrawContext.
 */
package seltevex;

/**
 * A shadow behind a widget, darker while hovered. A zero colour draws nothing.
 */
public class Shadow {
   public int color = 0x80000000;
   public int hoverColor = 0xC0000000;

   // Gives the context the colour for the hover state; true when there is something to draw.
   public boolean apply(DrawContext ctx, boolean hovered) {
      int c = hovered ? this.hoverColor : this.color;
      // Zero is the only value skipped. Any other colour is appended, so the list grows by one on
      // each apply that draws.
      if(c == 0) {
         return false;
      }

      ctx.colors.add(c);
      return true;
   }
}
