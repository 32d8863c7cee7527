/*
 * Hands generation layers a new int array for each request.
 */
package com.seltevex;

/**
 * Gives the int arrays that generation layers fill.
 */
public class IntCache {

   // A fresh array of the size asked for: each layer keeps the array it fills and hands it on.
   public static int[] getIntCache(int size) {
      // A negative size throws NegativeArraySizeException.
      return new int[size];
   }
}
