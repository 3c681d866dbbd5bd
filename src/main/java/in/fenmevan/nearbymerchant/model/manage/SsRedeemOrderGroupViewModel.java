/*
 * Holds one day's summary header in the redeem records list: a header id, a date string, and
 * preformatted count and amount texts. Getters carry the list's names while setters carry the
 * field names; for example, getRedeemTotalMoney reads what setTotalAmountText wrote.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.text.Spanned;

/**
 * 特卖核销记录中一天的汇总（列表的分组头）
 */
public class SsRedeemOrderGroupViewModel {

    /**
     * 分组 id，同一天的订单相同
     */
    private long id;
    private String date;
    private Spanned totalCountText;
    private Spanned totalAmountText;

    /**
     * Reads the field set through setId.
     */
    public long getHeaderId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRedeemDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Spanned getRedeemTotalCount() {
        return totalCountText;
    }

    public void setTotalCountText(Spanned totalCountText) {
        this.totalCountText = totalCountText;
    }

    public Spanned getRedeemTotalMoney() {
        return totalAmountText;
    }

    public void setTotalAmountText(Spanned totalAmountText) {
        this.totalAmountText = totalAmountText;
    }
}
