package com.seltevex;

/**
 * The ray a Pickable is tested against.
 */
public class Ray {
}
