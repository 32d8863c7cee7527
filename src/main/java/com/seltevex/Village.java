/*
 * Keeps a mutable door list and derives a center and a nearest door from it on every call, with no
 * caching.
 */
package com.seltevex;

import cr.launcher.BlockPos;

import java.util.ArrayList;
import java.util.List;

/**
 * A village: its doors, with its center where they average out.
 */
public class Village {
   public final List<PathPointHolder> doors = new ArrayList<>();

   public BlockPos getCenter() {
      int x = 0;
      int y = 0;
      int z = 0;
      for (PathPointHolder door : this.doors) {
         x += door.getPos().getX();
         y += door.getPos().getY();
         z += door.getPos().getZ();
      }
      // Dividing by at least 1 makes an empty village's center (0, 0, 0). Int division truncates
      // toward zero, so x values 3 and 4 give 3, and -3 and -4 give -3.
      int count = Math.max(this.doors.size(), 1);
      return new BlockPos(x / count, y / count, z / count);
   }

   // The door nearest the position, or null in a village without doors.
   public PathPointHolder getDoorInfo(BlockPos pos) {
      PathPointHolder nearest = null;
      double best = Double.MAX_VALUE;
      for (PathPointHolder door : this.doors) {
         double dx = door.getPos().getX() - pos.getX();
         double dy = door.getPos().getY() - pos.getY();
         double dz = door.getPos().getZ() - pos.getZ();
         double distance = dx * dx + dy * dy + dz * dz;
         // Strict less-than keeps the first of equally near doors.
         if (distance < best) {
            best = distance;
            nearest = door;
         }
      }
      return nearest;
   }
}
