/*
 * The contract for each child of a widget: hover and selection queries, invalidation, event
 * dispatch, post-processing, a draw check, layout validation and rendering.
 */
package seltevex;

/**
 * Anything that can sit in a widget's child list: it takes events, draws and checks its layout.
 */
public interface Element {
   boolean isHoverable();

   boolean isSelectable();

   void invalidate();

   boolean dispatchEvent(RenderState state);

   boolean dispatchToChildren(RenderState state);

   void postProcess(RenderState state);

   boolean shouldDraw(RenderState state);

   boolean validateLayout(ChildNode node);

   void render(RenderState state);
}
