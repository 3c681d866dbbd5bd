/*
 * Response model for a swipe-style payment order, with the fields shown in the sample: amount,
 * currency, timestamps, serial numbers, and the response code, message and error. Every value is
 * kept as the String it arrives as, with lnglat as a list of strings. The BasePayEntity methods
 * expose respcd, respmsg and resperr, so callers can check the outcome without knowing this
 * concrete type.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class AliPaySwipeOrderEntity implements BasePayEntity {
    /**
     * resperr :
     * txdtm : 20151125171010
     * userid : 2015112600001000080001130107
     * txamt : 10
     * busicd : 1002
     * clisn : 0001
     * respmsg : 交易成功
     * syssn : 102000010000000048
     * txcurrcd : CNY
     * respcd : 0000
     * lnglat : []
     */

    private String resperr;
    private String txdtm;
    private String userid;
    /**
     * The amount stays a String, such as "10" in the sample. Nothing here parses or range-checks
     * it, so callers must convert it themselves.
     */
    private String txamt;
    private String busicd;
    private String clisn;
    private String respmsg;
    private String syssn;
    private String txcurrcd;
    /**
     * In the sample, respcd 0000 comes with respmsg 交易成功 (transaction succeeded).
     */
    private String respcd;
    /**
     * An empty list in the sample. It stays null if the source leaves it out, because nothing
     * initialises the field.
     */
    private List<String> lnglat;

    @Override
    public String toString() {
        return "AliPaySwipeOrderEntity{" +
                "resperr='" + resperr + '\'' +
                ", txdtm='" + txdtm + '\'' +
                ", userid='" + userid + '\'' +
                ", txamt='" + txamt + '\'' +
                ", busicd='" + busicd + '\'' +
                ", clisn='" + clisn + '\'' +
                ", respmsg='" + respmsg + '\'' +
                ", syssn='" + syssn + '\'' +
                ", txcurrcd='" + txcurrcd + '\'' +
                ", respcd='" + respcd + '\'' +
                ", lnglat=" + lnglat +
                '}';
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

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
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

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getRespcd() {
        return respcd;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    /**
     * Same value as getRespcd, read through the BasePayEntity view.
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
     * Returns resperr, which is blank in the sample of a successful response.
     */
    @Override
    public String getRespondError() {
        return resperr;
    }
}
