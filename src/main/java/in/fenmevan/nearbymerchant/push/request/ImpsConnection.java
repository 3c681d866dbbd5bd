package in.fenmevan.nearbymerchant.push.request;

/**
 * 推送连接的回调（由 IConnection 通知）
 */
public interface ImpsConnection {

    /**
     * 收到服务端的一个数据包
     */
    void receiveMsg(TcpMessage msg);

    /**
     * 连接状态变化
     *
     * @param autoConnect 断开后是否自动重连
     */
    void connectedNotify(boolean isConnected, boolean autoConnect);

    /**
     * 一个数据包已发出
     */
    void sentMessage(String pktMessage);
}
