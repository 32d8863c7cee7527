/*
 * Holds an entity's render state: five float boxes, head and body points, and the context that
 * created it. The provider field is package-private and set by RenderStates after creation, so
 * getProvider returns null for data built directly with the constructor.
 */
package seltevex;

import com.seltevex.EntityLivingBase;

/**
 * The state an entity is drawn from: the values renderNameTag copies in, the head and body parts,
 * and the context that made it, which collects its parts.
 */
public class RenderData<E extends EntityLivingBase> {
    public final E entity;
    /**
     * Each Value is its own mutable box, so anyone holding one sees later set calls.
     */
    public final Value yawDelta = new Value();
    public final Value interpolatedY = new Value();
    public final Value swingOffset = new Value();
    public final Value swingAmount = new Value();
    public final Value swingProgress = new Value();
    public Point3 headPart = new Point3();
    public Point3 bodyPart = new Point3();
    RenderStateContext<E> provider;

    public RenderData(E entity) {
        this.entity = entity;
    }

    public RenderStateContext<E> getProvider() {
        return this.provider;
    }

    public static class Value {
        public float value;

        public void set(float value) {
            this.value = value;
        }
    }
}
