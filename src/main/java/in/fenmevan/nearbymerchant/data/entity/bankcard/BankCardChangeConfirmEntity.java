/*
 * A single items string, returned as parsed without splitting.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

/**
 * 修改银行卡前需用户确认的说明
 */
public class BankCardChangeConfirmEntity {

    private String items;

    public String getItems() {
        return items;
    }
}
