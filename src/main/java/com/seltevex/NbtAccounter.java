/*
 * Keeps a running bit total that is never reset; account adds each read and throws once the total
 * exceeds the quota.
 */
package com.seltevex;

/**
 * Counts the bits read from a tag stream and stops the read once it passes its quota.
 */
public class NbtAccounter {
    private final long quota;
    private long read;

    public NbtAccounter(long quota) {
        this.quota = quota;
    }

    public void account(long bits, long key) {
        // With a quota of 100, reads of 60 and 40 pass at exactly 100, and one more bit throws.
        this.read += bits;
        if (this.read > this.quota) {
            throw new RuntimeException("Tried to read tag that was too big; tried to allocate: " + this.read + " bits of " + this.quota);
        }
    }
}
