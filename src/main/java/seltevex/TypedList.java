package seltevex;

/**
 * Limits the base list to Element subtypes without adding members.
 */
public class TypedList<T extends Element> extends ListBase<T> {}
