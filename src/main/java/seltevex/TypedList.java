package seltevex;

import seltevex.Element2;

/**
 * Limits the base list to Element2 subtypes without adding members.
 */
public class TypedList<T extends Element2> extends ListBase<T> {}
