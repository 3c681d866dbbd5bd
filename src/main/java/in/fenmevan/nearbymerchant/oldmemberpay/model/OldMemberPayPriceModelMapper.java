/*
 * Converts the server response for buyable membership goods into the model behind the purchase
 * screen, or returns a fixed sample via mock. Only the first goods entry is read. From it come the
 * name, code and description, each price tier as an OldMemberPayPriceModel, and each service as a
 * title and description pair. Empty goods or missing nested data come out as NearNetWorkException
 * carrying the retry message.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class OldMemberPayPriceModelMapper {

    private Context context;

    @Inject
    public OldMemberPayPriceModelMapper(Context context) {
        this.context = context;
    }

    public OldMemberPayModel transfer(OldMemberPayEntity entity) {
        OldMemberPayModel model = new OldMemberPayModel();
        List<OldMemberPayEntity.GoodsEntity> goods = entity.getGoods();
        // An empty goods list cannot yield a model, so it is reported with the same retry message
        // as malformed data.
        if (goods.size() <= 0) {
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }
        // A NullPointerException from absent nested fields, such as a missing price list or
        // validity object, is logged and rethrown as the retry error.
        try {
            //只处理第一组商品数据
            OldMemberPayEntity.GoodsEntity goodsEntity = goods.get(0);
            model.setDescription(goodsEntity.getDesc());
            model.setGoodsName(goodsEntity.getName());
            model.setGoodsCode(goodsEntity.getCode());

            List<OldMemberPayPriceModel> memberPayPriceModelList = new ArrayList<>();
            List<OldMemberPayEntity.GoodsEntity.PriceEntity> priceEntityList = goodsEntity.getPrice();
            for (int i = 0; i < priceEntityList.size(); i++) {
                OldMemberPayPriceModel priceModel = new OldMemberPayPriceModel();
                OldMemberPayEntity.GoodsEntity.PriceEntity priceEntity = priceEntityList.get(i);
                priceModel.setPriceLevelCode(priceEntity.getCode());
                priceModel.setGoodsName(priceEntity.getGoods_name());
                priceModel.setDescription(priceEntity.getDesc());
                priceModel.setNote(priceEntity.getNote());
                // MoneyUtil converts the amount from its unit form. The bare value is kept for
                // calculations, and a copy with the yuan suffix is kept for display.
                String originPrice = MoneyUtil.convertFromUnitPrice(priceEntity.getAmt(), context);
                priceModel.setOriginPrice(originPrice);
                priceModel.setOriginPriceText(originPrice + context.getString(R.string.common_yuan));
                // Validity is split into a count and a unit, both read from the same alidity
                // object.
                priceModel.setPurchaseTimeCount(priceEntity.getAlidity().getKey());
                priceModel.setPurchaseTimeUnit(priceEntity.getAlidity().getUnit());
                memberPayPriceModelList.add(priceModel);
            }
            model.setPriceModelList(memberPayPriceModelList);

            List<OldMemberPayModel.DescriptionModel> descriptionModels = new ArrayList<>();
            List<OldMemberPayEntity.GoodsEntity.ServicesEntity> servicesEntities =
                    goodsEntity.getServices();
            // Services keep their server order in the description list.
            for (int i = 0; i < servicesEntities.size(); i++) {
                OldMemberPayModel.DescriptionModel descriptionModel =
                        new OldMemberPayModel.DescriptionModel();
                descriptionModel.setDescription(servicesEntities.get(i).getDesc());
                descriptionModel.setTitle(servicesEntities.get(i).getTitle());
                descriptionModels.add(descriptionModel);
            }
            model.setDescriptionModelList(descriptionModels);
        } catch (NullPointerException e) {
            NearLogger.log(e);
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }
        return model;
    }

    /**
     * Returns a hard-coded model without network data: one description and two price tiers.
     */
    public OldMemberPayModel mock() {
        OldMemberPayModel model = new OldMemberPayModel();
        model.setDescription("3元");

        LinkedList<OldMemberPayPriceModel> memberPayPriceModels = new LinkedList<>();
        OldMemberPayPriceModel priceModel = new OldMemberPayPriceModel();
        priceModel.setGoodsName("12月示例尊享");
        priceModel.setDescription("每月75元");
        priceModel.setOriginPrice("900");
        priceModel.setOriginPriceText("900元");
        priceModel.setNote("建议");

        // The same priceModel instance is added twice, so both list entries are one object and a
        // change to one shows in the other.
        for (int i = 0; i < 2; i++) {
            memberPayPriceModels.add(priceModel);
        }

        model.setPriceModelList(memberPayPriceModels);
        return model;
    }
}
