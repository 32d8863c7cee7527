/*
 * Gives an editor read and write access to two numeric values of a Cell without it knowing which
 * fields they map to.
 */
package seltevex;

/**
 * The two values of a cell a Selection edits (for instance its value and its time). The flag is
 * the caller's, handed to the setter as given.
 */
public interface CellValues {
    double getPrimary(Cell cell);

    void setPrimary(Cell cell, double value, boolean flag);

    double getSecondary(Cell cell);

    void setSecondary(Cell cell, double value, boolean flag);
}
