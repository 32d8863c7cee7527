package com.seltevex.client;

/**
 * The renderer a client hands to its widgets.
 */
public class Renderer {
}
