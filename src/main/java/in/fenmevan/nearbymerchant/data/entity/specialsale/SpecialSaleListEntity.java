/*
 * Read-only page of special sales with the service validity, the ended count and whether another
 * may be created.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

/**
 * 特卖活动列表：特卖服务的有效期、已结束的活动数、能否再新建，以及一页活动
 */
public class SpecialSaleListEntity {

    /**
     * An unparsed date string.
     */
    private String valid_date;
    private int invalid_count;
    /**
     * Reads as false when absent, and getCreate_tip explains that case.
     */
    private boolean can_create;
    private String create_tip;
    private List<SpecialSaleEntity> sales;

    public String getValid_date() {
        return valid_date;
    }

    public int getInvalid_count() {
        return invalid_count;
    }

    public boolean isCan_create() {
        return can_create;
    }

    /**
     * 不能新建时的原因
     */
    public String getCreate_tip() {
        return create_tip;
    }

    public List<SpecialSaleEntity> getSales() {
        return sales;
    }
}
