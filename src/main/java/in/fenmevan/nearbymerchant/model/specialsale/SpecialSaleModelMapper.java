/*
 * Converts a SpecialSaleEntity from the data layer into a new SpecialSaleModel for display. Most
 * fields copy straight across. The two prices pass through MoneyUtil with the injected Context,
 * the quantity becomes a string, and a null avatar list becomes an empty one. The close flag is
 * set only when the entity status equals the under-way code.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Transform {@link SpecialSaleEntity} into {@link SpecialSaleModel}
 */
public class SpecialSaleModelMapper {

    /**
     * 进行中的活动状态
     */
    private static final int STATUS_UNDER_WAY = 1;

    /**
     * Used only to pass to MoneyUtil when converting the two prices.
     */
    private Context context;

    @Inject
    public SpecialSaleModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new model; a null entity throws NullPointerException at the first
     * getter.
     */
    public SpecialSaleModel mapper(SpecialSaleEntity entity) {
        SpecialSaleModel model = new SpecialSaleModel();
        model.setId(entity.getId());
        model.setGoods_title(entity.getGoods_title());
        model.setAct_desc(entity.getAct_desc());
        model.setGoods_image(entity.getGoods_image());
        model.setOrigin_price(MoneyUtil.convertFromUnitPrice(entity.getOrigin_price(), context));
        model.setDiscount_price(MoneyUtil.convertFromUnitPrice(entity.getDiscount_price(), context));
        model.setQuantity(String.valueOf(entity.getQuantity()));
        model.setStart_time(entity.getStart_time());
        model.setEnd_time(entity.getEnd_time());
        model.setRedeem_start_time(entity.getRedeem_start_time());
        model.setRedeem_end_time(entity.getRedeem_end_time());
        model.setServer_time(entity.getServer_time());
        model.setBuyCount(entity.getBuy_count());
        // Replaces a null list with an empty ArrayList so readers of the model can iterate without
        // a null check.
        model.setBuyerAvatars(entity.getBuyer_avatars() == null ? new ArrayList<>() : entity.getBuyer_avatars());
        model.setShopName(entity.getShop_name());
        model.setShopAddress(entity.getShop_address());
        model.setShopImageUrl(entity.getShop_image_url());
        model.setShopPhone(entity.getShop_phone());
        // Any status other than 1 leaves couldClose false, e.g. status 1 gives true and status 2
        // gives false.
        model.setCouldClose(entity.getStatus() == STATUS_UNDER_WAY);
        return model;
    }
}
