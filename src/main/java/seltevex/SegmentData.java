/*
 * A mutable bundle of settings used to build a path follower; the constructor only stores its four
 * arguments.
 */
package seltevex;

/**
 * What a PathFollower is built from: the key of its path, where it starts, its speed and whether it
 * loops.
 */
public class SegmentData {
    /**
     * The key a path is found by in a Context; Context.getPath returns null for an unknown key.
     */
    public String pathKey;
    public int startIndex;
    public float speed;
    public boolean loop;

    public SegmentData(String pathKey, int startIndex, float speed, boolean loop) {
        this.pathKey = pathKey;
        this.startIndex = startIndex;
        this.speed = speed;
        this.loop = loop;
    }
}
