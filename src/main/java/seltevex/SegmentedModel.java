/*
 * Builds and poses a segmented model: a 12 by 16 by 12 head box and eight chains of nine 2 by 2 by
 * 2 segments. shouldRenderEntity creates the parts, storing the head and each chain's first
 * segment both in the given state and in this object's fields. applyState then copies pose data
 * onto those same renderers, so it depends on shouldRenderEntity having run. beginEntity and
 * endEntity save and restore the state's head and parts. Visibility and skipping combine Flags
 * values with type checks on the state and model.
 */
package seltevex;

import com.seltevex.Entity;
import com.seltevex.client.AnimalModel;
import com.seltevex.client.RenderContext;
import com.seltevex.client.ModelState;
import cr.launcher.ModelRenderer;

public class SegmentedModel
extends EntityRenderer<PoseData, Entity, ModelState> {
	public PartRenderer head;
	/**
	 * Rows are chains and columns are links. shouldRenderEntity fills it and applyState reads it,
	 * and applyState fails on any entry still null.
	 */
	public PartRenderer[][] segments = new PartRenderer[8][9];

	public SegmentedModel(RenderStateContext<Entity> context) {
		super(context);
	}

	@Override
	public void beginEntity(ModelState state) {
		// Assigns references rather than copying the parts, so endEntity hands back the same
		// renderer objects.
		this.model = new ModelState();
		this.model.head = state.head;
		this.model.parts = state.parts;
	}

	@Override
	public void endEntity(ModelState state) {
		// Puts back the head and parts captured by beginEntity, dropping any replacement assigned
		// to the state in between.
		state.head = this.model.head;
		state.parts = this.model.parts;
	}

	@Override
	public void renderLayerFlagged(RenderContext<? extends Entity> context, int layerIndex, boolean visible) {
	}

	@Override
	public void renderLayer(RenderContext<? extends Entity> context, int layerIndex) {
	}

	@Override
	public boolean shouldRenderEntity(ModelState state, float partialTicks) {
		state.head = this.head = new PartRenderer(state, 0, 0);
		this.head.setRotationPoint(0.0f, 8.0f, 0.0f);
		this.head.addBox(-6.0f, -8.0f, -6.0f, 12, 16, 12);
		int base = Flags.base();
		// Only each chain's first segment goes here; the other eight in the chain are reached
		// through addChild.
		state.parts = new ModelRenderer[8];
		chains : for (int chain = 0; chain < this.segments.length; ++chain) {
			state.parts[chain] = (this.segments[chain][0] = new PartRenderer(state, 48, 0));
			// the first segment of each chain sits on a circle around the body
			double currAng = chain * Math.PI * 2.0 / this.segments.length;
			// For chain 1 the angle is π/4, giving x and z of about 2.83, and its rotation is -45
			// + 90 = 45 degrees.
			float currX = (float)Math.cos(currAng) * 4.0f;
			float currZ = (float)Math.sin(currAng) * 4.0f;
			// For chain = 2 the position angle is π/2, giving (0, 16, 4). The rotation is 2 * -360 / 8
			// + 90 = 0 degrees, so it turns against the placement angle.
			double ang = chain * -360.0 / this.segments.length + 90.0;
			this.segments[chain][0].setRotationPoint(currX, 16.0f, currZ);
			this.segments[chain][0].addBox(-1.0f, 0.0f, 0.0f, 2, 2, 2);
			this.segments[chain][0].rotation.advance((float)ang);
			int nextSeg = 1;
			if (base != 0) {
				return nextSeg != 0;
			}
			links : while (nextSeg < 9) {
				int seg = nextSeg;
				try {
					this.segments[chain][seg] = new PartRenderer(state, 48, 0);
					this.segments[chain][seg].setRotationPoint(0.0f, 2.0f, 0.0f);
					this.segments[chain][seg].addBox(-1.0f, 0.0f, -2.0f, 2, 2, 2);
					// Hangs each segment from the one before it, so a chain forms a nested series
					// rather than nine parts on the root.
					this.segments[chain][seg - 1].addChild(this.segments[chain][seg]);
					++nextSeg;
					if (base != 0) break links;
					if (base == 0) continue;
				}
				catch (RenderException e) {
					throw SegmentedModel.rethrow(e);
				}
				++chain;
				if (base == 0) continue chains;
				break;
			}
			if (base == 0) continue;
			break;
		}
		return 1 != 0;
	}

	@Override
	public void applyState(PoseData pose) {
		// Needs shouldRenderEntity to have run first. pose.segments must hold at least 8 rows of 9
		// entries.
		this.head.setPose(pose.head);
		int base = Flags.base();
		for (int chain = 0; chain < this.segments.length; ++chain) {
			int link = 0;
			while (link < 9) {
				try {
					this.segments[chain][link].setPose(pose.segments[chain][link]);
					++link;
					if (base != 0) break;
					if (base == 0) continue;
				}
				catch (RenderException e) {
					throw SegmentedModel.rethrow(e);
				}
				++chain;
				if (base == 0) continue;
				return;
			}
			if (base == 0) continue;
			return;
		}
	}

	@Override
	public boolean isVisible(ModelState state) {
		// True when the head is a Transform, flipped when Flags.negate() is nonzero.
		return Flags.negate() != 0 ^ state.head instanceof Transform;
	}

	@Override
	public boolean shouldSkip(AnimalModel model) {
		// With Flags.base() at zero, this skips only models that are not a ModelState.
		return Flags.base() == 0 ^ model instanceof ModelState;
	}

	/**
	 * Returns the exception unchanged so that call sites can write throw.
	 */
	private static RenderException rethrow(RenderException renderException) {
		return renderException;
	}
}
