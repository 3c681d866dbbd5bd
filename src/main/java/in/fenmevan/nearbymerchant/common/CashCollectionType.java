/*
 * Two payment channels, each tied to the lowercase string that getValue returns for matching
 * configuration entries.
 */
package in.fenmevan.nearbymerchant.common;

/**
 * 收款方式，value 与 App 配置中 pay_sequence 的取值一致
 */
public enum CashCollectionType {

    PAY_TYPE_WX("wx"),
    PAY_TYPE_ALIPAY("alipay");

    private final String value;

    CashCollectionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
