/*
 * A callback for a trade's pair of stacks being used up.
 */
package com.seltevex;

/**
 * Told when a trade's pair of stacks has been paid.
 */
public interface StackListener {
    void onPairConsumed(StackPair pair, long key);
}
