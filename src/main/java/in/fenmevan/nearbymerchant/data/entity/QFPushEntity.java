/*
 * Push payload of a message text and its msg_id, both strings.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class QFPushEntity {

    private String msg;
    private String msg_id;

    public String getMsg() {
        return msg;
    }

    public String getMsg_id() {
        return msg_id;
    }
}
