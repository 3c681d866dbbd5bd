/*
 * Holds the result of a payment order as mutable string fields with plain accessors and no
 * validation, plus a nested Note for extra channel details. It implements BasePayEntity by
 * returning respcd, respmsg and resperr, so shared payment code can check the outcome without
 * knowing this type. Several values are stored twice in unrelated places: location as both lnglat
 * and longitude/latitude, and prepay_id and coupon_amt at top level and again inside Note. Nothing
 * keeps these pairs in step.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

/**
 * Carries no constructor, so the implicit no-argument one leaves every field null until it is set.
 */
public class SwipeOrderEntity implements BasePayEntity {
    /**
     * appid 取别名mchntnm
     */
    private String mchntnm;
    /**
     * 时间戳
     */
    private String timestamp;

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
     * 错误信息
     */
    private String respmsg;

    /**
     * 系统时间
     */
    private String sysdtm;
    /**
     * 订单号
     */
    private String syssn;
    /**
     * 交易货币
     */
    private String txcurrcd;

    private String respcd;

    private String chnlid;

    private String code_url;

    private String trackdata;

    /**
     * Independent of Note.prepay_id; setting one leaves the other unchanged, so callers must
     * choose which copy they read.
     */
    private String prepay_id;

    /**
     * Location is also kept in longitude and latitude below; the class never syncs this list with
     * those two strings, so they can disagree.
     */
    private List<String> lnglat;

    /**
     * Null until setNote runs; toString then prints note=null rather than failing, since string
     * concatenation turns a null reference into the text null.
     */
    private Note note;

    private String userid;



    /**
     * Amounts such as this and txamt are kept as strings, so any sum or comparison needs the
     * caller to parse them first; for example, comparing the strings 9 and 10 as text would put 10
     * first.
     */
    private String prepay_amt;

    private String customer_id;
    private String cardcd;
    private String cardexpire;
    private String issuerbank;
    private String authid;
    /**
     * Kept as a String here, while TradeInfo declares its cancel as an int; the two are filled and
     * read separately.
     */
    private String cancel;
    private String chnluserid;

    /**
     * The contact field is declared just below these accessors; Java allows a method to use a
     * field declared later in the class body.
     */
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    private String contact;
    private String chnltm;
//    拦截结果
    private String riskret;

    /**
     * Separate from lnglat; setLongitude and setLatitude touch only these two fields.
     */
    private String longitude;
    private String latitude;

    private String incardnm;
    private String outcardnm;

    /**
     * Distinct from Note.coupon_amt; both appear in toString output, one at top level and one
     * inside note, and they may hold different values.
     */
    private String coupon_amt;
    private String opuid;


    /**
     * Returns the same field as getRespcd, so setRespcd changes both; BasePayEntity callers read
     * the order status here.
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

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    /**
     * Keeps the given list itself, not a copy; later edits by the caller show through getLnglat
     * and in toString.
     */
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

    /**
     * Note is an inner class, not static, so each instance is created through an enclosing entity,
     * as in entity.new Note(); the note stored here may still belong to a different entity.
     */
    public void setNote(Note note) {
        this.note = note;
    }

