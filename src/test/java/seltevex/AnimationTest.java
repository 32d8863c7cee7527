/*
 * Checks the animation classes through their effects: TrackAnimator's position arithmetic and how
 * it drives model parts, TransformNode and Transform issuing calls to GLRenderer and MatrixUtil,
 * Interpolator's blend-and-scale, and PathFollower moving along a Path and building segments from
 * a SegmentList. Both back ends log to static lists, which are cleared before each test so that
 * the expected call sequences start empty.
 */
package seltevex;

import com.seltevex.client.GLRenderer;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class AnimationTest {
    @Before
    public void clearBackEnd() {
        GLRenderer.CALLS.clear();
        MatrixUtil.CALLS.clear();
    }

    private static Animation animation() {
        // Keyframes 0 to 0 and 10 to 10 make a track whose value equals its position between 0 and
        // 10.
        KeyframeTrack track = new KeyframeTrack();
        track.put(0, 0);
        track.put(10, 10);
        // Length 20, and both channels share the same track.
        Animation animation = new Animation(20);
        animation.channels.put("arm", new AnimationChannel("arm", track));
        animation.channels.put("leg", new AnimationChannel("leg", track));
        return animation;
    }

    /**
     * One node per count, each holding that many zero vectors under the key "n" plus the count; a
     * repeated count would overwrite its node.
     */
    private static Path path(int... entryCounts) {
        Path path = new Path();
        for (int count : entryCounts) {
            Node node = new Node();
            while (node.entries.size() < count) node.entries.add(new Vector3());
            path.nodes.put("n" + count, node);
        }
        return path;
    }

    @Test
    public void animatorWrapsBothWaysPredictsAndDrivesParts() {
        TrackAnimator animator = new TrackAnimator(animation());
        animator.position = 19.5F;
        animator.update();
        // 19.5 plus a speed of 1 gives 20.5, which wraps by the length of 20 to 0.5.
        assertEquals(0.5F, animator.position, 1e-6);
        animator.speed = -1;
        animator.update();
        // With a speed of -1, 0.5 goes to -0.5 and wraps back to 19.5.
        assertEquals(19.5F, animator.position, 1e-6);
        assertEquals(17.5F, animator.computeNext(2), 1e-6);
        // computeNext predicts 19.5 - 2 without moving the animator.
        assertEquals(19.5F, animator.position, 1e-6);

        AnimatedModel model = new AnimatedModel();
        ModelPart arm = new ModelPart();
        model.parts.put("arm", arm);
        animator.speed = 1;
        animator.position = 5;
        animator.applyValue(model, 2);
        // Position 5 plus 2 ticks gives 7, where the track's value is 7.
        assertEquals(7, arm.value, 1e-6);
        animator.applyRange(model, 5, 9);
        assertEquals(11, arm.value, 1e-6);
        animator.applyRange(model, 2, 9);
        // The values fit each range adding the track's rise to arm.value: 7 + (9 - 5) = 11, then
        // 11 + (9 - 2) = 18.
        assertEquals(18, arm.value, 1e-6);
    }

    @Test
    public void animatorWithoutLoopingOrDisabledDoesNotWrap() {
        TrackAnimator once = new TrackAnimator(animation(), false);
        once.position = 19.5F;
        once.update();
        // Without looping the position runs past the length, and a disabled animator does not move
        // at all.
        assertEquals(20.5F, once.position, 1e-6);
        once.enabled = false;
        once.update();
        assertEquals(20.5F, once.position, 1e-6);
    }

    @Test
    public void transformNodeIssuesItsPartsToTheBackEndAndCopies() {
        TransformNode node = new TransformNode();
        node.position.set(2, 0, 0);
        node.rotation.set(0, 0, 90);
        node.timeScale = 2;
        node.animator.set(1, 0, 0, 0);
        node.velocity.set(1, 2, 3);
        // advance and setScaleX produce the first three calls, and applyScale produces the last
        // four.
        node.advance(0.5F);
        node.setScaleX(2);
        node.applyScale(1);
        assertEquals(Arrays.asList("translate 2.0 0.0 0.0", "translate 0.0 0.0 90.0", "scale 1.0 1.0 1.0",
                "translate 2.0 4.0 6.0", "translate 4.0 0.0 0.0", "translate 0.0 0.0 180.0", "scale 1.0 1.0 1.0"),
                GLRenderer.CALLS);
        // MatrixUtil receives the animator's four values, once for each group of calls.
        assertEquals(Arrays.asList("[1.0, 0.0, 0.0, 0.0]", "[1.0, 0.0, 0.0, 0.0]"), MatrixUtil.CALLS);

        TransformNode copy = new TransformNode();
        copy.copyFrom(node);
        GLRenderer.CALLS.clear();
        copy.advance(0.5F);
        copy.setScaleX(2);
        // The copy runs only advance and setScaleX, so its log matches the original's first three
        // calls; the animator values come across as well.
        assertEquals(Arrays.asList("translate 2.0 0.0 0.0", "translate 0.0 0.0 90.0", "scale 1.0 1.0 1.0"), GLRenderer.CALLS);
        assertEquals(1, copy.getAnimator().getTransformation()[0], 0);
    }

    @Test
    public void transformAdvanceChainsToTheChildAtScaledTime() {
        List<String> calls = new ArrayList<>();
        TransformNode child = new TransformNode();
        child.position.set(2, 0, 0);
        // Default methods run for real, getChild and getSpeedFactor return fixed answers, and any
        // other call is logged by name and first argument.
        Transform parent = (Transform) Proxy.newProxyInstance(Transform.class.getClassLoader(),
                new Class<?>[] {Transform.class}, (proxy, method, args) -> {
                    if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
                    if (method.getName().equals("getChild")) return child;
                    if (method.getName().equals("getSpeedFactor")) return 0.5F;
                    calls.add(method.getName() + " " + args[0]);
                    return null;
                });
        parent.advance(2);
        // advance(2) sets both scale components on the parent and then runs the child, whose
        // position and scale reach the renderer.
        assertEquals(Arrays.asList("setScaleX 2.0", "setScaleY 2.0"), calls);
        assertEquals(Arrays.asList("translate 2.0 0.0 0.0", "scale 1.0 1.0 1.0"), GLRenderer.CALLS);
    }

    @Test
    public void interpolatorsBlendScaleAndApply() {
        float[] a = {2, 0, 1, 4};
        float[] b = {6, 4, 1, 0};
        Vector3 out = new Vector3();
        // Interpolates a and b at 0.25, giving {3, 1, 1, 3}, then scales by 2 to get {6, 2, 2, 6};
        // the Vector3 takes the first three.
        Interpolator.lerpToVector3(out, a, b, 0.25F, 2);
        assertEquals(6, out.x, 1e-6);
        assertEquals(2, out.y, 1e-6);
        assertEquals(2, out.z, 1e-6);
        Animation animation = new Animation();
        Interpolator.lerpToVector4(animation, a, b, 0.25F, 2);
        assertArrayEquals(new float[] {6, 2, 2, 6}, animation.getTransformation(), 1e-6F);
        Point3 point = new Point3();
        Interpolator.lerpAndApply(point, a, b, 0.25F, 2);
        assertEquals(Arrays.asList("translate 6.0 2.0 2.0"), GLRenderer.CALLS);
    }

    @Test
    public void pathFollowerAdvancesStopsLoopsAndHandsOnTheCanvas() throws SegmentException {
        // The path has two nodes, holding 5 and 3 entries.
        Path path = path(5, 3);
        Context context = new Context();
        context.paths.put("route", path);
        PathFollower once = new PathFollower(context, new SegmentData("route", 1, 0.5F, false));
        assertEquals(1, once.getRadius(), 0);
        once.processWithTick(null, 2);
        // Radius 1 plus 2 ticks at 0.5 gives 2, still short of the end, so the follower is hidden.
        assertEquals(2, once.getRadius(), 1e-6);
        assertFalse(once.isVisible());
        once.processWithTick(null, 4);
        // 2 plus 4 ticks at 0.5 would reach 4, but it stops at 3, and reaching the end makes it
        // visible.
        assertEquals(3, once.getRadius(), 1e-6);
        assertTrue(once.isVisible());

        PathFollower looping = new PathFollower(path, 0, 1.5F, true);
        looping.processWithTick(null, 2);
        looping.processWithTick(null, 1);
        // 0 + 1.5 * 2 = 3, then 3 + 1.5 = 4.5, which wraps around to 0.5.
        assertEquals(0.5F, looping.getRadius(), 1e-6);
        assertFalse(looping.isVisible());

        SegmentList list = new SegmentList();
        list.records.add(new SegmentRecord(once));
        list.records.add(new SegmentRecord(looping));
        PathFollower outer = new PathFollower(path, 0, 1, false);
        List<Object> transformation = new ArrayList<>();
        // Each record becomes a Segment holding its follower and the very transformation list
        // passed in.
        outer.update(transformation, list, 7L);
        Segment second = outer.segments.get(1);
        assertEquals(2, outer.segments.size());
        assertSame(looping, second.handler);
        assertSame(transformation, second.transformation);
        outer.process(new Canvas());
        assertEquals(1, once.getRadius(), 0);
        // Processing with a canvas returns both followers to their starting radii of 1 and 0.
        assertEquals(0, looping.getRadius(), 0);
    }

    /**
     * The timeout ends the test if a degenerate path makes the follower loop forever.
     */
    @Test(timeout = 5000)
    public void pathFollowerWithoutPathOrRecordWithoutHandler() {
        PathFollower lost = new PathFollower(new Context(), new SegmentData(null, 2, 1, false));
        lost.processWithTick(null, 5);
        // Without a path the radius stays at its start and the follower shows as visible.
        assertEquals(2, lost.getRadius(), 0);
        assertTrue(lost.isVisible());
        // a looping path of one position has no span to wrap over
        PathFollower still = new PathFollower(path(1), 0, 1, true);
        still.processWithTick(null, 2);
        assertEquals(2, still.getRadius(), 0);

        SegmentList list = new SegmentList();
        list.records.add(new SegmentRecord(null));
        // A record without a follower makes update throw SegmentException.
        assertThrows(SegmentException.class, () -> lost.update(new ArrayList<>(), list, 0L));
    }
}
