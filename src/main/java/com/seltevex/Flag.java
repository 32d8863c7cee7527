/*
 * A mutable boolean read through get. The key is accepted but not read.
 */
package com.seltevex;

/**
 * A boolean state read with a call key, such as being on the ground or in creative mode.
 */
public class Flag {
    public boolean value;

    public boolean get(long key) {
        return this.value;
    }
}
