/*
 * Gson holder for four bank details looked up by card number. Each getter returns null when its
 * key is absent, and cardtype stays a raw string.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 按卡号查到的开户行
 */
public class BankCardInfo {

    private String bankname;
    private String headbankname;
    private String headbankcode;
    private String cardtype;

    public String getBankname() {
        return bankname;
    }

    public String getHeadbankname() {
        return headbankname;
    }

    public String getHeadbankcode() {
        return headbankcode;
    }

    public String getCardtype() {
        return cardtype;
    }
}
