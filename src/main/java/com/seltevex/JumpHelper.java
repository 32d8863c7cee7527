/*
 * Holds a jump request. Nothing here clears the flag once it is set.
 */
package com.seltevex;

/**
 * Records that a creature was told to jump on its next move.
 */
public class JumpHelper {
    public boolean jumping;

    public void jump() {
        this.jumping = true;
    }
}
