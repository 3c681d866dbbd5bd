/*
 * Response model for cancelling a transaction. It holds the sample's fields as Strings, plus
 * lnglat as a list of strings. getRespondCode, getRespondMsg and getRespondError return respcd,
 * respmsg and resperr, the same values their plain getters give.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class AlipayCancelEntity implements BasePayEntity {


    /**
     * syssn : 102000010000000033
     * resperr :
     * txdtm : 20160224160725
     * txcurrcd : CNY
     * userid :
     * txamt : 15000
     * busicd : 3020
     * clisn : z002000103uz
     * respmsg : 交易成功
     * appid :
     * respcd : 0000
     * lnglat : []
     */

    private String syssn;
    private String resperr;
    private String txdtm;
    private String txcurrcd;
    private String userid;
    /**
     * Amount as a String, 15000 in the sample. No parsing or range check happens here.
     */
    private String txamt;
    private String busicd;
    /**
     * clisn contains letters as well as digits in the sample, so it cannot be treated as a number.
     */
    private String clisn;
    private String respmsg;
    /**
     * appid is blank in the sample and has no default, so it is null unless the source supplies
     * it.
     */
    private String appid;
    private String respcd;
    private List<String> lnglat;

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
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

    public void setAppid(String appid) {
        this.appid = appid;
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

    public String getTxcurrcd() {
        return txcurrcd;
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

    public String getAppid() {
        return appid;
    }

    public String getRespcd() {
        return respcd;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    /**
     * Lets generic code read respcd. It is null when respcd was never set.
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
