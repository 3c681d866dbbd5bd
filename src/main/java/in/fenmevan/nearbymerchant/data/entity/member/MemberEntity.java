/*
 * Member record that mixes four public fields with private ones read through getters. Only the
 * private fields have getters, so the public ones are accessed directly.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * 会员（顾客）信息
 */
public class MemberEntity {

    public String customer_id;
    public String avatar;
    public int gender;//1 男, 2 女
    public String nickname;
    /**
     * getTag returns this array itself, so callers can change its elements.
     */
    private String[] tag;
    private String birthday;
    private String mobile;
    private String name;
    private String last_txdtm;
    /**
     * Both per_txamt and txamt are longs, and no unit is stated for them here.
     */
    private long per_txamt;
    private int num;
    private long txamt;
    private int is_auth;

    public String[] getTag() {
        return tag;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getLast_txdtm() {
        return last_txdtm;
    }

    public long getPer_txamt() {
        return per_txamt;
    }

    public int getNum() {
        return num;
    }

    public long getTxamt() {
        return txamt;
    }

    public int getIs_auth() {
        return is_auth;
    }
}
