/*
 * Groups integer audit status codes, plus an empty annotation with source retention that exists
 * only at compile time. The codes are not sequential: 11 marks the in-service state, while 1, 2
 * and 3 cover the others.
 */
package in.fenmevan.nearbymerchant.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AuditState {
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditStateTemplate {}
    /**
     * 审核通过但未上传营业执照
     */
    public static final int STATE_PASS_NO_LICENSE = 1;
    /**
     * 正在审核：「审核中」
     */
    public static final int STATE_AUDITING = 2;
    /**
     * 审核通过：「服务中」
     */
    public static final int STATE_PASS = 11;
    /**
     * 审核被拒
     */
    public static final int STATE_AUDIT_FAIL = 3;
}
