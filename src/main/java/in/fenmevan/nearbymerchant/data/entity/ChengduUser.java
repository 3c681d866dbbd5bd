/*
 * Read-only session record holding a session id, user id and user name, all kept as strings and
 * set reflectively because there are no setters.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class ChengduUser {

    private String sessionid;
    private String userid;
    private String username;

    public String getSessionid() {
        return sessionid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
