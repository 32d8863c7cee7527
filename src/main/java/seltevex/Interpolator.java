/*
 * Static helpers that blend matching components of two float arrays by alpha, scale the blended
 * result, and write it into a target object.
 */
package seltevex;

public class Interpolator {
    /**
     * Component i becomes (a[i] + (b[i] - a[i]) * alpha) * multiplier. For example, a[0]=2,
     * b[0]=6, alpha=0.25 and multiplier=2 give (2 + 1) * 2 = 6. Both arrays need at least three
     * elements.
     */
    public static void lerpToVector3(Vector2 out, float[] a, float[] b, float alpha, float multiplier) {
        out.set((a[0] + (b[0] - a[0]) * alpha) * multiplier,
                   (a[1] + (b[1] - a[1]) * alpha) * multiplier,
                   (a[2] + (b[2] - a[2]) * alpha) * multiplier);
    }

    /**
     * Uses the same blend over four components, so both arrays need at least four elements.
     */
    public static void lerpToVector4(Animation out, float[] a, float[] b, float alpha, float scale) {
        out.set((a[0] + (b[0] - a[0]) * alpha) * scale,
                   (a[1] + (b[1] - a[1]) * alpha) * scale,
                   (a[2] + (b[2] - a[2]) * alpha) * scale,
                   (a[3] + (b[3] - a[3]) * alpha) * scale);
    }

    /**
     * Blends three components the same way as lerpToVector3 and calls apply only after set, so the
     * target acts on the new values.
     */
    public static void lerpAndApply(Point3 transformation, float[] a, float[] b, float alpha, float multiplier) {
        transformation.set(
                (a[0] + (b[0] - a[0]) * alpha) * multiplier,
                (a[1] + (b[1] - a[1]) * alpha) * multiplier,
                (a[2] + (b[2] - a[2]) * alpha) * multiplier
        );
        transformation.apply();
    }
}
