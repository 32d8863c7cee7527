/*
 * A single function from double to double, applied by Cell.applyFilter.
 */
package seltevex;

/**
 * Turns a cell's value into a new one.
 */
public interface Filter {
    double apply(double value);
}
