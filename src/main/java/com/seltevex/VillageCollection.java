/*
 * Holds the world's villages and finds the nearest village center within a radius.
 */
package com.seltevex;

import cr.launcher.BlockPos;

import java.util.ArrayList;
import java.util.List;

/**
 * The villages of a world.
 */
public class VillageCollection {
   public final List<Village> villages = new ArrayList<>();

   // The village whose center is nearest the position, if no more than radius blocks away.
   public Village getNearestVillage(BlockPos pos, int radius) {
      Village nearest = null;
      // The squared radius as a double, compared with squared distances: radius 32 gives 1024, so
      // a center 30 blocks away (900) qualifies and tightens the limit to 900.
      double best = (double)radius * radius;
      for (Village village : this.villages) {
         BlockPos center = village.getCenter();
         double dx = center.getX() - pos.getX();
         double dy = center.getY() - pos.getY();
         double dz = center.getZ() - pos.getZ();
         double distance = dx * dx + dy * dy + dz * dz;
         // Less-or-equal accepts a center exactly at the radius and lets a later village win a
         // tie.
         if (distance <= best) {
            best = distance;
            nearest = village;
         }
      }
      return nearest;
   }
}
