/*
 * An ArrayList subclass that adds nothing, usable anywhere an ArrayList is expected.
 */
package seltevex;

import java.util.ArrayList;

public class ListBase<T> extends ArrayList<T> {
}
