package seltevex;

/**
 * Anything that can sit in a widget's child list: it takes events, draws and checks its layout.
 */
public interface Element {
   boolean isHoverable();

   boolean isSelectable();

   void invalidate();

   boolean dispatchEvent(RenderState f);

   boolean dispatchToChildren(RenderState f);

   void postProcess(RenderState f);

   boolean shouldDraw(RenderState f);

   boolean validateLayout(ChildNode node);

   void render(RenderState f);
}
