/*
 * Makes each layer's random picks repeatable. initChunkSeed resets the state from the layer seed
 * and a cell's x and z, and each nextInt then advances that state. Call initChunkSeed for a cell
 * before its picks; otherwise the picks continue from the previous cell's state. Subclasses fill
 * areas in getInts and usually read parent for their input.
 */
package com.seltevex;

/**
 * One layer of world generation: it makes an area of values, mostly from its parent's area.
 * Random picks are seeded from the world seed and the cell's coordinates, so a cell gets the same
 * pick whatever area it is made in.
 */
public abstract class GenLayer {
   private static String[] controlFlags;
   protected GenLayer parent;
   private final long seed;
   private long chunkSeed;

   public GenLayer(long seed) {
      this.seed = seed;
   }

   public abstract int[] getInts(int x, int z, int width, int height, long key);

   public void initChunkSeed(long x, long z) {
      this.chunkSeed = this.seed;
      // Each coordinate is mixed in after a step, so (x, z) and (z, x) give different seeds.
      this.chunkSeed = step(this.chunkSeed) + x;
      this.chunkSeed = step(this.chunkSeed) + z;
   }

   // A value in [0, bound) from the current seed, which then moves on.
   public int nextInt(int bound) {
      this.chunkSeed = step(this.chunkSeed);
      // Takes the top 31 bits, so the result is never negative. A bound of 0 makes % throw
      // ArithmeticException.
      return (int) ((this.chunkSeed >>> 33) % bound);
   }

   private static long step(long value) {
      // One step of a linear congruential generator; the multiply and add wrap on long overflow.
      return value * 6364136223846793005L + 1442695040888963407L;
   }

   public static void setControlFlags(String[] controlFlags) {
      GenLayer.controlFlags = controlFlags;
   }

   public static String[] getControlFlags() {
      return controlFlags;
   }

   static {
      if (GenLayer.getControlFlags() != null) {
         GenLayer.setControlFlags(new String[1]);
      }
   }
}
