/*
 * Holds Root, a Widget subclass that only passes its client on to Widget.
 */
package seltevex;

import com.seltevex.client.GameClient;

public class Stage {
   /**
    * The top of a widget tree; a selectable branch ends here.
    */
   public static class Root extends Widget {
      public Root(GameClient client) {
         super(client);
      }
   }
}
