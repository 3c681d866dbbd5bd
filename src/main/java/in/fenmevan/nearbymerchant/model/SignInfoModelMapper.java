/*
 * Maps two server entities to view models. A sign info entity becomes a list of name, rate and Uri
 * models, one per ratio, in source order. An audit info entity becomes one audit model whose
 * hasInfo flag records whether the nested audit block was present. Both methods return null for a
 * null input.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignInfoModelMapper {
    private Context context;

    @Inject
    SignInfoModelMapper(Context context) {
        this.context = context;
    }

    public List<SignInfoModel> transfer(SignInfoEntity signInfoEntity) {
        if (signInfoEntity == null) {
            return null;
        }
        List<SignInfoModel> result = new ArrayList<>();
        // getRatios is iterated directly, so a null ratios list throws, while an empty one gives
        // an empty list.
        for (SignInfoEntity.RatiosBean data : signInfoEntity.getRatios()) {
            SignInfoModel model = new SignInfoModel();
            model.setName(data.getName());
            model.setRate(data.getRatio());
            model.setUrl(Uri.parse(data.getUrl()));
            result.add(model);
        }
        return result;
    }

    public AuditInfoModel transfer(AuditInfoEntity auditInfoEntity) {
        if (auditInfoEntity == null) {
            return null;
        }
        AuditInfoModel model = new AuditInfoModel();
        model.setAmtPerWXPay(auditInfoEntity.getAmt_per_wxpay());
        final AuditInfoEntity.AuditInfoBean auditInfo = auditInfoEntity.getAudit_info();
        // Without the nested block, only the per-payment amount and hasInfo false are set, and the
        // other audit fields keep their defaults.
        if (auditInfo != null) {
            model.setInfo(auditInfo.getInfo());
            model.setState(auditInfo.getState());
            model.setAuditState(auditInfo.getTitle());
            model.setTitle(auditInfo.getTitle());
            model.setMemo(auditInfo.getMemo());
            model.setHasInfo(true);
        } else {
            model.setHasInfo(false);
        }
        return model;
    }

}
