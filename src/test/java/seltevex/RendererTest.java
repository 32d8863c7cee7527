/*
 * Tests model geometry helpers and a SegmentedModel whose state factory is PoseData::new.
 * ModelBoundsUtil computes bounds over a part tree, finds parents, ancestors and world positions,
 * and places UVs on a rotated quad. The renderer field is new for every test, since JUnit 4 makes
 * a new instance per test method. Within a test, render fills the renderer's head and segment
 * chains, applyState copies pose angles onto them, and updateInterpolation supplies values that
 * createStateWithFactory and renderNameTag pass on. NameTagRenderer.CALLS and RenderSettings are
 * static, so the tests clear or restore them.
 */
package seltevex;

import com.seltevex.BoundingBox;
import com.seltevex.Entity;
import com.seltevex.client.HorseModel;
import com.seltevex.client.ModelState;
import com.seltevex.client.RenderContext;
import com.seltevex.client.RenderLayer;

import cr.client.Vector3;
import cr.launcher.ModelRenderer;
import cr.launcher.PositionTextureVertex;
import cr.launcher.TexturedQuad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class RendererTest {
    private final SegmentedModel renderer = new SegmentedModel(PoseData::new);

    /**
     * Makes a part with its pivot at (x, y, z) and no boxes yet.
     */
    private static ModelRenderer part(float x, float y, float z) {
        ModelRenderer part = new ModelRenderer(new ModelState(), 0, 0);
        part.setRotationPoint(x, y, z);
        return part;
    }

    @Test
    public void boundsCoverEveryCubeWithChildPivotsAdded() {
        ModelRenderer root = part(1, 0, 0);
        root.addBox(0, -5, 0, 2, 2, 2);
        ModelRenderer child = part(2, 1, 0);
        child.addBox(0, 0, 0, 1, 1, 1);
        ModelRenderer leaf = part(0, 0, 3);
        root.addChild(child);
        child.addChild(leaf);
        // The root's cube gives the minimum corner (0, -5, 0). The x and y maxima of 4 and 2 lie
        // beyond that cube, so they come from the child's cube placed by pivots; the leaf has no
        // cube and adds nothing.
        BoundingBox box = ModelBoundsUtil.getBounds(root);
        assertArrayEquals(new double[] {0, -5, 0, 4, 2, 2}, new double[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ}, 0);
        // The list is given leaf first; getAncestors returns the nearest ancestor first.
        List<ModelRenderer> all = Arrays.asList(leaf, child, root);
        assertSame(root, ModelBoundsUtil.findParent(leaf, all));
        assertEquals(Arrays.asList(child, root), ModelBoundsUtil.getAncestors(leaf, all));
        // World position sums the pivots up the chain: (0, 0, 3) + (2, 1, 0) + (1, 0, 0) = (3, 1,
        // 3).
        Vector3 world = ModelBoundsUtil.getWorldPosition(leaf, all);
        assertArrayEquals(new float[] {3, 1, 3}, new float[] {world.x, world.y, world.z}, 0);
    }

    @Test
    public void quarterTurnSwapsRegionAndShiftsCornerUVs() {
        PositionTextureVertex[] corners = new PositionTextureVertex[4];
        for (int i = 0; i < 4; i++) {
            corners[i] = new PositionTextureVertex(i, 0, 0, 0, 0);
        }
        TexturedQuad quad = ModelBoundsUtil.createQuad(corners, new UvMapping.UvFace(0, 0, 4, 2, Rotation.CLOCKWISE), 16, 16);
        // the region is 2 wide and 4 high; corner 0 takes corner 3's UVs, corner 1 corner 0's
        float[] uvs = new float[8];
        for (int i = 0; i < 4; i++) {
            uvs[2 * i] = quad.vertexPositions[i].texturePositionX;
            uvs[2 * i + 1] = quad.vertexPositions[i].texturePositionY;
        }
        // Dividing by the 16 by 16 texture, width 2 and height 4 become 0.125 and 0.25, so the
        // corners take texels (2, 4), (2, 0), (0, 0) and (0, 4).
        assertArrayEquals(new float[] {0.125F, 0.25F, 0.125F, 0, 0, 0, 0, 0.25F}, uvs, 0);
    }

    @Test
    public void segmentedModelBuildsChainsOnACircleAndTakesPoses() {
        ModelState state = new ModelState();
        List<RenderLayer<Entity>> layers = new ArrayList<>();
        // A HorseModel context is refused: render returns false and builds nothing, so head stays
        // null.
        assertFalse(renderer.render(new RenderContext<Entity>(new HorseModel(), layers)));
        assertNull(renderer.head);

        RenderContext<Entity> context = new RenderContext<>(state, layers);
        // Rendering with a ModelState installs the renderer's head and 8 parts on the state, the
        // root of chain 2 being part 2.
        assertTrue(renderer.render(context));
        assertSame(renderer.head, state.head);
        assertEquals(8, state.parts.length);
        PartRenderer root = renderer.segments[2][0];
        assertSame(root, state.parts[2]);
        // Chain 2's root pivot is (0, 16, 4) with yaw 0, and chain 0's root has yaw π/2. That is a
        // quarter turn across two chains, an eighth of a turn each for 8 chains.
        assertArrayEquals(new float[] {0, 16, 4, 0}, new float[] {root.rotationPointX, root.rotationPointY, root.rotationPointZ, root.rotateAngleY}, 1e-6F);
        assertEquals(Math.PI / 2, renderer.segments[0][0].rotateAngleY, 1e-6);
        // Segments 1 to 8 of chain 2 each hang as the only child of the one before, and segment 8
        // has none, giving 9 segments per chain.
        ModelRenderer link = root;
        for (int s = 1; s < 9; s++) {
            assertSame(renderer.segments[2][s], link.childModels.get(0));
            link = link.childModels.get(0);
        }
        assertTrue(link.childModels.isEmpty());

        // renderLayers hands back the parts the state had when render began
        renderer.renderLayers(context);
        // The state had no head before render, so handing its parts back sets head to null again.
        assertNull(state.head);

        PoseData pose = new PoseData(null);
        pose.head.set(0.5F, 0, 0);
        pose.segments[7][8].set(0, 0, 0.25F);
        // Each PoseData rotation is copied onto the matching renderer part: x into rotateAngleX, z
        // into rotateAngleZ.
        renderer.applyState(pose);
        assertEquals(0.5F, renderer.head.rotateAngleX, 0);
        assertEquals(0.25F, renderer.segments[7][8].rotateAngleZ, 0);
    }

    @Test
    public void interpolationFeedsTheNameTag() {
        Entity entity = new Entity(null);
        entity.headYaw = 10;
        entity.posY = 10;
        entity.prevPosY = 6;
        entity.prevLimbSwingAmount = 0.4F;
        entity.limbSwingAmount = 0.8F;
        entity.limbSwing = 2;
        entity.prevSwingProgress = 0.2F;
        entity.swingProgress = 0.4F;
        renderer.updateInterpolation(entity, null, 0.25F);
        PoseData data = renderer.createStateWithFactory(entity);
        NameTagRenderer.CALLS.clear();
        renderer.renderNameTag(data, "Bob", null, 0.25F, 7L);
        // head yaw and Y both go from previous to current: a quarter of the way at 0.25
        assertArrayEquals(new float[] {2.5F, 7, 1.4F, 0.5F, 0.25F},
            new float[] {data.yawDelta.value, data.interpolatedY.value, data.swingOffset.value, data.swingAmount.value,
                data.swingProgress.value}, 1e-5F);
        // renderNameTag records the state as the tracker's current one and logs one call with the
        // name and 2 parts. The swing offset above is 2 − 0.8 × (1 − 0.25) = 1.4, and swing amount
        // is 0.4 + 0.25 × 0.4 = 0.5.
        assertSame(data, RenderTracker.INSTANCE.getCurrent());
        assertEquals(Arrays.asList("name Bob over 2 parts"), NameTagRenderer.CALLS);
    }

    @Test
    public void riderTakesMountYawWithinEightyFiveDegreesAndNoSwing() {
        Entity mount = new Entity(null);
        Entity rider = new Entity(null);
        rider.mount(mount);
        // Head yaw is the same in both frames, so at partial tick 0.5 it is still 100.
        rider.headYaw = rider.prevHeadYaw = 100;
        rider.limbSwingAmount = 0.8F;
        renderer.updateInterpolation(rider, null, 0.5F);
        // the gap is held at 85, then the body turns a fifth of it (17) toward the head
        assertEquals(68.0F, renderer.yawDelta, 1e-4F);
        // Riding zeroes the swing amount even though limbSwingAmount is 0.8.
        assertEquals(0.0F, renderer.swingAmount, 0);
    }

    @Test
    public void hiddenNameTagsDrawNothing() {
        // The visibility flag is global, so the finally block turns it back on for other tests.
        RenderSettings.setNameTagsVisible(false);
        try {
            NameTagRenderer.CALLS.clear();
            renderer.renderNameTag(renderer.createStateWithFactory(new Entity(null)), "Bob", null, 0, 7L);
            assertTrue(NameTagRenderer.CALLS.isEmpty());
        } finally {
            RenderSettings.setNameTagsVisible(true);
        }
    }

    @Test
    public void statesAreMadeThroughTheFactory() {
        Entity entity = new Entity(null);
        // createState builds a plain RenderData whose provider collects the head part then the
        // body part. createStateWithFactory goes through PoseData::new and gives 9 segments in
        // chain 7.
        RenderData<?> plain = renderer.createState(entity);
        assertSame(entity, plain.entity);
        assertEquals(Arrays.asList(plain.headPart, plain.bodyPart), plain.getProvider().collect((RenderData) plain, 1L));
        PoseData pose = renderer.createStateWithFactory(entity);
        assertSame(entity, pose.entity);
        assertEquals(9, pose.segments[7].length);
    }
}
