/*
 * Holds an activity id string and a status int. The status codes are not defined in this class.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberActivityStopEntity {

    private String id;
    private int status;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
