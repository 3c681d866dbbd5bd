/*
 * Checked Throwable carrying a message; getMessage returns the string given to the constructor,
 * not one stored by Throwable.
 */
package in.fenmevan.nearbymerchant.data.exception;

public class LoginFailAlertException extends Throwable{

    private String message;

    public LoginFailAlertException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }


}
