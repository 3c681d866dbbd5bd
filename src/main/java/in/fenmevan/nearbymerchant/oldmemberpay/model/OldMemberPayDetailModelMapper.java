/*
 * Turns the parcelled purchase data into the display model for the payment detail screen. Amounts
 * are formatted with the yuan placeholder string and the expiry as a yyyy.MM.dd date.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;

import javax.inject.Inject;

public class OldMemberPayDetailModelMapper {

    private Context context;

    @Inject
    public OldMemberPayDetailModelMapper(Context context) {
        this.context = context;
    }

    public OldMemberPayDetailModel transfer(OldMemberPayPcl pcl) {
        OldMemberPayDetailModel model = new OldMemberPayDetailModel();
        model.setGoodsName(pcl.getGoodsName());
        // The payable amount is the original price minus the discount, both kept as strings and
        // combined by MathUtil.subtract.
        String actualMoney = MathUtil.subtract(pcl.getOriginPrice(), pcl.getCheapedMoney());
        model.setActualMoney(context.getString(R.string.common_placeholder_yuan,actualMoney));
        // The discount line is left blank when the discount is empty or exactly "0". Any other
        // text, including "0.00", is shown with the yuan placeholder.
        if (!TextUtils.isEmpty(pcl.getCheapedMoney()) &&
                !pcl.getCheapedMoney().equalsIgnoreCase("0")) {
            model.setCheapMoney(context.getString(R.string.common_placeholder_yuan,
                    pcl.getCheapedMoney()));
        } else {
            model.setCheapMoney("");
        }
        model.setOriginMoney(context.getString(R.string.common_placeholder_yuan,
                pcl.getOriginPrice()));
        model.setExpireTime(DateUtil.longToStr(pcl.getMemberExpireTime(), "yyyy.MM.dd"));
        return model;
    }
}
