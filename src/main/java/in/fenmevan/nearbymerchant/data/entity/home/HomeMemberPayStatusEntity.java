/*
 * Holds the member service payment state shown on the home page: a status code, an overdue value
 * and a note string.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

public class HomeMemberPayStatusEntity {

    private int status;
    private int overdue;
    private String note;

    public int getStatus() {
        return status;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getNote() {
        return note;
    }
}
