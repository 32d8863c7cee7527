/*
 * One static search that samples random offsets around a creature and scores each by its squared
 * distance to a goal point.
 */
package com.seltevex;

import java.util.Random;

/**
 * Picks random places for a creature to walk to.
 */
public class PathUtil {

   // Tries ten random blocks within xzRange horizontally and yRange vertically of the entity, keeps
   // those on the target's side of it, and gives the one nearest the target; null if none is.
   public static Vec3 findRandomTargetTowards(EntityCreature entity, int xzRange, int yRange, Vec3 target, long key) {
      Random random = entity.getRNG();
      double towardX = target.x - entity.posX;
      double towardZ = target.z - entity.posZ;
      Vec3 best = null;
      double bestDistance = Double.MAX_VALUE;
      for (int i = 0; i < 10; ++i) {
         // nextInt(2 * xzRange + 1) - xzRange gives -xzRange..xzRange inclusive; a negative range
         // makes the bound non-positive, and nextInt throws.
         int dx = random.nextInt(2 * xzRange + 1) - xzRange;
         int dy = random.nextInt(2 * yRange + 1) - yRange;
         int dz = random.nextInt(2 * xzRange + 1) - xzRange;
         // The dot product with the entity-to-target direction drops candidates that point away; a
         // zero product, including dx = dz = 0, is kept.
         if (dx * towardX + dz * towardZ < 0.0D) {
            continue;
         }
         // Centres x and z in the block and keeps y on the block's floor: an entity at (10.3, 64,
         // 5.7) with dx 3, dy 0 and dz 2 gives (13.5, 64, 7.5).
         Vec3 candidate = new Vec3(MathHelper.floor(entity.posX) + dx + 0.5D, MathHelper.floor(entity.posY) + dy, MathHelper.floor(entity.posZ) + dz + 0.5D);
         double ex = target.x - candidate.x;
         double ey = target.y - candidate.y;
         double ez = target.z - candidate.z;
         double distance = ex * ex + ey * ey + ez * ez;
         if (distance < bestDistance) {
            bestDistance = distance;
            best = candidate;
         }
      }
      return best;
   }
}