    public Note getNote() {
        return note;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCardcd() {
        return cardcd;
    }

    public void setCardcd(String cardcd) {
        this.cardcd = cardcd;
    }

    public String getCardexpire() {
        return cardexpire;
    }

    public void setCardexpire(String cardexpire) {
        this.cardexpire = cardexpire;
    }

    public String getIssuerbank() {
        return issuerbank;
    }

    public void setIssuerbank(String issuerbank) {
        this.issuerbank = issuerbank;
    }

    public String getAuthid() {
        return authid;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getChnluserid() {
        return chnluserid;
    }

    public void setChnluserid(String chnluserid) {
        this.chnluserid = chnluserid;
    }

    public String getChnltm() {
        return chnltm;
    }

    public void setChnltm(String chnltm) {
        this.chnltm = chnltm;
    }

    public String getRiskret() {
        return riskret;
    }

    public void setRiskret(String riskret) {
        this.riskret = riskret;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getIncardnm() {
        return incardnm;
    }

    public void setIncardnm(String incardnm) {
        this.incardnm = incardnm;
    }

    public String getOutcardnm() {
        return outcardnm;
    }

    public void setOutcardnm(String outcardnm) {
        this.outcardnm = outcardnm;
    }

    public String getCoupon_amt() {
        return coupon_amt;
    }

    public void setCoupon_amt(String coupon_amt) {
        this.coupon_amt = coupon_amt;
    }

    public String getOpuid() {
        return opuid;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public String getPrepay_amt() {
        return prepay_amt;
    }

    public void setPrepay_amt(String prepay_amt) {
        this.prepay_amt = prepay_amt;
    }

    /**
     * 内部Note类,解析数据之用
     */

    public class Note{
        /**
         * Fields are public with no accessors, so they are read and written directly; each starts
         * null.
         */
        public String openid;
        public String trade_type ;
        public String sub_is_subscribe;
        public String prepay_id;
        public String is_subscribe ;
        public String bank_type ;
        public String sub_openid;
        public String pay_time;
        public String transaction_id;
        public String orig_amt;
        public String discount;
        public String coupon_fee;
        public String coupon_amt;
        /**
         * These last three fields, cash_fee, limit_refund and trade_name, are left out of
         * Note.toString, so its output never shows them.
         */
        public String cash_fee;
        public String limit_refund;
        public String trade_name;


        /**
         * Prints the first thirteen fields in declaration order, each quoted; a null field prints
         * as 'null' inside quotes, which looks the same as the four-letter string.
         */
        @Override
        public String toString() {
            return "Note{" +
                    "openid='" + openid + '\'' +
                    ", trade_type='" + trade_type + '\'' +
                    ", sub_is_subscribe='" + sub_is_subscribe + '\'' +
                    ", prepay_id='" + prepay_id + '\'' +
                    ", is_subscribe='" + is_subscribe + '\'' +
                    ", bank_type='" + bank_type + '\'' +
                    ", sub_openid='" + sub_openid + '\'' +
                    ", pay_time='" + pay_time + '\'' +
                    ", transaction_id='" + transaction_id + '\'' +
                    ", orig_amt='" + orig_amt + '\'' +
                    ", discount='" + discount + '\'' +
                    ", coupon_fee='" + coupon_fee + '\'' +
                    ", coupon_amt='" + coupon_amt + '\'' +
                    '}';
        }

    }


    /**
     * Lists all thirty-seven fields, though not in declaration order: cardcd comes before
     * customer_id, and userid and prepay_amt come last. Text fields are wrapped in single quotes,
     * while lnglat and note are not, since they print through List.toString and Note.toString.
     */
    @Override
    public String toString() {
        // For example, with only syssn set to 123 and lnglat holding the two strings 1 and 2, the
        // output starts SwipeOrderEntity{mchntnm='null' and contains syssn='123' and lnglat=[1,
        // 2].
        return "SwipeOrderEntity{" +
                "mchntnm='" + mchntnm + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", resperr='" + resperr + '\'' +
                ", txdtm='" + txdtm + '\'' +
                ", usercd='" + usercd + '\'' +
                ", txamt='" + txamt + '\'' +
                ", busicd='" + busicd + '\'' +
                ", clisn='" + clisn + '\'' +
                ", respmsg='" + respmsg + '\'' +
                ", sysdtm='" + sysdtm + '\'' +
                ", syssn='" + syssn + '\'' +
                ", txcurrcd='" + txcurrcd + '\'' +
                ", respcd='" + respcd + '\'' +
                ", chnlid='" + chnlid + '\'' +
                ", code_url='" + code_url + '\'' +
                ", trackdata='" + trackdata + '\'' +
                ", prepay_id='" + prepay_id + '\'' +
                ", lnglat=" + lnglat +
                ", note=" + note +
                ", cardcd='" + cardcd + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", cardexpire='" + cardexpire + '\'' +
                ", issuerbank='" + issuerbank + '\'' +
                ", authid='" + authid + '\'' +
                ", cancel='" + cancel + '\'' +
                ", chnluserid='" + chnluserid + '\'' +
                ", contact='" + contact + '\'' +
                ", chnltm='" + chnltm + '\'' +
                ", riskret='" + riskret + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", incardnm='" + incardnm + '\'' +
                ", outcardnm='" + outcardnm + '\'' +
                ", coupon_amt='" + coupon_amt + '\'' +
                ", opuid='" + opuid + '\'' +
                ", userid='" + userid + '\'' +
                ", prepay_amt='" + prepay_amt + '\'' +
                '}';
    }
}
