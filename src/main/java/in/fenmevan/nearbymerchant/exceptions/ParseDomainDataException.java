package in.fenmevan.nearbymerchant.exceptions;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;

/**
 * Thrown by the model mappers when a server entity can't be turned into a view model.
 */
public class ParseDomainDataException extends RuntimeException {

    /**
     * The raw message is not localized. Use the Context constructor for text shown to the user.
     */
    public ParseDomainDataException(String message) {
        super(message);
    }

    /**
     * Carries the localized "data parse error" text.
     */
    public ParseDomainDataException(Context context) {
        // The context must not be null, because it is needed to resolve the string resource before
        // the exception exists.
        super(context.getString(R.string.data_parse_err));
    }
}
