/*
 * Loads entries of one kind from a JSON array file into a map. The constructor reads the whole
 * file, turns each object into an entry with the subclass's fromJson, and files it under the
 * entry's key. After that, containsKey and get only look up the map; nothing writes it back.
 */
package com.seltevex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Entries read from a JSON file (an array of objects) when the cache is made, each under its key.
 * A file that does not exist yet gives an empty cache.
 */
public abstract class KeyedCache<K, V extends CacheEntry<K>> {
    private final Map<K, V> entries = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected KeyedCache(final File file) {
        if (!file.exists()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            // A top level that is not an array, or an element that is not an object, makes Gson
            // throw IllegalStateException.
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                CacheEntry<K> entry = fromJson(element.getAsJsonObject());
                // A duplicate key replaces the earlier entry. The cast is not checked here, so a
                // wrong entry type fails only where it is later used.
                this.entries.put(entry.getKey(), (V) entry);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Called from the superclass constructor, before the subclass's own fields are set, so it must
     * not rely on them.
     */
    protected abstract CacheEntry<K> fromJson(JsonObject object);

    public boolean containsKey(final K key) {
        return this.entries.containsKey(key);
    }

    public V get(final K key) {
        // Null when the key was not in the file.
        return this.entries.get(key);
    }
}
