/*
 * Builds and animates a jointed horse model from textured boxes on a 128 by 128 texture, with
 * optional horns, saddle, stirrups, bridle pieces and saddlebags. The constructor sets each part's
 * box, texture offset and rest pose. setRotationAngles then rewrites rotation points and angles
 * every frame from the walk cycle and the horse's rearing, grazing and mouth-open amounts. render
 * only draws parts in whatever pose they hold, so setRotationAngles must run first for the current
 * frame. Parts that move together, such as the head group, each leg chain and the tail segments,
 * stay aligned because one leading part's point and angles are copied onto the rest.
 */
package com.seltevex.client;

import com.seltevex.EntityHorse;
import com.seltevex.Entity;
import com.seltevex.EntityLivingBase;
import com.seltevex.MathHelper;

import cr.launcher.ModelRenderer;

public class HorseModel extends AnimalModel {
	private ModelRenderer head;
    private ModelRenderer muzzle;
    private ModelRenderer jaw;
    private ModelRenderer rightEar;
    private ModelRenderer leftEar;
    private ModelRenderer leftHorn;
    private ModelRenderer rightHorn;
    private ModelRenderer mane;
    private ModelRenderer neck;
    private ModelRenderer crest;
    private ModelRenderer body;
    private ModelRenderer tailBase;
    private ModelRenderer tailMiddle;
    private ModelRenderer tailTip;
    private ModelRenderer rightHindThigh;
    private ModelRenderer rightHindShin;
    private ModelRenderer rightHindHoof;
    private ModelRenderer leftHindThigh;
    private ModelRenderer leftHindShin;
    private ModelRenderer leftHindHoof;
    private ModelRenderer rightForeUpper;
    private ModelRenderer rightForeLower;
    private ModelRenderer rightForeHoof;
    private ModelRenderer leftForeUpper;
    private ModelRenderer leftForeLower;
    private ModelRenderer leftForeHoof;
    private ModelRenderer leftSaddlebag;
    private ModelRenderer rightSaddlebag;
    private ModelRenderer saddle;
    private ModelRenderer saddlePommel;
    private ModelRenderer saddleCantle;
    private ModelRenderer rightStirrupStrap;
    private ModelRenderer rightStirrupFoot;
    private ModelRenderer leftStirrupStrap;
    private ModelRenderer leftStirrupFoot;
    private ModelRenderer rightCheekStrap;
    private ModelRenderer leftCheekStrap;
    private ModelRenderer rightSaddleFlap;
    private ModelRenderer leftSaddleFlap;

