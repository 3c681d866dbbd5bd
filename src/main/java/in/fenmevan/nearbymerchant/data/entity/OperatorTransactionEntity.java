/*
 * An absent key parses as 0, which is not the receive value 1.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 收银员是否接收交易推送，1 接收
 */
public class OperatorTransactionEntity {

    private int is_receive;

    public int getIs_receive() {
        return is_receive;
    }
}
