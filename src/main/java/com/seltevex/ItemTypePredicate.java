/*
 * Guava predicate that matches block state values whose block type is the very instance given to
 * the factory; a null value never matches.
 */
package com.seltevex;

import com.google.common.base.Predicate;

public class ItemTypePredicate implements Predicate<BlockStateValue> {

    private final BlockType type;

    private ItemTypePredicate(final BlockType type) {
        this.type = type;
    }

    public static ItemTypePredicate of(final BlockType type) {
        return new ItemTypePredicate(type);
    }

    @Override
    public boolean apply(final BlockStateValue value) {
        return value != null && value.getBlockType() == type;
    }
}
