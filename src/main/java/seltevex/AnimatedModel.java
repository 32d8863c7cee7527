/*
 * Holds a model's parts in a mutable map keyed by part name, with no ordering guarantee.
 */
package seltevex;

import java.util.HashMap;
import java.util.Map;

/**
 * A model whose parts, keyed by name, are driven by an animation's channels.
 */
public class AnimatedModel {
	public final Map<String, ModelPart> parts = new HashMap<>();
}
