/*
 * Checked Throwable for a wrong password; getMessage returns the string given to the constructor,
 * not one stored by Throwable.
 */
package in.fenmevan.nearbymerchant.data.exception;

/**
 * 密码错误
 */

public class PasswordErrorException extends Throwable{

    private String message;

    public PasswordErrorException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }


}
