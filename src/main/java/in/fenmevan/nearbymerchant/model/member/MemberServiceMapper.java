/*
 * Turns the member-service response into the model for the membership page. That model holds the
 * current plan code, title, icon, expiry date and shop name, plus one ServiceGroupModel per
 * upgradable goods item with its services. The shop name comes from the UserCache singleton, not
 * from the entity, and reaching that cache is the only use of the Context.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberServiceMapper {

    private Context mContext;
    private static int count = 0;

    @Inject
    public MemberServiceMapper(Context ctx) {
        mContext = ctx;
    }

    public MemberServiceModel transfer(MemberServiceEntity entity) {
        MemberServiceModel memberServiceModel = new MemberServiceModel();
        //设置当前用户使用的是哪个版本
        String type = entity.getPayinfo().getCode();
        // The raw plan code is stored as the current status. The renew layout flag is set only for
        // three codes: "card" hides it, "v1" and "v2" show it, and any other code leaves the
        // model's default.
        memberServiceModel.setCurrentStatus(type);
        if (TextUtils.equals("card", type)) {
            memberServiceModel.setShowRenewLayout(false);
        } else if (TextUtils.equals("v1", type)) {
            memberServiceModel.setShowRenewLayout(true);
        } else if (TextUtils.equals("v2", type)) {
            memberServiceModel.setShowRenewLayout(true);
        }
        //设置当前会员版本标题
        memberServiceModel.setCurrentServiceTitle(entity.getPayinfo().getName());
        memberServiceModel.setCurrentServiceIconUrl(entity.getPayinfo().getLogo_url());
        String validTime = entity.getPayinfo().getExpire_time();
        // The expiry is reformatted from "yyyy-MM-dd HH:mm:ss" to yyyy.MM.dd only when it is
        // present. If it is empty or null, validTime stays unset.
        if (!TextUtils.isEmpty(validTime)) {
            memberServiceModel.setValidTime(DateUtil.transferFormat(validTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
        }

        memberServiceModel.setShopName(UserCache.getInstance(mContext).getShopName());

        //设置各个版本的权益
        List<ServiceGroupModel> list = new ArrayList<>();
        // Each up_goods entry yields one group, kept in server order. up_goods must not be null.
        for (int i = 0; i < entity.getUp_goods().size(); i++) {
            ServiceGroupModel serviceGroupModel = new ServiceGroupModel();
            // The cast is needed because getUp_goods returns elements typed more loosely than
            // UpGoodsEntity.
            MemberServiceEntity.UpGoodsEntity upGoodsEntity = (MemberServiceEntity.UpGoodsEntity) entity.getUp_goods().get(i);
            serviceGroupModel.setColor(upGoodsEntity.getColor());
            // The group id is the logo URL, so groups that share a logo also share an id.
            serviceGroupModel.setId(upGoodsEntity.getLogo_url());
            serviceGroupModel.setName(upGoodsEntity.getPg_name());
            List<MchtServiceModel> serviceModelList = new ArrayList<>();
            List<MemberServiceEntity.UpGoodsEntity.ServicesEntity> services = upGoodsEntity.getServices();
            for (int j = 0; j < services.size(); j++) {
                MchtServiceModel powerModel = new MchtServiceModel();
                MemberServiceEntity.UpGoodsEntity.ServicesEntity servicesEntity = services.get(j);
                powerModel.setName(servicesEntity.getTitle());
                // The service title serves as both name and id, so two services with the same
                // title in one group get identical ids.
                powerModel.setId(servicesEntity.getTitle());
                powerModel.setClickUrl(servicesEntity.getInfo_url());
                powerModel.setIcon(servicesEntity.getIcon_url());
                serviceModelList.add(powerModel);
            }
            serviceGroupModel.setServices(serviceModelList);
            list.add(serviceGroupModel);
        }
        memberServiceModel.setServices(list);
        return memberServiceModel;
    }

}
