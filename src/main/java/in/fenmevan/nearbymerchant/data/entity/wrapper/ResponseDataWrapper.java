package in.fenmevan.nearbymerchant.data.entity.wrapper;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

/**
 * The envelope of every QT server reply: the common respcd/resperr/respmsg of ResponseContainer
 * plus the payload in data.
 */
public class ResponseDataWrapper<T> extends ResponseContainer {

    /**
     * data is public and stays null when the reply has no data key.
     */
    public T data;

    /**
     * Only the exact code "0000" is a success.
     */
    public boolean isSuccess() {
        // equals is called on the constant, so a null respcd gives false instead of throwing.
        return ConstValue.RESPOND_CODE.RESPCD_SUCCESS.equals(respcd);
    }

    /**
     * The codes that mean the session is gone and the user has to log in again.
     */
    public boolean isNoLoginError() {
        // Each comparison is null-safe in the same way, so a null respcd is not a login error.
        return ConstValue.RESPOND_CODE.RESPCD_NO_LOGIN.equals(respcd)
                || ConstValue.RESPOND_CODE.RESPCD_LOGIN_ERROR.equals(respcd)
                || ConstValue.RESPOND_CODE.RESPCD_LOGIN_ERROR2.equals(respcd);
    }
}
