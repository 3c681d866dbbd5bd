/*
 * Read-only list of rule description lines, which is null when absent.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import java.util.List;

public class ShopNoticeRule {

    private List<String> rule_descr;

    public List<String> getRule_descr() {
        return rule_descr;
    }
}
