/*
 * Holds nine string fields of a payment response, each with a plain setter and getter and no
 * checks, and exposes respcd, respmsg and resperr through BasePayEntity so shared payment code can
 * read the result. It has no toString, so printing it shows only Object's default class name and
 * hash.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

/**
 * 微信条码 订单撤销
 */

public class WeChatCancelEntity implements BasePayEntity{
    /**
     * appid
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
     * 错误信息
     */
    private String respmsg;

    /**
     * 交易流水号
     */
    private String syssn;

    /**
     * 时间戳
     */
    private String timestamp;

    /**
     * 失败代码
     */
    private String respcd;

    /**
     * No constructor is declared, so every field starts null until its setter runs.
     */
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

    /**
     * Sets the value that both getRespcd and getRespondCode return.
     */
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
     * Returns the same field as getRespcd, so both stay equal; the other two overrides likewise
     * return respmsg and resperr.
     */
    @Override
    public String getRespondCode() {
        return respcd;
    }

    @Override
    public String getRespondMsg() {
        return respmsg;
    }

    @Override
    public String getRespondError() {
        return resperr;
    }
}
