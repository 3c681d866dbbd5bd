/*
 * Read-only result of a payment order query, exposing the response fields through the
 * BasePayEntity getters.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

/**
 * 支付订单查询结果
 */
public class OrderQueryEntity implements BasePayEntity {

    private String respcd;
    private String respmsg;
    private String resperr;
    private String syssn;
    /**
     * A String, not a number, so callers must parse it before any arithmetic.
     */
    private String txamt;
    private String sysdtm;

    public String getSyssn() {
        return syssn;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getSysdtm() {
        return sysdtm;
    }

    @Override
    public String getRespondCode() {
        // Returns respcd as received, without interpreting it.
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
