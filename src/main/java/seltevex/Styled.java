package seltevex;

/** Marks a type that carries a skin. */
public interface Styled {
}
