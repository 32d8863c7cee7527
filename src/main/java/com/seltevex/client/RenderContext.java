/*
 * Pairs one AnimalModel, returned by getEntity, with a public, replaceable list of layers for
 * entity type E.
 */
package com.seltevex.client;

import com.seltevex.EntityLivingBase;

import java.util.List;

/**
 * What one render call works on: the model being drawn and the layers drawn over it.
 */
public class RenderContext<E extends EntityLivingBase> {
    public List<RenderLayer<E>> layers;
    private final AnimalModel entity;

    public RenderContext(AnimalModel entity, List<RenderLayer<E>> layers) {
        this.entity = entity;
        this.layers = layers;
    }

    public AnimalModel getEntity() {
        return this.entity;
    }
}
