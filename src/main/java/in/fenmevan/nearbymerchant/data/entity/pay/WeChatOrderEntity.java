/*
 * Plain mutable holder for a payment order response. Each private String field, plus the lnglat
 * list, has a getter and setter that read or write it with no checks, so any field may be null
 * until it is set. It implements BasePayEntity by routing getRespondCode, getRespondMsg and
 * getRespondError to the respcd, respmsg and resperr fields. Callers can therefore read the result
 * through that interface without knowing this type.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class WeChatOrderEntity implements BasePayEntity {

    private String mchntnm;
    private String timestamp;
    private String resperr;
    private String txdtm;
    private String userid;
    private String usercd;
    private String txamt;
    private String busicd;
    private String clisn;
    private String respmsg;
    private String sysdtm;
    private String syssn;
    private String txcurrcd;
    private String respcd;
    private String chnlid;
    private String code_url;
    private String trackdata;
    private String prepay_id;
    /**
     * The list is stored and returned as the same reference, so changes a caller makes to the list
     * passed to setLnglat or got from getLnglat show up in this entity.
     */
    private List<String> lnglat;

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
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

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    /**
     * Accessor names keep the field's underscore, giving getCode_url and setCode_url; the same
     * holds for prepay_id and trackdata's neighbours below.
     */
    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getTimestamp() {
        return timestamp;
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

    public String getSysdtm() {
        return sysdtm;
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

    public String getChnlid() {
        return chnlid;
    }

    public String getCode_url() {
        return code_url;
    }

    public String getTrackdata() {
        return trackdata;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    @Override
    public String getRespondCode() {
        // Returns the same field as getRespcd, so a call to setRespcd changes both results; a null
        // respcd comes back as null.
        return respcd;
    }

    @Override
    public String getRespondMsg() {
        // Reads respmsg, the same field that getRespmsg returns.
        return respmsg;
    }

    @Override
    public String getRespondError() {
        // Reads resperr, the same field that getResperr returns.
        return resperr;
    }
}
