/*
 * Converts shop entities from the data layer into ShopModel objects, either one at a time or as a
 * list that keeps the input order.
 */
package in.fenmevan.nearbymerchant.model.shopmanager;

import android.net.Uri;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform {@link ShopEntity} into {@link ShopModel}
 */
public class ShopModelMapper {

    @Inject
    public ShopModelMapper() {
    }

    /**
     * A null input list gives an empty list, never null.
     */
    public List<ShopModel> map(List<ShopEntity> shopEntities) {
        List<ShopModel> models = new ArrayList<>();
        if (shopEntities == null) {
            return models;
        }
        for (ShopEntity entity : shopEntities) {
            models.add(map(entity));
        }
        return models;
    }

    public ShopModel map(ShopEntity entity) {
        ShopModel model = new ShopModel();
        model.setShopId(entity.getShopid());
        model.setShopName(entity.getShopname());
        // Empty or null logos become an empty Uri rather than null, because Uri.parse needs a
        // non-null string.
        model.setShopLogoUri(Uri.parse(TextUtils.isEmpty(entity.getLogo()) ? "" : entity.getLogo()));
        model.setShopAccount(entity.getLogin_account());
        // An empty or missing audit flag falls back to ShopEntity.AUDIT_STATUS_UNKNOWN, so callers
        // see the unknown status instead of an empty string.
        model.setAuditStatus(TextUtils.isEmpty(entity.getAudit_flag()) ? ShopEntity.AUDIT_STATUS_UNKNOWN : entity.getAudit_flag());
        model.setAuditStatusDesc(entity.getAudit_str());
        model.setErrorReason(entity.getAudit_fail_reason());
        model.setRegisterTime(entity.getRegister_time());
        model.setShopMobile(entity.getTelephone());
        model.setShopAddress(entity.getAddress());
        model.setPayee(entity.getPayee());
        model.setBankAccount(entity.getBank_account());
        model.setBankName(entity.getBranch_bank_name());
        model.setQrcode(entity.getQrcode());
        return model;
    }
}
