/*
 * Creates RenderData through a context and records that context as the provider on the result.
 */
package seltevex;

import com.seltevex.EntityLivingBase;

/**
 * Makes render states through a context, which each state keeps as its provider.
 */
public class RenderStates {
    public static final RenderStates FACTORY = new RenderStates();

    // Without a context, a plain RenderData is made.
    public <D extends RenderData<E>, E extends EntityLivingBase> D create(E entity) {
        // The constructor reference acts as the context, so even plain data ends up with a
        // provider.
        return this.create(RenderData<E>::new, entity);
    }

    @SuppressWarnings("unchecked")
    public <D extends RenderData<E>, E extends EntityLivingBase> D create(RenderStateContext<E> context, E entity) {
        RenderData<E> data = context.create(entity);
        data.provider = context;
        // The cast is unchecked, so a mismatch with the caller's D shows up as a
        // ClassCastException where the result is assigned.
        return (D) data;
    }
}
