/*
 * of builds a new instance on each call, and equality is identity, so two styles with the same
 * name are not equal.
 */
package com.seltevex.client;

/**
 * A text style, known by name.
 */
public class TextStyle {
    public final String name;

    public TextStyle(String name) {
        this.name = name;
    }

    public static TextStyle of(String name) {
        return new TextStyle(name);
    }
}
