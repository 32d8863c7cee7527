/*
 * An abstract model base: subclasses draw themselves in render and may pose their parts in
 * setRotationAngles first.
 */
package com.seltevex.client;

import com.seltevex.Entity;
import com.seltevex.EntityLivingBase;

/**
 * Base of the models: the texture size its parts take their texture coordinates from, drawing, and
 * posing before a draw.
 */
public abstract class AnimalModel {
    /**
     * ModelRenderer copies these when a part is built, so change them before creating parts; the
     * default is 64 by 32 texels.
     */
    public int textureWidth = 64;
    public int textureHeight = 32;

    public abstract void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                                float headPitch, float scale);

    // A model whose parts never move keeps this; posed models override it.
    public void setRotationAngles(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, long key) {
    }
}
