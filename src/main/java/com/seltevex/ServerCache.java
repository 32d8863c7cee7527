/*
 * Keyed cache of server entries loaded from a cache file, with lookups by socket address reduced
 * to a string key. Both address lookups pass through hostOf, so entries must be stored under the
 * same reduced host text to be found.
 */
package com.seltevex;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public class ServerCache extends KeyedCache<String, ServerInfo> {

    public ServerCache(final File cacheFile) {
        super(cacheFile);
    }

    @Override
    protected CacheEntry<String> fromJson(final JsonObject object) {
        // Each JSON object in the cache file becomes one ServerInfo entry keyed by a string.
        return new ServerInfo(object);
    }

    public boolean contains(final SocketAddress address) {
        return containsKey(hostOf(address));
    }

    public ServerInfo getEntry(final SocketAddress address) {
        return get(hostOf(address));
    }

    // Strips a leading host name and a trailing port from the address text.
    private String hostOf(final SocketAddress address) {
        String str = address.toString();

        if (str.contains("/")) {
            // Keeps only the text after the first slash, dropping any name printed before it.
            str = str.substring(str.indexOf('/') + 1);
        }

        if (str.contains(":")) {
            // Cuts at the last colon only, so colons earlier in the host text stay and just the
            // trailing port goes.
            str = str.substring(0, str.lastIndexOf(':'));
        }

        return str;
    }
}
