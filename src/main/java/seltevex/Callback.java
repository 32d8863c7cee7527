/*
 * Single-method listener that receives a value of type T, so it can be written as a lambda.
 */
package seltevex;

@FunctionalInterface
public interface Callback<T> { void invoke(T value); }
