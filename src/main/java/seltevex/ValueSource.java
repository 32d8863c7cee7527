/*
 * Functional source that yields a double each time read is called.
 */
package seltevex;

@FunctionalInterface
public interface ValueSource {
    double read();
}
