/*
 * Four ways to turn a face's texture; IDENTITY leaves it as it is.
 */
package seltevex;

/**
 * How a face's texture region is turned on the face.
 */
public enum Rotation {
    IDENTITY,
    CLOCKWISE,
    COUNTER_CLOCKWISE,
    UPSIDE_DOWN
}
