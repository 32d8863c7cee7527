/*
 * Holds the state a horse model reads when posing. isAdult and getSize come from growingAge. The
 * three get*Amount methods blend each pose value between its previous and current tick value.
 */
package com.seltevex;

/**
 * A horse: its type, age, gear and the rearing, grazing, mouth and tail states its model poses.
 */
public class EntityHorse extends EntityCreature {
    public int horseType;
    public int growingAge;
    public boolean saddled;
    public boolean chested;
    public int tailSwingTicks;
    public float grazing;
    public float prevGrazing;
    public float rearing;
    public float prevRearing;
    public float mouthOpen;
    public float prevMouthOpen;

    public EntityHorse(World world) {
        super(world);
    }

    public int getHorseType() {
        return this.horseType;
    }

    public boolean isAdult() {
        // A negative age is a foal; 0 already counts as adult.
        return this.growingAge >= 0;
    }

    public boolean isSaddled() {
        return this.saddled;
    }

    public boolean isChested() {
        return this.chested;
    }

    // A foal is drawn at half size.
    public float getSize() {
        return this.isAdult() ? 1.0F : 0.5F;
    }

    public float getGrazingAmount(float partialTicks) {
        // For example, prevGrazing 0, grazing 1 and partialTicks 0.25 give 0.25. The same blend is
        // used for rearing and mouth opening.
        return this.prevGrazing + (this.grazing - this.prevGrazing) * partialTicks;
    }

    public float getRearingAmount(float partialTicks) {
        return this.prevRearing + (this.rearing - this.prevRearing) * partialTicks;
    }

    public float getMouthOpenAmount(float partialTicks) {
        return this.prevMouthOpen + (this.mouthOpen - this.prevMouthOpen) * partialTicks;
    }
}
