/*
 * Configuration for one trade category, parsed by Gson, with @SerializedName mapping short JSON
 * keys such as pcode, picon and ptype to readable fields. getPayTypeStr joins the ptype codes into
 * one comma-separated string.
 */
package in.fenmevan.nearbymerchant.data.entity;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一类交易（支付方式）的配置：筛选用的图标和名称、交易列表中的图标（[0] 正常, [1] 已撤销）
 */
public class TradeConfigEntity {

    @SerializedName("choose_icon")
    private String chooseIcon;
    @SerializedName("choose_name")
    private String chooseName;
    private String user_type;
    @SerializedName("pcode")
    private String payTypeSum;
    @SerializedName("picon")
    private List<String> payIcon;
    @SerializedName("ptype")
    private List<String> payType;

    public String getChooseIcon() {
        return chooseIcon;
    }

    public String getChooseName() {
        return chooseName;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getPayTypeSum() {
        return payTypeSum;
    }

    public List<String> getPayIcon() {
        return payIcon;
    }

    public List<String> getPayType() {
        return payType;
    }

    /**
     * 本类交易的全部交易码，以逗号分隔
     */
    public String getPayTypeStr() {
        // A null ptype gives an empty string, an empty list also gives "", and e.g. ["a","b"]
        // gives "a,b".
        return payType == null ? "" : TextUtils.join(",", payType);
    }
}
