/*
 * Holds one public Renderer created with the client.
 */
package com.seltevex.client;

/**
 * The client widgets are built on; it holds the renderer they draw with.
 */
public class GameClient {
   public Renderer renderer = new Renderer();
}
