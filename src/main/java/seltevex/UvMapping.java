/*
 * Describes where each face of a model sits in its texture: UvFace is an immutable record of a
 * texel rectangle, given by its top-left corner and size, together with the Rotation to apply, all
 * fixed at construction.
 */
package seltevex;

/**
 * Texture regions of a model's faces.
 */
public class UvMapping {
    /**
     * A face's region: its top left corner (u, v) and size in texels, and how it is turned.
     */
    public static class UvFace {
        public final int u;
        public final int v;
        public final int width;
        public final int height;
        public final Rotation rotation;

        public UvFace(int u, int v, int width, int height, Rotation rotation) {
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }
    }
}
