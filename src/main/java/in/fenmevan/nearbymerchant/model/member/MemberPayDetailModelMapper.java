/*
 * Builds the display model for a membership purchase screen from one of two sources. One is a
 * parcel passed between screens, whose prices are decimal strings; the other is a server choice
 * entity, whose amounts are unit prices converted through MoneyUtil. Both paths put money into the
 * same yuan placeholder string resource and show the expiry as yyyy.MM.dd. The entity path also
 * builds a ServiceGroupModel that lists every service of the chosen goods. The injected Context is
 * used for string resources and money conversion.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberPayDetailModelMapper {

    private Context mContext;

    @Inject
    public MemberPayDetailModelMapper(Context ctx) {
        mContext = ctx;
    }

    public MemberPayDetailModel transfer(MemberPayPcl pcl) {
        MemberPayDetailModel model = new MemberPayDetailModel();
        model.setGoodsName(pcl.getGoodsName());
        // The paid amount is the origin price minus the discount, computed on strings by MathUtil;
        // for example, origin "99" and discount "20" give "79".
        String actualMoney = MathUtil.subtract(pcl.getOriginPrice(), pcl.getCheapedMoney());
        model.setActualMoney(mContext.getString(R.string.common_placeholder_yuan, actualMoney));
        // The discount line is blank when the discount string is empty or exactly "0". A value
        // such as "0.00" does not equal "0", so it is still shown.
        if (!TextUtils.isEmpty(pcl.getCheapedMoney()) && !pcl.getCheapedMoney().equalsIgnoreCase("0")) {
            model.setCheapMoney(mContext.getString(R.string.common_placeholder_yuan, pcl.getCheapedMoney()));
        } else {
            model.setCheapMoney("");
        }
        model.setOriginMoney(mContext.getString(R.string.common_placeholder_yuan, pcl.getOriginPrice()));
        // Here the expiry arrives as a long timestamp, whereas the entity overload parses it from
        // a string.
        model.setExpireTime(DateUtil.longToStr(pcl.getMemberExpireTime(), "yyyy.MM.dd"));
        return model;
    }

    public MemberPayDetailModel transfer(MemberServiceChooseEntity entity) {
        MemberPayDetailModel model = new MemberPayDetailModel();
        // Goods info and its price are read without null checks, so the entity must carry both.
        MemberServiceChooseEntity.GoodsInfoEntity.PriceEntity price = entity.getGoods_info().getPrice();
        model.setGoodsName(price.getGoods_name());
        model.setGoodsCode(entity.getGoods_info().getCode());
        model.setPriceCode(price.getCode());
        // Both the actual and the origin amounts are unit prices, converted by MoneyUtil before
        // they are placed in the yuan string.
        model.setActualMoney(mContext.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(entity.getTxamt(), mContext)));
        model.setOriginMoney(mContext.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(price.getAmt(), mContext)));
        // Unlike the parcel overload, this discount is not wrapped in the yuan string. When it is
        // zero, cheapMoney is left unset instead of being set to "".
        if (entity.getPromo_amt() != 0) {
            model.setCheapMoney(MoneyUtil.convertFromUnitPrice(entity.getPromo_amt(), mContext));
        }
        // The server expiry in "yyyy-MM-dd HH:mm:ss" is parsed to a long and then reformatted as
        // yyyy.MM.dd.
        long expireTime = DateUtil.strToLong(entity.getExpire_time(), "yyyy-MM-dd HH:mm:ss");
        model.setExpireTime(DateUtil.longToStr(expireTime, "yyyy.MM.dd"));
        model.setServiceIconUrl(entity.getGoods_info().getLogo_url());
        List<MemberServiceChooseEntity.GoodsInfoEntity.ServicesEntity> services = entity.getGoods_info().getServices();
        ServiceGroupModel serviceGroupModel = new ServiceGroupModel();
        serviceGroupModel.setColor(entity.getGoods_info().getColor());
        serviceGroupModel.setName(entity.getGoods_info().getPg_name());
        List<MchtServiceModel> list = new ArrayList<>();
        // Each service entry becomes one MchtServiceModel, in server order. The services list must
        // not be null.
        for (int i = 0; i < services.size(); i++) {
            MemberServiceChooseEntity.GoodsInfoEntity.ServicesEntity servicesEntity = services.get(i);
            MchtServiceModel powerModel = new MchtServiceModel();
            powerModel.setIcon(servicesEntity.getIcon_url());
            powerModel.setName(servicesEntity.getTitle());
            powerModel.setClickUrl(servicesEntity.getInfo_url());
            list.add(powerModel);
        }
        serviceGroupModel.setServices(list);
        model.setServiceGroupModel(serviceGroupModel);
        return model;
    }
}
