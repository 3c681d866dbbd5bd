/*
 * Contract for the push server link: connect, disconnect with an optional reconnect, send text,
 * and register ImpsConnection callbacks that learn of received messages and state changes.
 */
package in.fenmevan.nearbymerchant.push.proxy.connection;

import in.fenmevan.nearbymerchant.push.request.ImpsConnection;

/**
 * 与推送服务器的长连接
 */
public interface IConnection {

    void connect(String url);

    /**
     * 断开连接；autoConnect 为 true 时稍后自动重连上一次的地址
     */
    void disConnect(boolean autoConnect);

    boolean isConnected();

    /**
     * 发送一个数据包，未连接时返回 false
     */
    boolean send(String message);

    void addImpsConnection(ImpsConnection connection);

    void removeAllImpsConnection();
}
