/*
 * A cache entry keyed by the host string of a Gson object, which it holds as given.
 */
package com.seltevex;

import com.google.gson.JsonObject;

/**
 * What the cache holds for a server, keyed by its "host".
 */
public class ServerInfo extends CacheEntry<String> {
    private final JsonObject data;

    public ServerInfo(final JsonObject data) {
        // Gson returns null for a missing member, so data without host throws NullPointerException
        // here.
        super(data.get("host").getAsString());
        this.data = data;
    }

    public JsonObject getData() {
        return this.data;
    }
}
