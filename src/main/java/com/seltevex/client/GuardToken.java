package com.seltevex.client;

/**
 * An entry of the seltevex.GuardTokens array.
 */
public class GuardToken {
}
