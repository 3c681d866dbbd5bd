/*
 * Data model for an operator (id, name, mobile, status, password and a refund value) that also
 * works as a Comparator, ordering operators by the pinyin abbreviation of their names. Because
 * compare reads only its two arguments, any Operator instance, even an empty one, can be passed as
 * the comparator when sorting a list.
 */
package in.fenmevan.nearbymerchant.data.entity.operatror;

import com.cyrabex.essential.utils.PinYin2Abbreviation;

import java.util.Comparator;

/**
 * 操作员数据模型
 */
public class Operator implements Comparator<Operator> {
    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    /**
     * opuid : 0001
     * opname : operatorname
     * mobile : 11111111111
     * status : 1
     */

    private String opuid;
    private String opname;
    private String mobile;
    private int status;
    private String passwd;
    private int refund;

    public String getOpuid() {
        return opuid;
    }

    public String getOpname() {
        return opname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public String getPasswd() {
        return passwd;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    @Override
    public String toString() {
        return "Operator{" +
                "opuid='" + opuid + '\'' +
                ", opname='" + opname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", status=" + status +
                ", passwd='" + passwd + '\'' +
                ", refund=" + refund +
                '}';
    }

    @Override
    public int compare(Operator o1, Operator o2) {
        // When either name is null, the pair counts as equal, so such operators get no defined
        // position relative to others.
        if (o1.getOpname() == null || o2.getOpname() == null) {
            return 0;
        }
        // Each name goes through PinYin2Abbreviation.cn2py, and the two results are compared with
        // String.compareTo. The order therefore follows the converted strings character by
        // character, not the original names.
        return PinYin2Abbreviation.cn2py(o1.getOpname()).compareTo(PinYin2Abbreviation.cn2py(o2.getOpname()));
    }

    /**
     * Static nested holder for a single opuid. It has no setter, so the value can only be placed
     * there by reflection.
     */
    public static class OpUid {
        /**
         * opuid : 0001
         */

        private String opuid;

        public String getOpuid() {
            return opuid;
        }

        @Override
        public String toString() {
            return "OpUid{" +
                    "opuid='" + opuid + '\'' +
                    '}';
        }
    }
}
