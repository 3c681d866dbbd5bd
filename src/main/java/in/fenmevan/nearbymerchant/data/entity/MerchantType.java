/*
 * Holds a merchant's type list as plain strings, matching the mchnt_type_list JSON key in the
 * sample.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MerchantType {

    /**
     * mchnt_type_list : ["收银", "充值营销", "微信营销", "集分宝营销", "团购"]
     */

    private List<String> mchnt_type_list;

    public void setMchnt_type_list(List<String> mchnt_type_list) {
        this.mchnt_type_list = mchnt_type_list;
    }

    public List<String> getMchnt_type_list() {
        return mchnt_type_list;
    }
}
