/*
 * Refund response holding the amount, busicd, serial numbers, time, and the response code, message
 * and error as Strings, plus lnglat as a list of strings. The BasePayEntity methods hand back
 * respcd, respmsg and resperr for generic result checks.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class BaiduRefundEntity implements BasePayEntity {

    /**
     * resperr :
     * txdtm : 20150813141130
     * userid : z005000103st20150813141130
     * txamt : 1
     * busicd : 3000
     * clisn : z005000103st
     * respmsg : 处理成功
     * syssn : 101000000000001036
     * respcd : 0000
     * lnglat : []
     */

    private String resperr;
    private String txdtm;
    /**
     * In the sample, userid starts with the clisn value and ends with the txdtm value. The class
     * only stores it and does not build it.
     */
    private String userid;
    /**
     * Amount as a String, "1" in the sample.
     */
    private String txamt;
    private String busicd;
    private String clisn;
    private String respmsg;
    private String syssn;
    private String respcd;
    private List<String> lnglat;

    @Override
    public String getRespondCode() {
        // Returns respcd. The sample pairs 0000 with respmsg 处理成功 (processed successfully).
        return respcd;
    }

    @Override
    public String getRespondMsg() {
        return respmsg;
    }

    @Override
    public String getRespondError() {
        // Returns resperr, which is null if it was never set.
        return resperr;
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

    public String getRespcd() {
        return respcd;
    }

    public List<String> getLnglat() {
        // Returns the stored list itself, not a copy.
        return lnglat;
    }
}
