/*
 * A single shared holder for the RenderData being drawn. track replaces it and getCurrent returns
 * it, which is null before the first track call.
 */
package seltevex;

/**
 * Holds the render state that is being drawn now.
 */
public class RenderTracker {
    public static final RenderTracker INSTANCE = new RenderTracker();
    private RenderData<?> current;

    public void track(RenderData<?> data) {
        this.current = data;
    }

    public RenderData<?> getCurrent() {
        return this.current;
    }
}
