/*
 * Smooths a parent GenLayer grid without changing its scale. Each output cell takes the value
 * shared by a pair of opposite neighbours in the parent, and otherwise keeps its own parent value.
 * getInts asks the parent for an area one cell larger on every side, so each output cell has all
 * four neighbours. It writes into an array taken from IntCache. Randomness is used only when both
 * neighbour pairs match.
 */
package com.seltevex;

public class ZoomLayer extends GenLayer {

   public ZoomLayer(long seed, GenLayer parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] getInts(int x, int z, int width, int height, long key) {
      long parentKey = key ^ 0L;
      // Shifting by -1 and growing by 2 adds a one-cell border, so output cell (column, row) sits
      // at parent cell (column+1, row+1).
      int parentX = x - 1;
      String[] flags = getControlFlags();
      int parentZ = z - 1;
      int parentWidth = width + 2;
      int[] parentInts = this.parent.getInts(parentX, parentZ, parentWidth, height + 2, parentKey);
      int[] result = IntCache.getIntCache(width * height);
      int row = 0;

      rows:
      while (true) {
         int first = row;
         int bound = height;
         while (first < bound) {
            int column = 0;
            while (true) {
               if (column < width) {
                  // With width 4, parentWidth is 6; output cell (0,0) has its centre at parent
                  // index 7, and its west, east, north and south neighbours at 6, 8, 1 and 13.
                  int left = parentInts[column + 0 + (row + 1) * parentWidth];
                  int right = parentInts[column + 2 + (row + 1) * parentWidth];
                  int up = parentInts[column + 1 + (row + 0) * parentWidth];
                  int down = parentInts[column + 1 + (row + 2) * parentWidth];
                  int center = parentInts[column + 1 + (row + 1) * parentWidth];
                  first = left;
                  bound = right;
                  if (flags != null) {
                     break;
                  }

                  // matching opposite neighbours replace the center; if both pairs match, one is picked at random
                  if (left == right && up == down) {
                     // Seeds from this cell's world coordinates, so the pick between the two pairs
                     // depends on position.
                     initChunkSeed(column + x, row + z);
                     if (nextInt(2) == 0) {
                        center = left;
                     } else {
                        center = up;
                     }
                  } else {
                     // When only one pair matches, it wins; left=right=5 with up=3 and down=7 sets
                     // the centre to 5.
                     if (left == right) {
                        center = left;
                     }
                     if (up == down) {
                        center = up;
                     }
                  }

                  // The output has no border, so its row stride is width rather than parentWidth.
                  result[column + row * width] = center;
                  ++column;
                  if (flags == null) {
                     continue;
                  }
               }

               ++row;
               if (flags != null) {
                  return result;
               }
               continue rows;
            }
         }

         return result;
      }
   }
}
