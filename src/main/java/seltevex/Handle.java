package seltevex;

/**
 * What a widget hands out when the pointer takes hold of it.
 */
public class Handle {
}
