/*
 * Holds the same nine string fields as WeChatCancelEntity with plain accessors and no checks, and
 * adds a toString listing them. Its BasePayEntity methods return respcd, respmsg and resperr, so
 * shared payment code reads the outcome without knowing this type.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

/**
 * Declares no constructor, so every field is null until its setter runs, and getters return null
 * until then.
 */
public class WeChatCloseOrderEntity implements BasePayEntity{

    /**
     * 应用id
     */
    private String mchntnm;

    /**
     * 错误信息
     */
    private String resperr;

    /**
     * 跟踪数据
     */
    private String trackdata;

    /**
     * 系统时间
     */
    private String sysdtm;

    /**
     * 用户号
     */
    private String usercd;

    /**
     * 发送的请求的错误信息
     */
    private String respmsg;

    /**
     * 订单号
     */
    private String syssn;

    /**
     * 时间戳
     */
    private String timestamp;

    /**
     * 失败业务码
     */
    private String respcd;

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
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

    public String getMchntnm() {
        return mchntnm;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTrackdata() {
        return trackdata;
    }

    public String getSysdtm() {
        return sysdtm;
    }

    public String getUsercd() {
        return usercd;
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

    /**
     * Prints all nine fields in declaration order inside single quotes; a null field shows as
     * 'null', so, for example, an unset respcd appears as respcd='null'.
     */
    @Override
    public String toString() {
        return "WeChatCloseOrderEntity{" +
                "mchntnm='" + mchntnm + '\'' +
                ", resperr='" + resperr + '\'' +
                ", trackdata='" + trackdata + '\'' +
                ", sysdtm='" + sysdtm + '\'' +
                ", usercd='" + usercd + '\'' +
                ", respmsg='" + respmsg + '\'' +
                ", syssn='" + syssn + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", respcd='" + respcd + '\'' +
                '}';
    }

    /**
     * Reads the same field as getRespcd, so setRespcd changes both; code holding only a
     * BasePayEntity checks the result here.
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
     * Returns resperr, kept apart from the respmsg returned by getRespondMsg; neither method
     * substitutes one when the other is null.
     */
    @Override
    public String getRespondError() {
        return resperr;
    }
}
