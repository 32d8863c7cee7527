/*
 * Holds one float that AnimationChannel sets or adds to; it starts at 0.
 */
package seltevex;

/**
 * A part of an AnimatedModel with the value its animation channel gives it.
 */
public class ModelPart {
	public float value;
}
