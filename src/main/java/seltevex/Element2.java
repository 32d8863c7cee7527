package seltevex;

/** An element TypedList can hold. */
public interface Element2 {
}
