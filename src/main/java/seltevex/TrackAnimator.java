/*
 * Advances a playback position along an Animation and writes its channels into the matching parts
 * of an AnimatedModel. update moves the position by speed on each call, and computeNext predicts a
 * position delta steps ahead without storing it. Both wrap by limit only when looping is on.
 * applyValue and applyRange look up each channel's part by name and skip any channel whose part is
 * missing.
 */
package seltevex;

import java.util.Iterator;

public class TrackAnimator
{
    public Animation track;
    public float speed;
    public float position;
    public boolean enabled;
    public int index;
    public int count;
    public int limit;
    public boolean looping;
    public boolean finished;
    
    
    /**
     * Defaults to looping playback.
     */
    public TrackAnimator(final Animation track) {
	this(track, true);
    }
    
    
    public TrackAnimator(final Animation track, final boolean loop) {
	this.speed = 1.0f;
	this.looping = false;
	this.finished = false;
	this.enabled = true;
	this.track = track;
	// limit is read once here, so wrapping uses the track length as it was at construction.
	this.limit = track.length();
	this.looping = loop;
    }
    
    
    public TrackAnimator(final Animation track, final boolean loop, final int index) {
	this(track, loop);
	this.index = index;
    }
    
    
    public void update() {
	final String guard = FlowCheck.token();
	if (!this.enabled) {
	    return;
	}
	this.position += this.speed;
	if (!this.looping || guard != null) {
	    return;
	}
	// wrap around the track length in the direction of playback
	if (this.position >= this.limit && this.speed > 0.0f) {
	    // Subtracting instead of resetting keeps the overshoot: with limit 10, position 9.5 and
	    // speed 1, the position becomes 10.5 and wraps to 0.5. Only one wrap is applied, so a step
	    // larger than limit leaves the position out of range.
	    this.position -= this.limit;
	    return;
	}
	if (this.position < 0.0f && this.speed < 0.0f) {
	    // Backward wrap: with limit 10, a position of -0.5 becomes 9.5.
	    this.position = this.limit + this.position;
	}
    }
    
    
    public float computeNext(final float delta) {
	final String guard = FlowCheck.token();
	// Uses the same wrap rules as update, but position itself is left unchanged: position 9, speed
	// 2, delta 1 and limit 10 return 1.
	final float n = this.position + this.speed * delta;
	if (!this.looping || guard != null) {
	    return n;
	}
	if (n >= this.limit && this.speed > 0.0f) {
	    return n - this.limit;
	}
	if (n < 0.0f && this.speed < 0.0f) {
	    return n + this.limit;
	}
	return n;
    }
    
    
    public void applyValue(final AnimatedModel bindings, final float delta) {
	final String guard = FlowCheck.token();
	final Iterator<AnimationChannel> iterator = this.track.channels.values().iterator();
	while (iterator.hasNext()) {
	    final AnimationChannel binding = iterator.next();
	    final ModelPart property = bindings.parts.get(binding.partName);
	    if (property != null) {
		// computeNext is called again for each channel, and since it changes no state, every
		// channel gets the same time.
		binding.apply(property, this.computeNext(delta));
	    }
	    if (guard != null) {
		break;
	    }
	}
    }
    
    
    public void applyRange(final AnimatedModel bindings, final float from, final float to) {
	final String guard = FlowCheck.token();
	final Iterator<AnimationChannel> iterator = this.track.channels.values().iterator();
	while (iterator.hasNext()) {
	    final AnimationChannel binding = iterator.next();
	    final ModelPart property = bindings.parts.get(binding.partName);
	    if (property != null) {
		// The channel receives the from/to range as given, and position plays no part here.
		binding.applyRange(property, from, to);
	    }
	    if (guard != null) {
		break;
	    }
	}
    }
}
