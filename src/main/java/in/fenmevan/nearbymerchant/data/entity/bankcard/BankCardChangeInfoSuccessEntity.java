/*
 * Carries one message string for a successful bank card info change, readable only through its
 * getter.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

public class BankCardChangeInfoSuccessEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
