/*
 * Dyes one leather armour piece by averaging its current colour with the dye colours on the grid.
 * matches only accepts a grid holding exactly one leather Layer, at least one dye and nothing
 * else. assemble scans the grid the same way and derives each key it passes on by XOR with a fixed
 * constant. getRemainingItems then swaps each dyeable stack for its dyed item.
 */
package com.seltevex;

import com.google.common.collect.Lists;

import java.util.List;

public class LeatherArmorDyeRecipe implements Recipe {
   @Override
   public boolean matches( SlotArray slots, WorldAccess world, long key ) {
      ItemStack armourStack = null;
      List<ItemStack> dyes = Lists.newArrayList();

      for ( int slot = 0; slot < slots.size(); slot++ ) {
         ItemStack stack = slots.getStack(slot );
         if ( stack != null ) {
            if ( stack.getItem() instanceof Layer ) {
               Layer armour = (Layer)stack.getItem();
               // A second armour piece or a non-leather one rejects the whole grid.
               if ( armour.getType() != Layer.Type.LEATHER || armourStack != null ) {
                  return false;
               }

               armourStack = stack;
            } else {
               if ( stack.getItem() != Items.DYE ) {
                  return false;
               }

               dyes.add(stack );
            }
         }
      }

      // Armour alone, or dyes alone, do not match.
      return armourStack != null && !dyes.isEmpty();
   }

   @Override
   public ItemStack assemble( SlotArray slots, long key ) {
      long canDyeKey = key ^ 0x20ef60b67c21L;
      long setColorKey = key ^ 0x3011d61596cfL;
      long getColorKey = key ^ 0xd9e3577b272L;

      ItemStack leatherItem = null;
      int[] colourList = new int[3];
      int combinedBrightness = 0;
      int itemCount = 0;
      Layer armourToDye = null;

      for ( int slot = 0; slot < slots.size(); slot++ ) {
         ItemStack dyeCandidate = slots.getStack(slot );
         if ( dyeCandidate != null ) {
            if ( dyeCandidate.getItem() instanceof Layer ) {
               armourToDye = (Layer)dyeCandidate.getItem();
               if ( armourToDye.getType() != Layer.Type.LEATHER || leatherItem != null ) {
                  return null;
               }

               // The copy's count is forced to 1, so the result is always a single piece whatever
               // the input stack holds.
               leatherItem = dyeCandidate.copy();
               leatherItem.count = 1;
               // an armour piece that already carries a colour adds it to the mix
               if ( armourToDye.canDye(dyeCandidate, canDyeKey ) ) {
                  int itemColour = armourToDye.getColor(leatherItem, getColorKey);
                  float red = ( itemColour >> 16 & 255 ) / 255f;
                  float green = ( itemColour >> 8 & 255 ) / 255f;
                  float blue = ( itemColour & 255 ) / 255f;
                  // Brightness adds the strongest channel of each item, scaled to 0..255 and
                  // truncated.
                  combinedBrightness = (int)( combinedBrightness + ( Math.max( red, Math.max( green, blue ) ) * 255f ) );
                  colourList[0] = (int)( colourList[0] + ( red * 255f ) );
                  colourList[1] = (int)( colourList[1] + ( green * 255f ) );
                  colourList[2] = (int)( colourList[2] + ( blue * 255f ) );
                  itemCount++;
               }
            } else {
               if ( dyeCandidate.getItem() != Items.DYE ) {
                  return null;
               }

               // The dye colour comes from its tag, is split into 0..1 float components and is
               // scaled back to whole 0..255 channels.
               float[] components = new java.awt.Color( ItemColors.getColor(dyeCandidate.getTag() ) ).getRGBColorComponents( null );
               int red = (int)( components[0] * 255f );
               int green = (int)( components[1] * 255f );
               int blue = (int)( components[2] * 255f );
               combinedBrightness += Math.max( red, Math.max( green, blue ) );
               colourList[0] = colourList[0] + red;
               colourList[1] = colourList[1] + green;
               colourList[2] = colourList[2] + blue;
               itemCount++;
            }
         }
      }

      if ( armourToDye == null ) {
         return null;
      } else {
         // For example, a red dye (255,0,0) and a blue dye (0,0,255) give sums of (255,0,255), a
         // brightness of 510 and an item count of 2. That averages to (127,0,127) with a
         // brightness of 255, and rescaling by 255/127 restores (255,0,255).
         int red = colourList[0] / itemCount;
         int green = colourList[1] / itemCount;
         int blue = colourList[2] / itemCount;
         float finalBrightness = ( float )combinedBrightness / itemCount;
         float maxBrightness = Math.max( red, Math.max( green, blue ) );
         // A channel never exceeds its maximum and the brightness is at most 255, so each result
         // stays within 0..255.
         red = (int)( red * finalBrightness / maxBrightness );
         green = (int)( green * finalBrightness / maxBrightness );
         blue = (int)( blue * finalBrightness / maxBrightness );
         // The channels are packed as 0xRRGGBB, so (255,0,255) becomes 0xFF00FF.
         int finalColour = ( red << 8 ) + green;
         finalColour = ( finalColour << 8 ) + blue;
         armourToDye.setColor( leatherItem, finalColour, setColorKey );
         return leatherItem;
      }
   }

   @Override
   public int getPriority() {
      return 10;
   }

   @Override
   public ItemStack getOutput() {
      // There is no fixed output, because the result depends on the inputs and comes only from
      // assemble.
      return null;
   }

   @Override
   public ItemStack[] getRemainingItems( SlotArray slots, long key ) {
      // The array matches the grid size, and a slot that leaves nothing stays null.
      ItemStack[] itemsLeft = new ItemStack[slots.size() ];

      for ( int slot = 0; slot < itemsLeft.length; slot++ ) {
         ItemStack stack = slots.getStack(slot );
         // Each dyeable stack is replaced by a fresh stack of its dyed item.
         if ( stack != null && stack.getItem().isDyeable() ) {
            itemsLeft[slot] = new ItemStack( stack.getItem().getDyedItem() );
         }
      }

      return itemsLeft;
   }
}
