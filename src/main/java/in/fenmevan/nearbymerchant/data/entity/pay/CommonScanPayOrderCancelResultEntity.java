/*
 * Result of cancelling a scan-pay order. The fields listed in the sample are stored as private
 * Strings, with lnglat as a list. Apart from the three BasePayEntity methods, only syssn has a
 * public accessor, and there are no setters, so the other fields can be filled or read only by
 * reflection.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class CommonScanPayOrderCancelResultEntity implements BasePayEntity {


    /**
     * timestamp : 20161013174121
     * sysdtm : 20161013174126
     * respmsg : 处理成功
     * trackdata :
     * respcd : 0000
     * busicd : 1004
     * resperr :
     * userid :
     * txdtm : 20161013174121
     * appid :
     * clisn : f000000003si
     * txcurrcd : CNY
     * syssn : 101000000000000844
     * usercd :
     * mchntnm :
     * txamt : 1
     * lnglat : []
     */

    private String timestamp;
    private String sysdtm;
    private String respmsg;
    private String trackdata;
    private String respcd;
    private String busicd;
    private String resperr;
    private String userid;
    private String txdtm;
    private String appid;
    private String clisn;
    private String txcurrcd;
    private String syssn;
    private String usercd;
    private String mchntnm;
    private String txamt;
    private List<String> lnglat;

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

    public String getSyssn() {
        // Returns syssn, which is null unless something has set it by reflection.
        return syssn;
    }
}
