/*
 * The two vertical alignments a Layout.Placement can carry.
 */
package seltevex;

public enum Alignment {
   TOP,
   BOTTOM
}
