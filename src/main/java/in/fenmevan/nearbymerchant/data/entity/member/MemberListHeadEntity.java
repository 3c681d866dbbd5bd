/*
 * Holds three member counts for the list header, total, new and active, as ints read through
 * getters.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberListHeadEntity {

    private int total_num;
    private int new_num;
    private int active_num;

    public int getTotal_num() {
        return total_num;
    }

    public int getNew_num() {
        return new_num;
    }

    public int getActive_num() {
        return active_num;
    }
}
