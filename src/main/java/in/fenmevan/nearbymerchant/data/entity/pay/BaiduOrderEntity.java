/*
 * Response model for creating a payment order that answers with an image_url, alongside the common
 * amount, currency, timestamps, serial numbers, channel id and response fields. Values are stored
 * as the Strings they arrive as, with lnglat as a list. The three BasePayEntity methods return
 * respcd, respmsg and resperr.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class BaiduOrderEntity implements BasePayEntity {
    /**
     * mchntnm :
     * timestamp : 20150813142245
     * resperr :
     * txdtm : 20150813142245
     * userid : z005000103st20150813142245
     * usercd : 1234567
     * txamt : 3
     * busicd : 2000
     * clisn : z005000103st
     * respmsg : 处理成功
     * image_url : http://opentest.baifubao.com:39503/qrcode/ffb5a32cd3804688863d337c2fa1dfe0
     * syssn : 102000010000000155
     * txcurrcd : CNY
     * respcd : 0000
     * chnlid : 102000010000000155
     * sysdtm : 20150813142245
     * lnglat : []
     */

    private String mchntnm;
    /**
     * timestamp, txdtm and sysdtm all hold the same 14-digit value in the sample, yet each is
     * stored separately.
     */
    private String timestamp;
    private String resperr;
    private String txdtm;
    /**
     * In the sample, userid is the clisn value followed by digits. This class only stores it.
     */
    private String userid;
    private String usercd;
    /**
     * Amount as text, "3" in the sample. Callers parse it themselves.
     */
    private String txamt;
    private String busicd;
    private String clisn;
    private String respmsg;
    /**
     * Holds a URL in the sample. It is stored as a String and is not fetched or validated here.
     */
    private String image_url;
    private String syssn;
    private String txcurrcd;
    private String respcd;
    /**
     * chnlid equals syssn in the sample, but nothing here keeps the two in step.
     */
    private String chnlid;
    private String sysdtm;
    /**
     * lnglat is an empty list in the sample and stays null when never set.
     */
    private List<String> lnglat;

    @Override
    public String getRespondCode() {
        // Same value as getRespcd.
        return respcd;
    }

    @Override
    public String getRespondMsg() {
        return respmsg;
    }

    @Override
    public String getRespondError() {
        // Returns resperr, which is blank in the sample.
        return resperr;
    }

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

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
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

    public String getImage_url() {
        return image_url;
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

    public String getSysdtm() {
        return sysdtm;
    }

    public List<String> getLnglat() {
        // Returns the stored list itself, so changes a caller makes to it show up in this entity.
        return lnglat;
    }
}
