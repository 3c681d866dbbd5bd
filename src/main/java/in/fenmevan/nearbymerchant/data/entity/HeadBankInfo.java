/*
 * List of head banks as records with name, code and first_letter. No sorting or grouping is done
 * here, so an index built on first_letter relies on the order supplied.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 总行列表
 */
public class HeadBankInfo {

    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity {
        private String name;
        private String code;
        private String first_letter;//拼音首字母，用于列表索引

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getFirst_letter() {
            return first_letter;
        }
    }
}
