package in.fenmevan.nearbymerchant.exceptions.trade;

/**
 * The customer's visit count or amount of the day is zero, so there is no customer info to show.
 */
public class CustomerInfoCanNotZeroException extends RuntimeException {

    /**
     * The message is fixed, and the zero value is not carried along, so callers act on the type
     * alone.
     */
    public CustomerInfoCanNotZeroException() {
        super("customer pay info can not be zero");
    }
}
