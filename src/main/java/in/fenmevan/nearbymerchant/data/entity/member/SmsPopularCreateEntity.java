/*
 * Read-only holder that adds a customer count to the unit price and template list.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * 短信营销的创建信息：单价和可选的模板
 */
public class SmsPopularCreateEntity {

    private long price;
    private int customer_num;
    /**
     * Null, not empty, when no templates were supplied.
     */
    private List<String> templates;

    public long getPrice() {
        return price;
    }

    public int getCustomer_num() {
        return customer_num;
    }

    public List<String> getTemplates() {
        return templates;
    }
}
