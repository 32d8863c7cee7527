/*
 * A Widget subclass that adds one public field for its active child. The constructor only passes
 * the client on to Widget.
 */
package seltevex;

import com.seltevex.client.GameClient;

/**
 * A widget of which only the active child counts as selectable.
 */
public class Anchor extends Widget {
   public Widget activeChild;

   public Anchor(GameClient client) {
      super(client);
   }
}
