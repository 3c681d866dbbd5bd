/*
 * Holds the result of a refund request as mutable fields, each with a plain setter and getter and
 * no validation, so any field may be null until its setter runs. It also implements BasePayEntity,
 * whose three methods return respcd, respmsg and resperr. Generic payment code can therefore read
 * a refund's status the same way it reads other responses, without knowing this concrete type.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class RefundEntity implements BasePayEntity{
    /**
     * 交易订单编号
     */

    private String trade_no;

    /**
     * appid 取别名mchntnm
     */
    private String mchntnm;

    /**
     * 退款渠道
     */
    private Object refund_channel;

    /**
     * 错误信息
     */
    private String resperr;

    /**
     * 交易日期时间
     */
    private String txdtm;

    /**
     * 用户号
     */
    private String userid;

    /**
     * 商户号
     */
    private String usercd;

    /**
     * 交易金额
     */
    private String txamt;

    /**
     * 业务编码
     */
    private String busicd;

    /**
     * 商户订单号
     */
    private String clisn;

    /**
     * 错误描述
     */
    private String respmsg;

    /**
     * 流水号
     */
    private String syssn;

    /**
     * 时间戳
     */
    private String timestamp;

    /**
     * Read by both getRespcd and getRespondCode, so one setRespcd call changes what both return.
     */
    private String respcd;

    private String trackdata;

    private String sysdtm;
    /**
     * 位置信息
     */
    private List<String> lnglat;

    /**
     * This field and buyer_user_id have their accessors below getLnglat, apart from the others;
     * like every field here they start null.
     */
    private String buyer_logon_id;

    private String buyer_user_id;

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    /**
     * Typed as Object rather than String, so whatever value is stored comes back unchanged from
     * getRefund_channel, and callers must check its type before using it.
     */
    public void setRefund_channel(Object refund_channel) {
        this.refund_channel = refund_channel;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLnglat; a null argument is stored as is.
     */
    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public Object  getRefund_channel() {
        return refund_channel;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getClisn() {
        return clisn;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getTrackdata() {
        return trackdata;
    }

    public String getSysdtm() {
        return sysdtm;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    public void setBuyer_logon_id(String buyer_logon_id) {
        this.buyer_logon_id = buyer_logon_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public String getBuyer_logon_id() {
        return buyer_logon_id;
    }

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    /**
     * Returns the same field as getRespcd; code that only sees BasePayEntity reads the refund
     * status through this method.
     */
    @Override
    public String getRespondCode() {
        return respcd;
    }

    @Override
    public String getRespondMsg() {
        return respmsg;
    }

    /**
     * Returns resperr, the same field as getResperr, while getRespondMsg above returns respmsg;
     * the two messages are kept in separate fields and never merged.
     */
    @Override
    public String getRespondError() {
        return resperr;
    }
}
