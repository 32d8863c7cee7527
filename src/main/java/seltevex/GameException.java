/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package seltevex;

public class GameException extends Exception {
    public GameException(String message) {
        super(message);
    }

    public GameException(String message, Throwable cause) {
        super(message, cause);
    }
}
