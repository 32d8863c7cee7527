// Stands in for the graphics back end: it draws nothing, and records every call, in order, in
// CALLS so a test can read (and clear) what it was asked to draw.
package com.seltevex.client;

import cr.launcher.ModelBox;

import java.util.ArrayList;
import java.util.List;

public final class GLRenderer {
    public static final List<String> CALLS = new ArrayList<>();

    public static void pushMatrix() {
        CALLS.add("push");
    }

    public static void popMatrix() {
        CALLS.add("pop");
    }

    public static void scale(float x, float y, float z) {
        CALLS.add("scale " + x + " " + y + " " + z);
    }

    public static void translate(float x, float y, float z) {
        CALLS.add("translate " + x + " " + y + " " + z);
    }

    public static void rotate(float degrees, float x, float y, float z) {
        CALLS.add("rotate " + degrees + " " + x + " " + y + " " + z);
    }

    // Recorded as the box's size, e.g. "box 10x10x24".
    public static void drawBox(ModelBox box, float scale) {
        CALLS.add("box " + Math.round(box.posX2 - box.posX1) + "x" + Math.round(box.posY2 - box.posY1) + "x" + Math.round(box.posZ2 - box.posZ1));
    }
}
