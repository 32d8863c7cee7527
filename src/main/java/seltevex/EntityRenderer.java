/*
 * Renders living entities through subclass hooks. render checks the entity, stores the context's
 * layer list and passes each layer to renderLayerFlagged; renderLayers then calls endEntity and
 * passes each layer to renderLayer. updateInterpolation blends previous and current entity values
 * by partialTicks into five fields, which renderNameTag copies into a RenderData, so
 * updateInterpolation should run first. The layers field is shared between these paths and stays
 * null until render reaches setLayers.
 */
package seltevex;

import com.seltevex.EntityLivingBase;
import com.seltevex.MathHelper;
import com.seltevex.client.AnimalModel;
import com.seltevex.client.RenderContext;
import com.seltevex.client.RenderLayer;

import java.util.Collection;
import java.util.List;

public abstract class EntityRenderer<D extends RenderData<E>, E extends EntityLivingBase, M extends AnimalModel> {
    protected M model;
    /**
     * Head yaw minus body yaw in degrees. updateInterpolation writes this field and the four after
     * it, and renderNameTag copies them out.
     */
    protected float yawDelta;
    protected float interpolatedY;
    protected float swingOffset;
    protected float swingAmount;
    protected float swingProgress;
    private RenderStateContext<E> stateFactory;
    protected List<RenderLayer<?>> layers;

    public EntityRenderer(RenderStateContext<E> stateFactory) {
        this.stateFactory = stateFactory;
    }

    public void setLayers(RenderContext<? extends E> context) {
        // The raw cast shares the context's list without copying it, so later changes to
        // context.layers are seen here.
        this.layers = (List) context.layers;
    }

    public abstract void beginEntity(M model);

    public abstract void endEntity(M model);

    public abstract void renderLayerFlagged(RenderContext<? extends E> context, int layerIndex, boolean visible);

    public abstract void renderLayer(RenderContext<? extends E> context, int layerIndex);

    public abstract boolean shouldRenderEntity(M model, float partialTicks);

    /**
     * Returns false with no side effects for a null or skipped entity; otherwise it replaces
     * layers and returns true even when isVisible is false.
     */
    public boolean render(RenderContext<? extends E> context) {
        if (context.getEntity() == null) {
            return false;
        } else if (this.shouldSkip(context.getEntity())) {
            return false;
        } else {
            this.setLayers(context);
            AnimalModel entityModel = context.getEntity();
            // visible gates beginEntity and is also passed to every layer call, so subclasses
            // still see hidden entities.
            boolean visible = this.isVisible((M) entityModel);
            if (visible) {
                this.beginEntity((M) entityModel);
            }

            this.shouldRenderEntity((M) entityModel, 0.0F);
            if (this.layers != null) {
                for (int layerIndex = 0; layerIndex < this.layers.size(); ++layerIndex) {
                    this.renderLayerFlagged(context, layerIndex, visible);
                }
            }

            return true;
        }
    }

    /**
     * Does not refresh layers, so it iterates whatever list the last render stored.
     */
    public void renderLayers(RenderContext<? extends E> context) {
        if (!this.shouldSkip(context.getEntity())) {
            this.endEntity((M) context.getEntity());
            if (this.layers != null) {
                for (int layerIndex = 0; layerIndex < this.layers.size(); ++layerIndex) {
                    this.renderLayer(context, layerIndex);
                }
            }

        }
    }

