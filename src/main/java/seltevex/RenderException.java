package seltevex;

/**
 * A failure while building or posing a model.
 */
public class RenderException extends RuntimeException {
}
