/*
 * A plain rectangle that can test the pointer in a RenderState against itself and test for overlap
 * with another rectangle.
 */
package seltevex;

/**
 * The rectangle an element covers on screen.
 */
public class ChildNode {
   public int x;
   public int y;
   public int width;
   public int height;

   public ChildNode() {
   }

   public ChildNode(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   // False once the hover was consumed for this pass.
   public boolean isHovered(RenderState state) {
      // Left and top edges are inclusive, right and bottom exclusive. With x 10 and width 5,
      // mouseX 10 to 14 hits and 15 misses.
      return !state.hoverConsumed && state.mouseX >= this.x && state.mouseX < this.x + this.width && state.mouseY >= this.y && state.mouseY < this.y + this.height;
   }

   public boolean intersects(ChildNode other) {
      // The comparisons are strict, so two rectangles that only share an edge, such as x 0 width
      // 10 and x 10, do not intersect.
      return this.x < other.x + other.width && other.x < this.x + this.width && this.y < other.y + other.height && other.y < this.y + this.height;
   }
}
