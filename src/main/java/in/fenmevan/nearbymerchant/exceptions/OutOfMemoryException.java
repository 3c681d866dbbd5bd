package in.fenmevan.nearbymerchant.exceptions;

/**
 * An OutOfMemoryError met while building a bitmap, turned into an exception that carries the
 * text to show to the user.
 */
public class OutOfMemoryException extends RuntimeException {

    /**
     * The message reaches the user, so pass display text rather than debug detail.
     */
    public OutOfMemoryException(String message) {
        super(message);
    }
}
