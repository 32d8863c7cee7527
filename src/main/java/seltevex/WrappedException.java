package seltevex;

/**
 * An unchecked exception the selection code lets through as it is.
 */
public class WrappedException extends RuntimeException {
}
