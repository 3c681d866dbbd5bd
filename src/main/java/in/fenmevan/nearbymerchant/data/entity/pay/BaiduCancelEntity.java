/*
 * Cancel response with a smaller field set: no amount, currency or lnglat. It has only the
 * merchant name, two timestamps, a user code, a serial number, and the response code, message and
 * error. It needs no imports, because every field is a plain String.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class BaiduCancelEntity implements BasePayEntity {
    /**
     * mchntnm :
     * resperr :
     * timestamp : 20150813152049
     * sysdtm : 20150813152049
     * usercd : 1234567
     * respmsg : 交易成功
     * syssn : 101000000000001033
     * respcd : 0000
     */

    private String mchntnm;
    private String resperr;
    /**
     * timestamp and sysdtm hold the same value in the sample, but they are set independently.
     */
    private String timestamp;
    private String sysdtm;
    private String usercd;
    private String respmsg;
    private String syssn;
    private String respcd;

    @Override
    public String getRespondCode() {
        // Returns respcd, the same field that getRespcd gives.
        return respcd;
    }

    @Override
    public String getRespondMsg() {
        return respmsg;
    }

    @Override
    public String getRespondError() {
        // Returns resperr. It is null when the source leaves it out, because the field has no
        // initial value.
        return resperr;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTimestamp() {
        return timestamp;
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

    public String getRespcd() {
        return respcd;
    }
}
