/*
 * Read-only result of a pre-signup step, carrying only the user id string.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

public class PreSignupEntity {

    private String userid;

    public String getUserid() {
        return userid;
    }
}
