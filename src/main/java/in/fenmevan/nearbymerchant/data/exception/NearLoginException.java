/*
 * Unchecked exception whose only content is the message passed to RuntimeException.
 */
package in.fenmevan.nearbymerchant.data.exception;

public class NearLoginException extends RuntimeException {

    public NearLoginException(String detailMessage) {
        super(detailMessage);
    }
}
