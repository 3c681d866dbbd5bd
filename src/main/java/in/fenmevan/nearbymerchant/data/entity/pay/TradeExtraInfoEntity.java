/*
 * Read-only extra details of one trade: a note, the operator name and the shop name, all strings
 * that may be null.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class TradeExtraInfoEntity {

    private String note;
    private String opname;
    private String shopname;

    public String getNote() {
        return note;
    }

    public String getOpname() {
        return opname;
    }

    public String getShopname() {
        return shopname;
    }
}
