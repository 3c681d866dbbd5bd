/*
 * now and expire_time are raw strings, so they can only be compared after parsing; status and free
 * read 0 when absent.
 */
package in.fenmevan.nearbymerchant.data.entity.account;

/**
 * 会员服务的付费状态：status 0 未付费，1 已付费，2 试用；free 为还可免费试用的天数
 */
public class AccountPayStateEntity {

    private int status;
    private String now;
    private String expire_time;
    private String goods_name;
    private int free;

    public int getStatus() {
        return status;
    }

    public String getNow() {
        return now;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getFree() {
        return free;
    }
}