      /**
       * Rotation points are in model units and angles in radians; 0.5235988 is 30 degrees, the
       * rest pitch shared by the head group. Many of these points and angles are overwritten on
       * every setRotationAngles call, so here they only fix the pose before the first call.
       */
      public HorseModel()
    {
        textureWidth = 128;
        textureHeight = 128;
        body = new ModelRenderer(this, 0, 34);
        body.addBox(-5F, -8F, -19F, 10, 10, 24);
        body.setRotationPoint(0F, 11F, 9F);
        // The three tail segments share one rotation point and stack along Z (boxes start at 0, 3
        // and 9 units out), so they pivot as one hinged tail.
        tailBase = new ModelRenderer(this, 44, 0);
        tailBase.addBox(-1F, -1F, 0.0F, 2, 2, 3);
        tailBase.setRotationPoint(0F, 3F, 14F);
        this.setRotation(tailBase, -1.134464F, 0.0F, 0.0F);
        tailMiddle = new ModelRenderer(this, 38, 7);
        tailMiddle.addBox(-1.5F, -2F, 3F, 3, 4, 7);
        tailMiddle.setRotationPoint(0F, 3F, 14F);
        this.setRotation(tailMiddle, -1.134464F, 0.0F, 0.0F);
        tailTip = new ModelRenderer(this, 24, 3);
        tailTip.addBox(-1.5F, -4.5F, 9F, 3, 4, 7);
        tailTip.setRotationPoint(0F, 3F, 14F);
        this.setRotation(tailTip, -1.40215F, 0.0F, 0.0F);
        // Each leg is an upper box, a lower box and a hoof. The lower box and hoof pivot 7 units
        // below the upper's point (Y 9 to 16), and that offset is the knee position
        // setRotationAngles recomputes from the upper's angle.
        rightHindThigh = new ModelRenderer(this, 78, 29);
        rightHindThigh.addBox(-2.5F, -2F, -2.5F, 4, 9, 5);
        rightHindThigh.setRotationPoint(4F, 9F, 11F);
        rightHindShin = new ModelRenderer(this, 78, 43);
        rightHindShin.addBox(-2F, 0.0F, -1.5F, 3, 5, 3);
        rightHindShin.setRotationPoint(4F, 16F, 11F);
        rightHindHoof = new ModelRenderer(this, 78, 51);
        rightHindHoof.addBox(-2.5F, 5.1F, -2F, 4, 3, 4);
        rightHindHoof.setRotationPoint(4F, 16F, 11F);
        leftHindThigh = new ModelRenderer(this, 96, 29);
        leftHindThigh.addBox(-1.5F, -2F, -2.5F, 4, 9, 5);
        leftHindThigh.setRotationPoint(-4F, 9F, 11F);
        leftHindShin = new ModelRenderer(this, 96, 43);
        leftHindShin.addBox(-1F, 0.0F, -1.5F, 3, 5, 3);
        leftHindShin.setRotationPoint(-4F, 16F, 11F);
        leftHindHoof = new ModelRenderer(this, 96, 51);
        leftHindHoof.addBox(-1.5F, 5.1F, -2F, 4, 3, 4);
        leftHindHoof.setRotationPoint(-4F, 16F, 11F);
        rightForeUpper = new ModelRenderer(this, 44, 29);
        rightForeUpper.addBox(-1.9F, -1F, -2.1F, 3, 8, 4);
        rightForeUpper.setRotationPoint(4F, 9F, -8F);
        rightForeLower = new ModelRenderer(this, 44, 41);
        rightForeLower.addBox(-1.9F, 0.0F, -1.6F, 3, 5, 3);
        rightForeLower.setRotationPoint(4F, 16F, -8F);
        rightForeHoof = new ModelRenderer(this, 44, 51);
        rightForeHoof.addBox(-2.4F, 5.1F, -2.1F, 4, 3, 4);
        rightForeHoof.setRotationPoint(4F, 16F, -8F);
        leftForeUpper = new ModelRenderer(this, 60, 29);
        leftForeUpper.addBox(-1.1F, -1F, -2.1F, 3, 8, 4);
        leftForeUpper.setRotationPoint(-4F, 9F, -8F);
        leftForeLower = new ModelRenderer(this, 60, 41);
        leftForeLower.addBox(-1.1F, 0.0F, -1.6F, 3, 5, 3);
        leftForeLower.setRotationPoint(-4F, 16F, -8F);
        leftForeHoof = new ModelRenderer(this, 60, 51);
        leftForeHoof.addBox(-1.6F, 5.1F, -2.1F, 4, 3, 4);
        leftForeHoof.setRotationPoint(-4F, 16F, -8F);
        // Every head-group part pivots at (0, 4, -10) with the same 30 degree pitch, so copying
        // the head's point and angles onto them keeps the group rigid.
        head = new ModelRenderer(this, 0, 0);
        head.addBox(-2.5F, -10F, -1.5F, 5, 5, 7);
        head.setRotationPoint(0F, 4F, -10F);
        this.setRotation(head, 0.5235988F, 0.0F, 0.0F);
        muzzle = new ModelRenderer(this, 24, 18);
        muzzle.addBox(-2F, -10F, -7F, 4, 3, 6);
        muzzle.setRotationPoint(0F, 3.95F, -10F);
        this.setRotation(muzzle, 0.5235988F, 0.0F, 0.0F);
        jaw = new ModelRenderer(this, 24, 27);
        jaw.addBox(-2F, -7F, -6.5F, 4, 2, 5);
        jaw.setRotationPoint(0F, 4F, -10F);
        this.setRotation(jaw, 0.5235988F, 0.0F, 0.0F);
        // Muzzle and jaw are children of head: render never draws them directly, and their
        // rotation points are set later as small offsets from the head rather than copies of its
        // point.
        head.addChild(muzzle);
        head.addChild(jaw);
        rightEar = new ModelRenderer(this, 0, 0);
        rightEar.addBox(0.45F, -12F, 4F, 2, 3, 1);
        rightEar.setRotationPoint(0F, 4F, -10F);
        this.setRotation(rightEar, 0.5235988F, 0.0F, 0.0F);
        leftEar = new ModelRenderer(this, 0, 0);
        leftEar.addBox(-2.45F, -12F, 4F, 2, 3, 1);
        leftEar.setRotationPoint(0F, 4F, -10F);
        this.setRotation(leftEar, 0.5235988F, 0.0F, 0.0F);
        leftHorn = new ModelRenderer(this, 0, 12);
        leftHorn.addBox(-2F, -16F, 4F, 2, 7, 1);
        leftHorn.setRotationPoint(0F, 4F, -10F);
        // The horns share the head pivot but are rolled 15 degrees about Z in opposite directions,
        // so they spread apart.
        this.setRotation(leftHorn, 0.5235988F, 0.0F, 0.2617994F);
        rightHorn = new ModelRenderer(this, 0, 12);
        rightHorn.addBox(0.0F, -16F, 4F, 2, 7, 1);
        rightHorn.setRotationPoint(0F, 4F, -10F);
        this.setRotation(rightHorn, 0.5235988F, 0.0F, -0.2617994F);
        mane = new ModelRenderer(this, 0, 12);
        mane.addBox(-2.05F, -9.8F, -2F, 4, 14, 8);
        mane.setRotationPoint(0F, 4F, -10F);
        this.setRotation(mane, 0.5235988F, 0.0F, 0.0F);
        leftSaddlebag = new ModelRenderer(this, 0, 34);
        leftSaddlebag.addBox(-3F, 0.0F, 0.0F, 8, 8, 3);
        leftSaddlebag.setRotationPoint(-7.5F, 3F, 10F);
        // The 90 degree yaw turns each saddlebag's 8-unit X extent so it lies along the body's
        // length.
        this.setRotation(leftSaddlebag, 0.0F, 1.5707964F, 0.0F);
        rightSaddlebag = new ModelRenderer(this, 0, 47);
        rightSaddlebag.addBox(-3F, 0.0F, 0.0F, 8, 8, 3);
        rightSaddlebag.setRotationPoint(4.5F, 3F, 10F);
        this.setRotation(rightSaddlebag, 0.0F, 1.5707964F, 0.0F);
        saddle = new ModelRenderer(this, 80, 0);
        saddle.addBox(-5F, 0.0F, -3F, 10, 1, 8);
        saddle.setRotationPoint(0F, 2F, 2F);
        saddlePommel = new ModelRenderer(this, 106, 9);
        saddlePommel.addBox(-1.5F, -1F, -3F, 3, 1, 2);
        saddlePommel.setRotationPoint(0F, 2F, 2F);
        saddleCantle = new ModelRenderer(this, 80, 9);
        saddleCantle.addBox(-4F, -1F, 3F, 8, 1, 2);
        saddleCantle.setRotationPoint(0F, 2F, 2F);
        rightStirrupFoot = new ModelRenderer(this, 74, 0);
        rightStirrupFoot.addBox(-0.5F, 6F, -1F, 1, 2, 2);
        rightStirrupFoot.setRotationPoint(5F, 3F, 2F);
        rightStirrupStrap = new ModelRenderer(this, 70, 0);
        rightStirrupStrap.addBox(-0.5F, 0.0F, -0.5F, 1, 6, 1);
        rightStirrupStrap.setRotationPoint(5F, 3F, 2F);
        leftStirrupFoot = new ModelRenderer(this, 74, 4);
        leftStirrupFoot.addBox(-0.5F, 6F, -1F, 1, 2, 2);
        leftStirrupFoot.setRotationPoint(-5F, 3F, 2F);
        leftStirrupStrap = new ModelRenderer(this, 80, 0);
        leftStirrupStrap.addBox(-0.5F, 0.0F, -0.5F, 1, 6, 1);
        leftStirrupStrap.setRotationPoint(-5F, 3F, 2F);
        rightCheekStrap = new ModelRenderer(this, 74, 13);
        rightCheekStrap.addBox(1.5F, -8F, -4F, 1, 2, 2);
        rightCheekStrap.setRotationPoint(0F, 4F, -10F);
        this.setRotation(rightCheekStrap, 0.5235988F, 0.0F, 0.0F);
        leftCheekStrap = new ModelRenderer(this, 74, 13);
        leftCheekStrap.addBox(-2.5F, -8F, -4F, 1, 2, 2);
        leftCheekStrap.setRotationPoint(0F, 4F, -10F);
        this.setRotation(leftCheekStrap, 0.5235988F, 0.0F, 0.0F);
        rightSaddleFlap = new ModelRenderer(this, 44, 10);
        // A zero X size makes each saddle flap a flat 3 by 16 plane on the side of the head.
        rightSaddleFlap.addBox(2.6F, -6F, -6F, 0, 3, 16);
        rightSaddleFlap.setRotationPoint(0F, 4F, -10F);
        leftSaddleFlap = new ModelRenderer(this, 44, 5);
        leftSaddleFlap.addBox(-2.6F, -6F, -6F, 0, 3, 16);
        leftSaddleFlap.setRotationPoint(0F, 4F, -10F);
        crest = new ModelRenderer(this, 58, 0);
        crest.addBox(-1F, -11.5F, 5F, 2, 16, 4);
        crest.setRotationPoint(0F, 4F, -10F);
        this.setRotation(crest, 0.5235988F, 0.0F, 0.0F);
        neck = new ModelRenderer(this, 80, 12);
        neck.addBox(-2.5F, -10.1F, -7F, 5, 5, 12, 0.2F);
        neck.setRotationPoint(0F, 4F, -10F);
        this.setRotation(neck, 0.5235988F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, 
    						float headPitch, float scale)
    {
        // The cast needs an EntityHorse; any other entity throws ClassCastException here.
        EntityHorse horse = (EntityHorse)entity;
        int horseType = horse.getHorseType();
        float grazingAmount = horse.getGrazingAmount(0.0F);
        boolean adult = horse.isAdult();
        // Saddle and chest are only honoured for adults, so foals are never drawn with tack or
        // bags.
        boolean saddled = adult && horse.isSaddled();
        boolean chested = adult && horse.isChested();
        // Horse types 1 and 2 are drawn with horns in place of ears; every other type gets ears.
        boolean showHorns = horseType == 1 || horseType == 2;
        float size = horse.getSize();
        boolean ridden = horse.rider != null;
        
        // Tack is drawn before any foal scaling is pushed, so it always uses the full-size pose;
        // the neck and cheek straps are drawn only here, and the flaps only with a rider.
        if(saddled) {
        	neck.render(scale);
            saddle.render(scale);
            saddlePommel.render(scale);
            saddleCantle.render(scale);
            rightStirrupStrap.render(scale);
            rightStirrupFoot.render(scale);
            leftStirrupStrap.render(scale);
            leftStirrupFoot.render(scale);
            rightCheekStrap.render(scale);
            leftCheekStrap.render(scale);
            if (ridden)
            {
	            rightSaddleFlap.render(scale);
	            leftSaddleFlap.render(scale);
            }
        }
        
        // foals are drawn scaled down
	    if (!adult)
	    {
	    	// Legs get their own squash: with size 0.5 they scale by (0.5, 0.75, 0.5) and shift
	    	// down by 0.95 * 0.5 = 0.475, which keeps a foal's legs relatively long.
	    	GLRenderer.pushMatrix();
	        GLRenderer.scale(size, 0.5F + size * 0.5F, size);
	        GLRenderer.translate(0.0F, 0.95F * (1.0F - size), 0.0F);
	    }
	
	    rightHindThigh.render(scale);
	    rightHindShin.render(scale);
	    rightHindHoof.render(scale);
	    leftHindThigh.render(scale);
	    leftHindShin.render(scale);
	    leftHindHoof.render(scale);
	    rightForeUpper.render(scale);
	    rightForeLower.render(scale);
	    rightForeHoof.render(scale);
	    leftForeUpper.render(scale);
	    leftForeLower.render(scale);
	    leftForeHoof.render(scale);
	
	    if (!adult)
	    {
	    	// Each foal block pops the previous matrix before pushing a new one, so the stack
	    	// stays balanced and every body section gets a scale of its own rather than a
	    	// compounded one.
	    	GLRenderer.popMatrix();
	    	GLRenderer.pushMatrix();
	        // The body scales evenly; with size 0.5 it is halved and shifted by 1.35 * 0.5 =
	        // 0.675.
	        GLRenderer.scale(size, size, size);
	        GLRenderer.translate(0.0F, 1.35F * (1.0F - size), 0.0F);
	    }

	    body.render(scale);
	    tailBase.render(scale);
	    tailMiddle.render(scale);
	    tailTip.render(scale);
	    mane.render(scale);
	    crest.render(scale);

	    if (!adult)
	    {
	    	GLRenderer.popMatrix();
	    	GLRenderer.pushMatrix();
	        // The head shrinks less than the body: size 0.5 gives 0.5 + 0.25 * 0.5 = 0.625, so a
	        // foal's head looks large for its body.
	        float headScale = 0.5F + size * size * 0.5F;
	        GLRenderer.scale(headScale, headScale, headScale);
	
	        // Grazing here is sampled with a partial tick of 0, so it uses the horse's grazing
	        // value without interpolation.
	        if (grazingAmount <= 0.0F)
	        {
	        	GLRenderer.translate(0.0F, 1.35F * (1.0F - size), 0.0F);
	        }
	        else
	        {
	        	// The head offset blends from 1.35 * (1 - size) towards 0.9 * (1 - size) and moves
	        	// forward by up to 0.15 * (1 - size); with size 0.5 and grazing 1 that is Y 0.45,
	        	// Z 0.075.
	        	GLRenderer.translate(0.0F, 0.9F * (1.0F - size) * grazingAmount + 1.35F * (1.0F - size) * (1.0F - grazingAmount), 0.15F * (1.0F - size) * grazingAmount);
	        }
	    }
	
	    if (showHorns)
	    {
	        leftHorn.render(scale);
	        rightHorn.render(scale);
	    }
	    else
	    {
	        this.rightEar.render(scale);
	        leftEar.render(scale);
	    }
	
	    // Rendering head also draws muzzle and jaw through its child list.
	    this.head.render(scale);
	
	    if (!adult)
	    {
	    	// This closes the last foal block, so the saddlebags below are drawn at full scale
	    	// like the rest of the tack.
	    	GLRenderer.popMatrix();
	    }
	
	    if (chested)
	    {
	        leftSaddlebag.render(scale);
	        rightSaddlebag.render(scale);
	    }
    }

    /**
     * Sets all three angles at once; the constructor uses it for every part whose rest pose is not
     * level.
     */
    private void setRotation(ModelRenderer renderer, float rotateAngleX, float rotateAngleY, float rotateAngleZ)
    {
        renderer.rotateAngleX = rotateAngleX;
        renderer.rotateAngleY = rotateAngleY;
        renderer.rotateAngleZ = rotateAngleZ;
    }

    /**
     * Interpolates between two angles in degrees along the shorter way round. From 350 to 10:
     * delta is -340, wrapped to 20, so a partial tick of 0.5 returns 360; results are not wrapped
     * back into 0 to 360.
     */
    private float interpolateAngle(float from, float to, float partialTicks)
    {
        float delta;

        // The empty loop body is deliberate: the for header itself adds 360 until delta is at
        // least -180, and the while below takes 360 off until it is under 180.
        for (delta = to - from; delta < -180.0F; delta += 360.0F)
        {
            ;
        }

        while (delta >= 180.0F)
        {
            delta -= 360.0F;
        }

        return from + partialTicks * delta;
    }

    @Override
    public void setRotationAngles(EntityLivingBase entity, float limbSwing, float limbSwingAmount, 
    						float partialTicks, long key)
    {
        super.setRotationAngles(entity, limbSwing, limbSwingAmount, partialTicks, key ^ 0);
        // Yaws and pitch arrive in degrees and are interpolated for the partial tick so the pose
        // moves smoothly between game ticks.
        float bodyYaw = this.interpolateAngle(entity.prevBodyYaw, entity.bodyYaw, partialTicks);
        float headYaw = this.interpolateAngle(entity.prevHeadYaw, entity.headYaw, partialTicks);
        float pitch = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
        float yawDelta = headYaw - bodyYaw;
        // Dividing by 180 / PI converts the pitch from degrees to radians.
        float headPitch = pitch / (180F / (float)Math.PI);

        // The head may turn at most 20 degrees either side of the body; a 35 degree gap is drawn
        // as 20.
        if (yawDelta > 20F)
        {
            yawDelta = 20F;
        }

        if (yawDelta < -20F)
        {
            yawDelta = -20F;
        }

        // Above a walking speed of 0.2 the head nods with the stride, by up to 0.15 *
        // limbSwingAmount radians.
        if (limbSwingAmount > 0.2F)
        {
            headPitch += MathHelper.cos(limbSwing * 0.4F) * 0.15F * limbSwingAmount;
        }

        EntityHorse horse = (EntityHorse)entity;
        float grazing = horse.getGrazingAmount(partialTicks);
        float rearing = horse.getRearingAmount(partialTicks);
        float standing = 1.0F - rearing;
        float mouthOpen = horse.getMouthOpenAmount(partialTicks);
        // Any nonzero tick count counts as swishing, whatever its sign.
        boolean tailSwinging = horse.tailSwingTicks != 0;
        boolean saddled = horse.isSaddled();
        boolean ridden = horse.rider != null;
        float age = entity.ticksExisted + partialTicks;
        // swing runs from -1 to 1 over the stride; legs on opposite sides use its opposite sign so
        // they alternate.
        float swing = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI);
        float legSwing = swing * 0.8F * limbSwingAmount;
        // These base values are reset before blending because the blend lines below read the same
        // fields back; without the reset each frame would blend from the last frame's result.
        this.head.rotationPointY = 4F;
        this.head.rotationPointZ = -10F;
        this.tailBase.rotationPointY = 3F;
        this.tailMiddle.rotationPointZ = 14F;
        this.rightSaddlebag.rotationPointY = 3F;
        this.rightSaddlebag.rotationPointZ = 10F;
        this.body.rotateAngleX = 0.0F;
        // Normal pose: 30 degree head pitch plus the rider-independent pitch, and the clamped yaw
        // converted to radians.
        this.head.rotateAngleX = ((float)Math.PI / 6F) + headPitch;
        this.head.rotateAngleY = yawDelta / (180F / (float)Math.PI);
        // Rearing, grazing and the normal pose are weighted and summed. With rearing 1 the head
        // pitches 15 degrees plus headPitch at Y -6, Z -1; with grazing 1 it pitches 2.18166
        // radians (125 degrees) at Y 11, Z -10; the normal pose keeps 1 - max(rearing, grazing) of
        // its weight.
        this.head.rotateAngleX = rearing * (0.2617994F + headPitch) + grazing * 2.18166F + (1.0F - Math.max(rearing, grazing)) * this.head.rotateAngleX;
        this.head.rotateAngleY = rearing * yawDelta / (180F / (float)Math.PI) + (1.0F - Math.max(rearing, grazing)) * this.head.rotateAngleY;
        this.head.rotationPointY = rearing * -6F + grazing * 11F + (1.0F - Math.max(rearing, grazing)) * this.head.rotationPointY;
        this.head.rotationPointZ = rearing * -1F + grazing * -10F + (1.0F - Math.max(rearing, grazing)) * this.head.rotationPointZ;
        // The same rearing blend lifts the rear parts; with rearing 0.5 the tail base point Y is
        // 0.5 * 9 + 0.5 * 3 = 6.
        this.tailBase.rotationPointY = rearing * 9F + standing * this.tailBase.rotationPointY;
        this.tailMiddle.rotationPointZ = rearing * 18F + standing * this.tailMiddle.rotationPointZ;
        this.rightSaddlebag.rotationPointY = rearing * 5.5F + standing * this.rightSaddlebag.rotationPointY;
        this.rightSaddlebag.rotationPointZ = rearing * 15F + standing * this.rightSaddlebag.rotationPointZ;
        // Full rearing pitches the body back 45 degrees, converted with 57.295776 degrees per
        // radian.
        this.body.rotateAngleX = rearing * -45.0F / 57.295776F + standing * this.body.rotateAngleX;
        // The ears, horns, mane and crest copy the head's point and angles because they are
        // separate parts, not children of head.
        this.rightEar.rotationPointY = this.head.rotationPointY;
        this.leftEar.rotationPointY = this.head.rotationPointY;
        this.leftHorn.rotationPointY = this.head.rotationPointY;
        this.rightHorn.rotationPointY = this.head.rotationPointY;
        this.mane.rotationPointY = this.head.rotationPointY;
        // As children, muzzle and jaw take offsets from the head rather than copies of the head's
        // point.
        this.muzzle.rotationPointY = 0.02F;
        this.jaw.rotationPointY = 0.0F;
        this.crest.rotationPointY = this.head.rotationPointY;
        this.rightEar.rotationPointZ = this.head.rotationPointZ;
        this.leftEar.rotationPointZ = this.head.rotationPointZ;
        this.leftHorn.rotationPointZ = this.head.rotationPointZ;
        this.rightHorn.rotationPointZ = this.head.rotationPointZ;
        this.mane.rotationPointZ = this.head.rotationPointZ;
        // Opening the mouth slides muzzle and jaw 1 unit apart along Z and tilts them in opposite
        // directions, up to 0.094 and 0.157 radians, so the mouth gapes.
        this.muzzle.rotationPointZ = 0.02F - mouthOpen * 1.0F;
        this.jaw.rotationPointZ = 0.0F + mouthOpen * 1.0F;
        this.crest.rotationPointZ = this.head.rotationPointZ;
        this.rightEar.rotateAngleX = this.head.rotateAngleX;
        this.leftEar.rotateAngleX = this.head.rotateAngleX;
        this.leftHorn.rotateAngleX = this.head.rotateAngleX;
        this.rightHorn.rotateAngleX = this.head.rotateAngleX;
        this.mane.rotateAngleX = this.head.rotateAngleX;
        this.muzzle.rotateAngleX = 0.0F - 0.09424778F * mouthOpen;
        this.jaw.rotateAngleX = 0.0F + 0.15707964F * mouthOpen;
        this.crest.rotateAngleX = this.head.rotateAngleX;
        this.rightEar.rotateAngleY = this.head.rotateAngleY;
        this.leftEar.rotateAngleY = this.head.rotateAngleY;
        this.leftHorn.rotateAngleY = this.head.rotateAngleY;
        this.rightHorn.rotateAngleY = this.head.rotateAngleY;
        this.mane.rotateAngleY = this.head.rotateAngleY;
        this.muzzle.rotateAngleY = 0.0F;
        this.jaw.rotateAngleY = 0.0F;
        this.crest.rotateAngleY = this.head.rotateAngleY;
        // The bags sway in opposite directions at one fifth of the leg swing.
        this.leftSaddlebag.rotateAngleX = legSwing / 5.0F;
        this.rightSaddlebag.rotateAngleX = -legSwing / 5.0F;
        float halfPi = ((float)Math.PI / 2F);
        float threeHalfPi = (float)Math.PI * 1.5F;
        // -1.0471976 is -60 degrees, used both for forelegs raised while rearing and for stirrups
        // held out by a rider.
        float stirrupAngle = -1.0471976F;
        float hindLegTilt = 0.2617994F * rearing;
        // This swing is driven by age, not limbSwing, so the forelegs keep paddling while the
        // horse rears in place.
        float rearingSwing = MathHelper.cos(age * 0.6F + (float)Math.PI);
        // Forelegs move their hip from (9, -8) when standing to (-2, -2) at full rear.
        this.rightForeUpper.rotationPointY = -2.0F * rearing + 9.0F * standing;
        this.rightForeUpper.rotationPointZ = -2.0F * rearing + -8.0F * standing;
        this.leftForeUpper.rotationPointY = this.rightForeUpper.rotationPointY;
        this.leftForeUpper.rotationPointZ = this.rightForeUpper.rotationPointZ;
        // The knee is placed at the end of a 7-unit upper leg: sin(PI/2 + a) is cos a and
        // cos(3PI/2 + a) is sin a, so it sits at Y + 7cos a, Z + 7sin a. At rest a is 0 and the
        // knee lands at Y 16, matching the constructor.
        this.rightHindShin.rotationPointY = this.rightHindThigh.rotationPointY + MathHelper.sin(halfPi + hindLegTilt + standing * -swing * 0.5F * limbSwingAmount) * 7.0F;
        this.rightHindShin.rotationPointZ = this.rightHindThigh.rotationPointZ + MathHelper.cos(threeHalfPi + hindLegTilt + standing * -swing * 0.5F * limbSwingAmount) * 7.0F;
        this.leftHindShin.rotationPointY = this.leftHindThigh.rotationPointY + MathHelper.sin(halfPi + hindLegTilt + standing * swing * 0.5F * limbSwingAmount) * 7.0F;
        this.leftHindShin.rotationPointZ = this.leftHindThigh.rotationPointZ + MathHelper.cos(threeHalfPi + hindLegTilt + standing * swing * 0.5F * limbSwingAmount) * 7.0F;
        // These angles equal the upper foreleg rotations set below, so each knee follows the bone
        // it hangs from.
        float rightForeAngle = (stirrupAngle + rearingSwing) * rearing + legSwing * standing;
        float leftForeAngle = (stirrupAngle + -rearingSwing) * rearing + -legSwing * standing;
        this.rightForeLower.rotationPointY = this.rightForeUpper.rotationPointY + MathHelper.sin(halfPi + rightForeAngle) * 7.0F;
        this.rightForeLower.rotationPointZ = this.rightForeUpper.rotationPointZ + MathHelper.cos(threeHalfPi + rightForeAngle) * 7.0F;
        this.leftForeLower.rotationPointY = this.leftForeUpper.rotationPointY + MathHelper.sin(halfPi + leftForeAngle) * 7.0F;
        this.leftForeLower.rotationPointZ = this.leftForeUpper.rotationPointZ + MathHelper.cos(threeHalfPi + leftForeAngle) * 7.0F;
        this.rightHindThigh.rotateAngleX = hindLegTilt + -swing * 0.5F * limbSwingAmount * standing;
        // The knee bends harder in one half of the stride: with swing * 0.5 * limbSwingAmount at
        // 0.2 the shin gets -0.4, at -0.2 it gets 0.2; rearing adds a fixed -5 degrees.
        this.rightHindShin.rotateAngleX = -0.08726646F * rearing + (-swing * 0.5F * limbSwingAmount - Math.max(0.0F, swing * 0.5F * limbSwingAmount)) * standing;
        this.rightHindHoof.rotateAngleX = this.rightHindShin.rotateAngleX;
        this.leftHindThigh.rotateAngleX = hindLegTilt + swing * 0.5F * limbSwingAmount * standing;
        this.leftHindShin.rotateAngleX = -0.08726646F * rearing + (swing * 0.5F * limbSwingAmount - Math.max(0.0F, -swing * 0.5F * limbSwingAmount)) * standing;
        this.leftHindHoof.rotateAngleX = this.leftHindShin.rotateAngleX;
        this.rightForeUpper.rotateAngleX = rightForeAngle;
        // While rearing, the forearm folds beyond the upper leg by PI * max(0, 0.2 +/- 0.2 *
        // rearingSwing), from 0 to 72 degrees, with left and right out of phase.
        this.rightForeLower.rotateAngleX = (this.rightForeUpper.rotateAngleX + (float)Math.PI * Math.max(0.0F, 0.2F + rearingSwing * 0.2F)) * rearing + (legSwing + Math.max(0.0F, swing * 0.5F * limbSwingAmount)) * standing;
        this.rightForeHoof.rotateAngleX = this.rightForeLower.rotateAngleX;
        this.leftForeUpper.rotateAngleX = leftForeAngle;
        this.leftForeLower.rotateAngleX = (this.leftForeUpper.rotateAngleX + (float)Math.PI * Math.max(0.0F, 0.2F - rearingSwing * 0.2F)) * rearing + (-legSwing + Math.max(0.0F, -swing * 0.5F * limbSwingAmount)) * standing;
        this.leftForeHoof.rotateAngleX = this.leftForeLower.rotateAngleX;
        // Hooves copy the point and angle of the segment above them so each lower leg moves as one
        // piece.
        this.rightHindHoof.rotationPointY = this.rightHindShin.rotationPointY;
        this.rightHindHoof.rotationPointZ = this.rightHindShin.rotationPointZ;
        this.leftHindHoof.rotationPointY = this.leftHindShin.rotationPointY;
        this.leftHindHoof.rotationPointZ = this.leftHindShin.rotationPointZ;
        this.rightForeHoof.rotationPointY = this.rightForeLower.rotationPointY;
        this.rightForeHoof.rotationPointZ = this.rightForeLower.rotationPointZ;
        this.leftForeHoof.rotationPointY = this.leftForeLower.rotationPointY;
        this.leftForeHoof.rotationPointZ = this.leftForeLower.rotationPointZ;

        // Tack poses are only updated when saddled; render draws these parts only for saddled
        // adults.
        if (saddled)
        {
            // The saddle slides from (2, 2) when standing to (0.5, 11) at full rear and copies the
            // body's pitch below.
            this.saddle.rotationPointY = rearing * 0.5F + standing * 2.0F;
            this.saddle.rotationPointZ = rearing * 11F + standing * 2.0F;
            this.saddlePommel.rotationPointY = this.saddle.rotationPointY;
            this.saddleCantle.rotationPointY = this.saddle.rotationPointY;
            this.rightStirrupStrap.rotationPointY = this.saddle.rotationPointY;
            this.leftStirrupStrap.rotationPointY = this.saddle.rotationPointY;
            this.rightStirrupFoot.rotationPointY = this.saddle.rotationPointY;
            this.leftStirrupFoot.rotationPointY = this.saddle.rotationPointY;
            // The left saddlebag takes the right saddlebag's blended point.
            this.leftSaddlebag.rotationPointY = this.rightSaddlebag.rotationPointY;
            this.saddlePommel.rotationPointZ = this.saddle.rotationPointZ;
            this.saddleCantle.rotationPointZ = this.saddle.rotationPointZ;
            this.rightStirrupStrap.rotationPointZ = this.saddle.rotationPointZ;
            this.leftStirrupStrap.rotationPointZ = this.saddle.rotationPointZ;
            this.rightStirrupFoot.rotationPointZ = this.saddle.rotationPointZ;
            this.leftStirrupFoot.rotationPointZ = this.saddle.rotationPointZ;
            this.leftSaddlebag.rotationPointZ = this.rightSaddlebag.rotationPointZ;
            this.saddle.rotateAngleX = this.body.rotateAngleX;
            this.saddlePommel.rotateAngleX = this.body.rotateAngleX;
            this.saddleCantle.rotateAngleX = this.body.rotateAngleX;
            // Neck, cheek straps and saddle flaps follow the head's point and yaw; the flaps take
            // only headPitch for their pitch.
            this.rightSaddleFlap.rotationPointY = this.head.rotationPointY;
            this.leftSaddleFlap.rotationPointY = this.head.rotationPointY;
            this.neck.rotationPointY = this.head.rotationPointY;
            this.rightCheekStrap.rotationPointY = this.head.rotationPointY;
            this.leftCheekStrap.rotationPointY = this.head.rotationPointY;
            this.rightSaddleFlap.rotationPointZ = this.head.rotationPointZ;
            this.leftSaddleFlap.rotationPointZ = this.head.rotationPointZ;
            this.neck.rotationPointZ = this.head.rotationPointZ;
            this.rightCheekStrap.rotationPointZ = this.head.rotationPointZ;
            this.leftCheekStrap.rotationPointZ = this.head.rotationPointZ;
            this.rightSaddleFlap.rotateAngleX = headPitch;
            this.leftSaddleFlap.rotateAngleX = headPitch;
            this.neck.rotateAngleX = this.head.rotateAngleX;
            this.rightCheekStrap.rotateAngleX = this.head.rotateAngleX;
            this.leftCheekStrap.rotateAngleX = this.head.rotateAngleX;
            this.neck.rotateAngleY = this.head.rotateAngleY;
            this.rightCheekStrap.rotateAngleY = this.head.rotateAngleY;
            this.rightSaddleFlap.rotateAngleY = this.head.rotateAngleY;
            this.leftCheekStrap.rotateAngleY = this.head.rotateAngleY;
            this.leftSaddleFlap.rotateAngleY = this.head.rotateAngleY;

            // A rider holds the stirrups out at a fixed -60 degrees; without one they swing with a
            // third of the leg swing and splay by a fifth of it on Z.
            if (ridden)
            {
                this.rightStirrupStrap.rotateAngleX = stirrupAngle;
                this.rightStirrupFoot.rotateAngleX = stirrupAngle;
                this.leftStirrupStrap.rotateAngleX = stirrupAngle;
                this.leftStirrupFoot.rotateAngleX = stirrupAngle;
                this.rightStirrupStrap.rotateAngleZ = 0.0F;
                this.rightStirrupFoot.rotateAngleZ = 0.0F;
                this.leftStirrupStrap.rotateAngleZ = 0.0F;
                this.leftStirrupFoot.rotateAngleZ = 0.0F;
            }
            else
            {
                this.rightStirrupStrap.rotateAngleX = legSwing / 3.0F;
                this.rightStirrupFoot.rotateAngleX = legSwing / 3.0F;
                this.leftStirrupStrap.rotateAngleX = legSwing / 3.0F;
                this.leftStirrupFoot.rotateAngleX = legSwing / 3.0F;
                this.rightStirrupStrap.rotateAngleZ = legSwing / 5.0F;
                this.rightStirrupFoot.rotateAngleZ = legSwing / 5.0F;
                this.leftStirrupStrap.rotateAngleZ = -legSwing / 5.0F;
                this.leftStirrupFoot.rotateAngleZ = -legSwing / 5.0F;
            }
        }

        // Walking lifts the tail: at limbSwingAmount 0 it hangs at -1.3089 radians (about -75
        // degrees), at 0.5 it is -0.5589, and from about 0.873 on it is held at 0 by the clamp
        // below.
        float tailAngle = -1.3089F + limbSwingAmount * 1.5F;

        if (tailAngle > 0.0F)
        {
            tailAngle = 0.0F;
        }

        // a swishing tail hangs straight down while swinging sideways
        if (tailSwinging)
        {
            // The cosine gives a side-to-side sweep of up to 1 radian, paced by age so it runs
            // even when standing still.
            this.tailBase.rotateAngleY = MathHelper.cos(age * 0.7F);
            tailAngle = 0.0F;
        }
        else
        {
            this.tailBase.rotateAngleY = 0.0F;
        }

        // The middle and tip copy the base's yaw and point so the three segments turn as one tail.
        this.tailMiddle.rotateAngleY = this.tailBase.rotateAngleY;
        this.tailTip.rotateAngleY = this.tailBase.rotateAngleY;
        this.tailMiddle.rotationPointY = this.tailBase.rotationPointY;
        this.tailTip.rotationPointY = this.tailBase.rotationPointY;
        this.tailMiddle.rotationPointZ = this.tailBase.rotationPointZ;
        this.tailTip.rotationPointZ = this.tailBase.rotationPointZ;
        this.tailBase.rotateAngleX = tailAngle;
        this.tailMiddle.rotateAngleX = tailAngle;
        // The tip drops a further 0.2618 radians (about 15 degrees) below the rest of the tail.
        this.tailTip.rotateAngleX = -0.2618F + tailAngle;
    }
}
