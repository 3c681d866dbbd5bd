/*
 * Holds the result of checking an account name against a card number, as an int code plus a
 * message string.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

public class BankCardValidateAccountEntity {

    private int result;//1 户名与卡号一致
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
