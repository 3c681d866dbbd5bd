/*
 * Read-only list of past member-service purchases, each giving the goods name, the amount paid,
 * and creation and expiry times kept as unparsed strings.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class PurchaseHistoryEntity {

    /**
     * Null, not empty, when no records were supplied.
     */
    private List<PurchaseEntity> records;

    public List<PurchaseEntity> getRecords() {
        return records;
    }

    public static class PurchaseEntity {
        private String goods_name;
        private long txamt;
        private String create_time;
        private String expire_time;

        public String getGoods_name() {
            return goods_name;
        }

        public long getTxamt() {
            return txamt;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
