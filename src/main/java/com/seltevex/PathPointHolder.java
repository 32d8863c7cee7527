/*
 * Stores a door's block and the x and z step from it toward the inside; getInsidePos adds that
 * step and keeps the door's height.
 */
package com.seltevex;

import cr.launcher.BlockPos;

/**
 * A village door: where it stands and which way its inside lies.
 */
public class PathPointHolder {
   private final BlockPos pos;
   private final int insideX;
   private final int insideZ;

   public PathPointHolder(BlockPos pos, int insideX, int insideZ) {
      this.pos = pos;
      this.insideX = insideX;
      this.insideZ = insideZ;
   }

   public BlockPos getPos() {
      return this.pos;
   }

   // The block just inside the door.
   public BlockPos getInsidePos() {
      // Builds a new position on every call.
      return new BlockPos(this.pos.getX() + this.insideX, this.pos.getY(), this.pos.getZ() + this.insideZ);
   }
}
