/*
 * Read-only pair of integer flags that read as 0 when the reply omits them.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

public class IsSignedEntity {

    private int is_signup;//1 已注册
    private int is_saleman;//1 是业务员

    public int getIs_signup() {
        return is_signup;
    }

    public int getIs_saleman() {
        return is_saleman;
    }
}
