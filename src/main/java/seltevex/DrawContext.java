/*
 * Collects colour values in a list in the order they are added, for drawing code to read later.
 */
package seltevex;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the shadow colours applied to it, in order.
 */
public class DrawContext {
   public final List<Integer> colors = new ArrayList<>();
}
