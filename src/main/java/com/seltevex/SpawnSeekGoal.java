/*
 * Sends an EntityCreature towards the inside position of a door in the nearest village, at night
 * or when rain makes it seek shelter. shouldExecute picks the door and keeps it in target.
 * updateTask walks there, directly or through intermediate waypoints. resetTask remembers the
 * door's x and z, so shouldExecute will not restart the goal while the entity stands within two
 * blocks of that spot.
 */
package com.seltevex;

import cr.launcher.BlockPos;

public class SpawnSeekGoal extends AiGoal {

   private PathPointHolder target;
   private EntityCreature entity;
   private int targetX = -1;
   private int targetZ = -1;

   public SpawnSeekGoal(EntityCreature entity) {
      this.entity = entity;
      this.setMutexBits(1);
   }

   @Override
   public boolean shouldExecute(long key) {
      int[] flags = getControlFlags();
      BlockPos pos = new BlockPos(this.entity);
      boolean daytime = this.entity.world.isDaytime();
      if (flags != null) {
         return daytime;
      }
      // during the day only rain outside a lightning biome sends the entity indoors
      if (daytime && (!this.entity.world.isRaining() || this.entity.world.getBiomeGenForCoords(pos).canSpawnLightningBolt())) {
         return false;
      }
      if (this.entity.world.provider.hasNoSky()) {
         return false;
      }
      // Only about one check in 50 gets past here, so the village lookup below runs rarely.
      if (this.entity.getRNG().nextInt(50) != 0) {
         return false;
      }
      // 4.0 is a squared distance, so the goal stays idle within 2 blocks horizontally of the last
      // door reached; -1 means no door is remembered.
      if (this.targetX != -1 && this.entity.getDistanceSq(this.targetX, this.entity.posY, this.targetZ) < 4.0D) {
         return false;
      }
      // Looks for the nearest village within radius 14 of the entity's block; a null door from
      // getDoorInfo also keeps the goal idle.
      Village village = this.entity.world.getVillageCollection().getNearestVillage(pos, 14);
      if (village == null) {
         return false;
      } else {
         this.target = village.getDoorInfo(pos);
         return this.target != null;
      }
   }

   @Override
   public boolean shouldContinueExecuting(long key) {
      int[] flags = getControlFlags();
      boolean result = this.entity.getNavigator().noPath();
      // Without flags the goal keeps running while the navigator still has a path, and ends once
      // the path is finished or lost.
      if (flags == null) {
         result = !result;
      }
      return result;
   }

   @Override
   public void updateTask(long key) {
      long moveKey = key ^ 0x55052709e1adL;
      long pathKey = key ^ 0x6d4631bc3cc6L;
      int[] flags = getControlFlags();
      // Cleared while walking, so the remembered spot only counts again after resetTask sets it.
      this.targetX = -1;
      BlockPos pos = this.target.getInsidePos();
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      double distance = this.entity.getDistanceSqToPos(pos);
      if (flags != null) {
         return;
      }
      // 256.0 is 16 blocks squared; a door 20 blocks away gives 400, so the entity takes a random
      // step of up to 14 across and 3 up or down towards it.
      if (distance > 256.0D) {
         // too far away: head for an intermediate point towards the target
         Vec3 waypoint = PathUtil.findRandomTargetTowards(this.entity, 14, 3, new Vec3(x + 0.5D, y, z + 0.5D), pathKey);
         if (waypoint != null) {
            this.entity.getNavigator().tryMoveTo(waypoint.x, waypoint.y, waypoint.z, 1.0D, moveKey);
         }
         return;
      }

      // The +0.5 offsets aim at the centre of the door's inside block.
      this.entity.getNavigator().tryMoveTo(x + 0.5D, y, z + 0.5D, 1.0D, moveKey);
   }

   @Override
   public void resetTask(long key) {
      // Needs target still set from shouldExecute; the stored x and z feed the distance check in
      // shouldExecute.
      this.targetX = this.target.getInsidePos().getX();
      this.targetZ = this.target.getInsidePos().getZ();
      this.target = null;
   }
}
