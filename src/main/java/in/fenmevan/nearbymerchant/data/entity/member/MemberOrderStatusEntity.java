/*
 * Holds the status code of a member service order; only code 1 is documented.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberOrderStatusEntity {

    private int status;//1 已支付

    public int getStatus() {
        return status;
    }
}
