/*
 * Common view of payment responses: a response code, a message and an error text.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public interface BasePayEntity {
    String getRespondCode();

    String getRespondMsg();

    String getRespondError();
}
