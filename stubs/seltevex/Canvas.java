// Stands in for the graphics back end's drawing surface. The path code only hands it on to the
// segments' handlers, so nothing here asks it to draw and it has nothing to record.
package seltevex;

public class Canvas {
}
