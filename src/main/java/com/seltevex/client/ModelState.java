/*
 * Draws the head first, then each part in array order, all at the given scale.
 */
package com.seltevex.client;

import com.seltevex.Entity;

import cr.launcher.ModelRenderer;

/**
 * A model made of a head and a set of parts that a renderer builds, saves and restores.
 */
public class ModelState extends AnimalModel {
    public ModelRenderer head;
    public ModelRenderer[] parts;

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                       float headPitch, float scale) {
        // head and parts must be assigned before render is called, or it throws
        // NullPointerException.
        this.head.render(scale);
        for (ModelRenderer part : this.parts) {
            part.render(scale);
        }
    }
}
