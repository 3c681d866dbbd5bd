/*
 * Red-packet activity list with summary counts. All fields are public and have no getters, so
 * callers read and change them directly.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

/**
 * 红包活动列表
 */
public class ActivitiesEntity {

    public int left_warn_day;
    public String now;
    public int act_num;
    public int sponsor_act_num;
    public int share_act_num;
    public List<ActivityListItemEntity> activities;
}
