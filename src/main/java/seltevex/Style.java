package seltevex;

/**
 * A look given to cells and placements; they keep it and read nothing from it.
 */
public class Style {
}
