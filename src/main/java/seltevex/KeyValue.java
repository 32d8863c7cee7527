package seltevex;

/**
 * The value KeyedResolver gives for its key; TypeKey.getDefaultInstance makes one.
 */
public class KeyValue {
}
