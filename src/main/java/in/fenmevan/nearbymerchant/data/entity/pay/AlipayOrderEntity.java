/*
 * Response model for a payment order, with the largest field set of these entities. Besides the
 * common amount, currency, serial number and response fields, it carries a trade number, merchant
 * name, channel id, QR code and three picture URLs. All are Strings taken as they come, with
 * lnglat as a list, and nothing derives one field from another. The BasePayEntity methods map onto
 * respcd, respmsg and resperr.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class AlipayOrderEntity implements BasePayEntity {
    /**
     * trade_no : 2016062521001004920285733377
     * big_pic_url :
     * mchntnm :
     * timestamp : 1466838859
     * resperr :
     * txdtm : 20160625132101
     * userid :
     * usercd :
     * txamt : 100
     * busicd : 3000
     * clisn : z005000101st
     * respmsg : 交易成功
     * sysdtm : 20160625132103
     * qr_code :
     * txcurrcd : CNY
     * respcd : 0000
     * chnlid : z005000101st20160625132019
     * small_pic_url :
     * pic_url :
     * syssn : 102000010000000176
     * lnglat : []
     */

    private String trade_no;
    private String big_pic_url;
    private String mchntnm;
    /**
     * timestamp holds a 10-digit number in the sample, while txdtm and sysdtm hold 14-digit
     * strings, so the three do not share one format.
     */
    private String timestamp;
    private String resperr;
    private String txdtm;
    private String userid;
    private String usercd;
    /**
     * The sample amount is "100". It stays a String, so any arithmetic needs the caller to parse
     * it first.
     */
    private String txamt;
    private String busicd;
    private String clisn;
    private String respmsg;
    /**
     * sysdtm differs from txdtm in the sample, so they are separate values, not copies of each
     * other.
     */
    private String sysdtm;
    /**
     * qr_code and the three picture URLs are blank in the sample, so callers may find them empty
     * as well as null.
     */
    private String qr_code;
    private String txcurrcd;
    private String respcd;
    /**
     * In the sample, chnlid begins with the clisn value followed by extra digits, but nothing in
     * this class builds or checks that link.
     */
    private String chnlid;
    private String small_pic_url;
    private String pic_url;
    private String syssn;
    /**
     * lnglat is an empty list in the sample and null if never set.
     */
    private List<String> lnglat;

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setBig_pic_url(String big_pic_url) {
        this.big_pic_url = big_pic_url;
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

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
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

    public void setSmall_pic_url(String small_pic_url) {
        this.small_pic_url = small_pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getBig_pic_url() {
        return big_pic_url;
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

    public String getQr_code() {
        return qr_code;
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

    public String getSmall_pic_url() {
        return small_pic_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getSyssn() {
        return syssn;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    /**
     * Returns respcd, so generic handling through BasePayEntity sees the same code as getRespcd.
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
     * Exposes resperr, which is blank in the successful sample.
     */
    @Override
    public String getRespondError() {
        return resperr;
    }
}
