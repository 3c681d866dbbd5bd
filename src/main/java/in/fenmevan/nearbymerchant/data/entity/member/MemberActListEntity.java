/*
 * A page of points activities with a total count and a now string. total_num is stored separately
 * and is not derived from the list size.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberActListEntity {

    private String now;
    private int total_num;
    private List<MemberActEntity> activities;

    public String getNow() {
        return now;
    }

    public int getTotal_num() {
        return total_num;
    }

    public List<MemberActEntity> getActivities() {
        return activities;
    }
}
