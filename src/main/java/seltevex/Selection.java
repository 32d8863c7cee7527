/*
 * Tracks selected keyframe positions in a Grid and applies edits to the cells they point at. Each
 * edit resolves an index through grid.getKeyframe and skips indices with no cell. Methods that
 * reorder the grid, normalize and shiftTime, first hold the Cell objects and then rebuild the
 * indices with indexOf. A static mode shared by every instance steers the loops and is set to 63
 * at class load if it is still zero.
 */
package seltevex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Selection {
   public Layer layer;
   public int type;
   public Grid grid;
   /**
    * Positions in grid.getKeyframes(); they go stale when the grid is re-sorted or cells are
    * removed.
    */
   public List<Integer> indices = new ArrayList<>();
   public boolean enabled = true;
   /**
    * Shared by all instances, so setMode changes how every Selection's methods loop.
    */
   private static int mode;

   // The selection methods branch on the mode, so it is never left at zero
   static {
      if (getMode() == 0) {
         setMode(63);
      }
   }

   public Selection(Layer layer, int type, Grid grid, boolean enabled) {
      this(layer, type, grid);
      this.enabled = enabled;
   }

   /**
    * Starts with an empty selection and enabled set to true.
    */
   public Selection(Layer layer, int type, Grid grid) {
      this.layer = layer;
      this.type = type;
      this.grid = grid;
   }

   // Re-sorts the grid and maps the selected indices to the cells' new positions; missing cells are dropped
   public void normalize() {
      int mode = Selection.getMode();
      // Cells rather than indices are kept because sortAndLink below can move cells to new
      // positions.
      List<Cell> kept = new ArrayList<>();
      Iterator<Integer> iterator = this.indices.iterator();

      while (iterator.hasNext()) {
         int index = iterator.next();
         Cell kf = this.grid.getKeyframe(index);
         if (mode == 0) {
            this.indices.add(this.grid.getKeyframes().indexOf(kf));
            return;
         }

         if (kf != null) {
            kept.add(kf);
         }
      }

      this.grid.sortAndLink();
      this.indices.clear();
      iterator = null;

      for (Cell cell : kept) {
         this.indices.add(this.grid.getKeyframes().indexOf(cell));
      }
   }

   /**
    * Adds value to the primary value of each selected cell through valueFunctions, passing flag on
    * unchanged; a primary of 2.5 plus 1.0 becomes 3.5.
    */
   public void addValue(double value, CellValues valueFunctions, boolean flag) {
      // getThreshold returns 0 for any nonzero mode, so the loop then covers every index.
      int mode = getThreshold();

      for (int index : this.indices) {
         Cell kf = this.grid.getKeyframe(index);
         if (kf != null) {
            valueFunctions.setPrimary(kf, valueFunctions.getPrimary(kf) + value, flag);
         }

         if (mode != 0) {
            break;
         }
      }
   }

   /**
    * Same as addValue but on the secondary value.
    */
   public void addDelta(double value, CellValues valueFunctions, boolean flag) {
      int mode = getThreshold();

      for (int index : this.indices) {
         Cell kf = this.grid.getKeyframe(index);
         if (kf != null) {
            valueFunctions.setSecondary(kf, valueFunctions.getSecondary(kf) + value, flag);
         }

         if (mode != 0) {
            break;
         }
      }
   }

   /**
    * Applies s to each selected index that resolves to a cell.
    */
   public void applyStyle(Style s) {
      int mode = getThreshold();

      for (int index : this.indices) {
         Cell kf = this.grid.getKeyframe(index);
         if (mode != 0 || kf != null) {
            kf.applyStyle(s);
         }

         if (mode != 0) {
            break;
         }
      }
   }

   /**
    * Applies filter to each selected index that resolves to a cell.
    */
   public void applyFilter(Filter filter) {
      int mode = Selection.getMode();

      for (int index : this.indices) {
         Cell kf = this.grid.getKeyframe(index);
         if (mode == 0 || kf != null) {
            kf.applyFilter(filter);
         }

         if (mode == 0) {
            break;
         }
      }
   }

   /**
    * Returns the cell at the first entry of indices, which need not be the lowest index, or null
    * when nothing is selected.
    */
   public Cell first() {
      int mode = Selection.getMode();

      WrappedException err;
      found: {
         try {
            if (mode == 0) {
               break found;
            }

            if (!this.indices.isEmpty()) {
               break found;
            }

            return null;
         } catch (WrappedException caught) {
            err = caught;
         }

         throw passThrough(err);
      }

      return this.grid.getKeyframe(this.indices.get(0));
   }

   /**
    * i is boxed, so entries are matched by value.
    */
   public boolean contains(int i) {
      return this.indices.contains(i);
   }

   public void clear() {
      this.indices.clear();
   }

   public int size() {
      return this.indices.size();
   }

   public void removeSelected() {
      int mode = Selection.getMode();
      // Copied because clear() below empties the original before the loop.
      List<Integer> indicesDesc = new ArrayList<>(this.indices);
      Collections.sort(indicesDesc);
      Collections.reverse(indicesDesc);
      this.clear();

      // Highest index first, so removals don't shift the indices still to be removed
      for (int index : indicesDesc) {
         this.grid.removeKeyframe(index);
         if (mode == 0) {
            return;
         }
      }

      this.clear();
   }

   /**
    * Moves the selected cells so the earliest lands on newTime, keeping their spacing, then
    * reselects the moved cells.
    */
   public void shiftTime(long newTime) {
      int mode = getThreshold();
      List<Cell> selectedItems = new ArrayList<>();
      List<Cell> newSelectedItems = new ArrayList<>();
      // Starts at Long.MAX_VALUE so the first live cell's time wins the minimum. With no live
      // cells there is nothing to move.
      long oldTime = Long.MAX_VALUE;

      for (int index : this.indices) {
         Cell kf = this.grid.getKeyframe(index);
         if (mode != 0) {
            break;
         }

         if (kf != null) {
            selectedItems.add(kf);
            oldTime = Math.min(kf.time, oldTime);
         }
      }

      selectedItems.sort(Comparator.comparingLong((item) -> {
         return item.time;
      }));

      // The old cells leave the grid first, so a new time that lands on one is not overwritten.
      this.grid.getKeyframes().removeAll(selectedItems);
      // Times 10 and 30 with newTime 50 give delta 40, so the cells move to 50 and 70.
      long delta = newTime - oldTime;
      boolean stopped = false;

      for (Cell kfOld : selectedItems) {
         long time = kfOld.time + delta;
         int index = this.grid.put(time, kfOld.value);
         Cell kfNew = this.grid.getKeyframe(index);
         kfNew.copyFrom(kfOld);
         // Set after copyFrom, so the shifted time is the one that remains.
         kfNew.time = time;
         newSelectedItems.add(kfNew);
         if (mode != 0) {
            stopped = true;
            break;
         }
      }

      if (!stopped) {
         this.clear();
      }

      // Positions are read only after every put, so they match the final list.
      for (Cell kfNew : newSelectedItems) {
         this.indices.add(this.grid.getKeyframes().indexOf(kfNew));
         if (mode != 0) {
            break;
         }
      }
   }

   /**
    * Selects positions 0 to size minus one, in order.
    */
   public void selectAll(){
      int mode = getMode();
      clear();
      int index = 0;
      while (index < grid.getKeyframes().size()) {
         indices.add(index);
         if (mode == 0) {
            break;
         }
         index++;
      }
   }

   public static void setMode(int value) {
      Selection.mode = value;
   }

   public static int getMode() {
      return Selection.mode;
   }

   /**
    * Returns 35 when mode is 0 and 0 otherwise; callers stop after one index whenever it is
    * nonzero.
    */
   public static int getThreshold() {
       int mode = Selection.getMode();
       try {
           if (mode == 0) {
               return 35;
           }

           return 0;
       } catch (WrappedException caught) {
           throw passThrough(caught);
       }

   }

   private static WrappedException passThrough(WrappedException err) {
       return err;
    }
}
