/*
 * Read-only holder of new-message counts.
 */
package in.fenmevan.nearbymerchant.data.entity.msg;

/**
 * 新消息数：msg_badges 系统消息，data_badges 数据消息
 */
public class NewMsgCount {

    /**
     * Kept as its own field and not summed here from the two badge counts.
     */
    private int total;
    private int msg_badges;
    private int data_badges;

    public int getTotal() {
        return total;
    }

    public int getMsg_badges() {
        return msg_badges;
    }

    public int getData_badges() {
        return data_badges;
    }
}
