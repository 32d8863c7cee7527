package com.seltevex.client;

import com.seltevex.EntityLivingBase;

/**
 * A layer drawn over an entity's model; the renderer's renderLayer hooks draw each one by index.
 */
public interface RenderLayer<E extends EntityLivingBase> {
}
