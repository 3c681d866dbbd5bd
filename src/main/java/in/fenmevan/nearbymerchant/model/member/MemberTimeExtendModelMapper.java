/*
 * Maps an account pay-state entity to a membership time model. Its payStatus is a string code from
 * "1" to "5", chosen from the entity status and from whether the expiry is later than the
 * server-supplied "now". A null entity raises NearNetWorkException with a retry message.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;

import javax.inject.Inject;

public class MemberTimeExtendModelMapper {

    private Context mContext;

    @Inject
    public MemberTimeExtendModelMapper(Context ctx) {
        mContext = ctx;
    }

    public MemberTimeExtendModel transfer(AccountPayStateEntity entity) {
        MemberTimeExtendModel model = new MemberTimeExtendModel();
        if (entity == null) {
            throw new NearNetWorkException(mContext.getString(R.string.data_error_please_retry));
        }
        model.setGoodsName(entity.getGoods_name());
        String now = entity.getNow();
        String expireTime = entity.getExpire_time();
        // An empty or null expiry gives status "1", whatever the entity status is.
        if (!TextUtils.isEmpty(expireTime)) {
            if (1 == entity.getStatus()) {
                // The comparison uses the server's now, not the device clock. Only a positive
                // result counts as still valid, so an expiry equal to now is treated as expired.
                if (DateUtil.compareTime(expireTime, now, "yyyy-MM-dd HH:mm:ss") > 0) {
                    //已付款
                    model.setPayStatus("2");
                } else {
                    //已过期
                    model.setPayStatus("3");
                }
            } else if (2 == entity.getStatus()) {
                if (DateUtil.compareTime(expireTime, now, "yyyy-MM-dd HH:mm:ss") > 0) {
                    //试用中
                    model.setPayStatus("4");
                } else {
                    //已过期
                    model.setPayStatus("5");
                }
            } else {
                // Any status other than 1 or 2 gives "1" and returns early, so no expiry date is
                // set even when one was supplied.
                model.setPayStatus("1");
                return model;
            }
            // Reached only for status 1 or 2. The raw expiry string is reformatted to yyyy.MM.dd.
            model.setExpireTime(DateUtil.transferFormat(entity.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
        } else {
            model.setPayStatus("1");
        }
        return model;
    }
}
