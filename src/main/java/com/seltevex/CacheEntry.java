/*
 * Base for cached values that carry their own key, which KeyedCache uses to index entries.
 */
package com.seltevex;

/**
 * One entry of a keyed cache, under its key.
 */
public abstract class CacheEntry<K> {
    private final K key;

    protected CacheEntry(final K key) {
        this.key = key;
    }

    public K getKey() {
        return this.key;
    }
}