    public void updateInterpolation(E livingEntity, RenderContext<? extends E> context, float partialTicks) {
        boolean isRiding = livingEntity.isRiding() && livingEntity.getRidingEntity() != null && livingEntity.getRidingEntity().hasPassenger();
        float bodyYaw = RenderState.interpolate(livingEntity.prevBodyYaw, livingEntity.bodyYaw, partialTicks);
        float headYaw = RenderState.interpolate(livingEntity.prevHeadYaw, livingEntity.headYaw, partialTicks);
        float yawDelta = headYaw - bodyYaw;
        // Example: head 100 and mount body 0 wrap to 100, which clamps to 85. Body becomes 15, and
        // 85 squared (7225) exceeds 2500, so body gains 17 to reach 32, giving a final delta of
        // 68.
        if (isRiding && livingEntity.getRidingEntity() instanceof EntityLivingBase) {
            EntityLivingBase mount = (EntityLivingBase) livingEntity.getRidingEntity();
            bodyYaw = RenderState.interpolate(mount.prevBodyYaw, mount.bodyYaw, partialTicks);
            yawDelta = MathHelper.wrapDegrees(headYaw - bodyYaw);
            if (yawDelta < -85.0F) {
                yawDelta = -85.0F;
            }

            if (yawDelta >= 85.0F) {
                yawDelta = 85.0F;
            }

            bodyYaw = headYaw - yawDelta;
            if (yawDelta * yawDelta > 2500.0F) {
                bodyYaw += yawDelta * 0.2F;
            }

            yawDelta = headYaw - bodyYaw;
        }

        // Linear blend: prevPosY 10, posY 12 and partialTicks 0.5 give 11.
        float interpolatedY = livingEntity.prevPosY + (livingEntity.posY - livingEntity.prevPosY) * partialTicks;
        float swingAmount = 0.0F;
        float swingOffset = 0.0F;
        // Riders keep zero swing and the mount-adjusted yawDelta. Recomputing yawDelta here for
        // non-riders gives the same unclamped head-minus-body value.
        if (!livingEntity.isRiding()) {
            swingAmount = livingEntity.prevLimbSwingAmount + (livingEntity.limbSwingAmount - livingEntity.prevLimbSwingAmount) * partialTicks;
            // Subtracts the part of this tick not yet played. limbSwing 4, amount 0.5 and
            // partialTicks 0.25 give 3.625, which becomes 10.875 in water.
            swingOffset = livingEntity.limbSwing - livingEntity.limbSwingAmount * (1.0F - partialTicks);
            if (livingEntity.isInWater()) {
                swingOffset *= 3.0F;
            }

            // Only the upper bound is clamped.
            if (swingAmount > 1.0F) {
                swingAmount = 1.0F;
            }

            yawDelta = headYaw - bodyYaw;
        }

        this.yawDelta = yawDelta;
        this.interpolatedY = interpolatedY;
        this.swingOffset = swingOffset;
        this.swingAmount = swingAmount;
        this.swingProgress = livingEntity.getSwingProgress(partialTicks);
    }

    public void renderNameTag(RenderData data, String name, RenderContext context, float partialTicks, long seed) {
        // call keys derived from the caller's seed
        long providerKey = seed ^ 0x45da7580e7e1L;
        long drawKey = seed ^ 0x59bb665d7cecL;
        long restoreKey = seed ^ 0x3b3150c6a057L;
        data.yawDelta.set(this.yawDelta);
        data.interpolatedY.set(this.interpolatedY);
        data.swingOffset.set(this.swingOffset);
        data.swingAmount.set(this.swingAmount);
        data.swingProgress.set(this.swingProgress);
        RenderTracker.INSTANCE.track(data);
        Collection parts = data.getProvider().collect(data, providerKey);
        // Snapshots are taken after collect, so restore returns head and body to their state after
        // the provider ran, not on entry.
        Point3 headSnapshot = new Point3(data.headPart);
        Point3 bodySnapshot = new Point3(data.bodyPart);
        if (RenderSettings.nameTagsVisible()) {
            NameTagRenderer.INSTANCE.draw(data, name, parts, drawKey);
            // Restoring needs both settings. With visibility alone the tag is drawn and the parts
            // are not restored.
            if (RenderSettings.nameTagsAllowed()) {
                data.headPart.restore(headSnapshot, 10.0F, restoreKey);
                data.bodyPart.restore(bodySnapshot, 10.0F, restoreKey);
            }
        }

    }

    public abstract void applyState(D state);

    public D createState(E entity) {
        return RenderStates.FACTORY.create(entity);
    }

    /**
     * Unlike createState, this passes the stateFactory given to the constructor, the only use of
     * that field.
     */
    public D createStateWithFactory(E entity) {
        return RenderStates.FACTORY.create(this.stateFactory, entity);
    }

    public abstract boolean isVisible(M model);

    public abstract boolean shouldSkip(AnimalModel model);

    /**
     * Empty by default, so calling it on this base class changes no state.
     */
    public void reset() {
    }
}
