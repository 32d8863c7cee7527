/*
 * Ties one named part to a keyframe track and writes interpolated track values into a ModelPart,
 * either as an absolute value or as a change between two times.
 */
package seltevex;

/**
 * Drives one part of an AnimatedModel, named by partName, from a keyframe track.
 */
public class AnimationChannel {
	public final String partName;
	public final KeyframeTrack track;

	public AnimationChannel(String partName, KeyframeTrack track) {
		this.partName = partName;
		this.track = track;
	}

	// Sets the part to the track's value at the time.
	public void apply(ModelPart part, float time) {
		part.value = (float) this.track.interpolate(time);
	}

	// Adds to the part what the track changes between the two times.
	public void applyRange(ModelPart part, float from, float to) {
		// For example, if the track gives 2.0 at from and 5.0 at to, the part's value grows by
		// 3.0. When from equals to, the value stays the same.
		part.value += (float) (this.track.interpolate(to) - this.track.interpolate(from));
	}
}
