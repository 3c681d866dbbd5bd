/*
 * RequestException whose message is the data_parse_err string resource, resolved from the given
 * Context when it is constructed.
 */
package in.fenmevan.nearbymerchant.data.exception;

import android.content.Context;

import com.cyrabex.essential.exception.RequestException;

import in.fenmevan.nearmerchant.data.R;

public class ParamsMappingException extends RequestException {

    public ParamsMappingException(Context context) {
        super(context.getString(R.string.data_parse_err));
    }
}
