/*
 * Holds the three response fields respcd, resperr and respmsg as public, directly assigned fields.
 */
package in.fenmevan.nearbymerchant.data.entity.wrapper;

public class ResponseContainer {

    public String respcd;
    public String resperr;
    public String respmsg;
}
