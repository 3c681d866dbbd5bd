package in.fenmevan.nearbymerchant.data.entity;

/**
 * 校验密码、设置收银员推送的结果，result 为 "success" 表示成功
 */
public class ValidatePwResultEntity {

    /**
     * The public field has no helper method, so each caller chooses how to compare it.
     * UpdatePwResultEntity ignores case and treats null as failure.
     */
    public String result;
}
