/*
 * A part keeps its pivot, angles and texture offset. addBox turns sizes into ModelBoxes at that
 * offset, and render draws the part and then its children recursively inside one pushed matrix.
 */
package cr.launcher;

import com.seltevex.client.AnimalModel;
import com.seltevex.client.GLRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of a model: cubes around a pivot, turned by three angles in radians, and child parts that
 * are drawn relative to it.
 */
public class ModelRenderer {
    /**
     * Copied from the model at construction, then read by each ModelBox.
     */
    public float textureWidth;
    public float textureHeight;
    /**
     * Fixed for the part, so every box it adds starts its texture layout at the same spot.
     */
    private final int textureOffsetX;
    private final int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    /**
     * In radians, and public so a model's setRotationAngles can pose the part between draws.
     */
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public List<ModelBox> cubeList = new ArrayList<>();
    public List<ModelRenderer> childModels = new ArrayList<>();

    public ModelRenderer(AnimalModel model, int textureOffsetX, int textureOffsetY) {
        this.textureWidth = model.textureWidth;
        this.textureHeight = model.textureHeight;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }

    public void addBox(float x, float y, float z, int width, int height, int depth) {
        // The default growth of 0 leaves the cube at its exact size.
        this.addBox(x, y, z, width, height, depth, 0.0F);
    }

    public void addBox(float x, float y, float z, int width, int height, int depth, float delta) {
        this.cubeList.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, delta));
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public void addChild(ModelRenderer child) {
        this.childModels.add(child);
    }

    /**
     * Moves to the pivot (scaled), turns by Z, Y then X, and draws the cubes and then the children
     * in that frame.
     */
    public void render(float scale) {
        GLRenderer.pushMatrix();
        // Pivot units are multiplied by scale: a pivot y of 24 at scale 0.0625 translates by 1.5.
        GLRenderer.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        // Zero angles skip their call; the others are converted from radians to degrees for
        // GLRenderer.rotate.
        if (this.rotateAngleZ != 0.0F) {
            GLRenderer.rotate((float) Math.toDegrees(this.rotateAngleZ), 0.0F, 0.0F, 1.0F);
        }
        if (this.rotateAngleY != 0.0F) {
            GLRenderer.rotate((float) Math.toDegrees(this.rotateAngleY), 0.0F, 1.0F, 0.0F);
        }
        if (this.rotateAngleX != 0.0F) {
            GLRenderer.rotate((float) Math.toDegrees(this.rotateAngleX), 1.0F, 0.0F, 0.0F);
        }
        for (ModelBox box : this.cubeList) {
            GLRenderer.drawBox(box, scale);
        }
        // Children draw before popMatrix, so they inherit this part's pivot and rotation, while
        // the pop keeps sibling parts unaffected.
        for (ModelRenderer child : this.childModels) {
            child.render(scale);
        }
        GLRenderer.popMatrix();
    }
}
