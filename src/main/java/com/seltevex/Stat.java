/*
 * A stat known only by its id string, which toString returns.
 */
package com.seltevex;

/**
 * A statistic or achievement a player can be given.
 */
public class Stat {
    public final String id;

    public Stat(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
