/*
 * Wraps one page of branch-bank records, each a name and code pair. The class has no setters, so
 * the list and its entries are set reflectively, and getRecords returns null if the key was
 * absent.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 支行列表（按总行、省市分页查询）
 */
public class BranchBankInfo {

    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
