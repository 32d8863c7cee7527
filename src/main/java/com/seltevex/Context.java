package com.seltevex;

/**
 * What a KeyMatcher is asked in; KeyedResolver answers without reading it.
 */
public class Context {
}
