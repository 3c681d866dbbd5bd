/*
 * Server time as the raw sysdt string; no parsing is done here.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class TimeEntity {

    private String sysdt;

    public String getSysdt() {
        return sysdt;
    }
}
