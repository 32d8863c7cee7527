package seltevex;

/**
 * Placements of widgets shown in the overlay.
 */
public class Layout2 {
   public static class Placement {
      public final Style style;
      public final int clipHeight;
      public final Alignment alignment;

      public Placement(Style style, Alignment alignment) {
         this(style, 0, alignment);
      }

      public Placement(Style style, int clipHeight, Alignment alignment) {
         this.style = style;
         this.clipHeight = clipHeight;
         this.alignment = alignment;
      }
   }
}
