/*
 * Login body whose username, password and udid are set only in the constructor; nothing in this
 * class reads or changes them.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 成都登录接口的请求体
 */
public class LoginChengduRequest {
    private String username;
    private String password;
    private String udid;

    public LoginChengduRequest(String username, String password, String udid) {
        this.username = username;
        this.password = password;
        this.udid = udid;
    }
}
