/*
 * The factory contract for an entity's RenderData. Its default collect returns the head and body
 * points.
 */
package seltevex;

import com.seltevex.EntityLivingBase;

import java.util.Arrays;
import java.util.Collection;

/**
 * Makes the render state for an entity, and later collects the parts of a state it made.
 */
public interface RenderStateContext<E extends EntityLivingBase> {
    RenderData<E> create(E entity);

    // The parts a name tag is drawn over: head, then body.
    default Collection<Point3> collect(RenderData<E> data, long key) {
        // Arrays.asList returns a fixed-size list holding these very points, so changes to a
        // returned point reach the data. The key is not read.
        return Arrays.asList(data.headPart, data.bodyPart);
    }
}
