/*
 * Converts server service modules into service groups, and each service into an MchtServiceModel.
 * A service gets a recommendation badge unless its recommend id is among the ids stored under
 * cache_mcht_service_tip_ids. map walks the modules in order and calls mapServices for each one,
 * so the stored ids are read once per module. The injected Context is used only to reach SpManager
 * for that stored string.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform {@link MerchantServiceEntity} / {@link MerchantServiceModuleEntity} into
 * {@link MchtServiceModel} / {@link ServiceGroupModel}
 */
public class ServiceGroupModelMapper {

    private Context context;

    @Inject
    public ServiceGroupModelMapper(Context context) {
        this.context = context;
    }

    public List<ServiceGroupModel> map(List<MerchantServiceModuleEntity> modules) {
        // Null input yields an empty list; otherwise module order is kept one to one.
        List<ServiceGroupModel> groups = new ArrayList<>();
        if (modules == null) {
            return groups;
        }
        for (MerchantServiceModuleEntity module : modules) {
            ServiceGroupModel group = new ServiceGroupModel();
            group.setId(module.getModulecode());
            group.setName(module.getModulename());
            group.setColor(module.getColor());
            group.setServices(mapServices(module.getServices()));
            groups.add(group);
        }
        return groups;
    }

    /**
     * 有推荐 id 且用户还没点开过（见 MchtServiceTipCache）的服务显示推荐角标
     */
    public List<MchtServiceModel> mapServices(List<MerchantServiceEntity> entities) {
        List<MchtServiceModel> services = new ArrayList<>();
        if (entities == null) {
            return services;
        }
        // An empty stored string splits to no ids, so every service with a recommend id shows its
        // badge. Example: stored "a1,b2" gives [a1, b2]; a service with recommend id b2 gets no
        // badge, while one with c3 gets one.
        List<String> openedTipIds = Arrays.asList(TextUtils.split(
                SpManager.getInstance(context).getString("cache_mcht_service_tip_ids", ""), ","));
        for (MerchantServiceEntity entity : entities) {
            MchtServiceModel model = new MchtServiceModel();
            model.setId(entity.getId());
            model.setName(entity.getName());
            model.setIcon(entity.getIcon());
            model.setClickUrl(entity.getLink());
            model.setRecommendId(entity.getRecommend_id());
            model.setRecommendText(entity.getRecommend_title());
            // A null or empty recommend id never shows a badge, whatever is stored.
            model.setHasRecommendView(!TextUtils.isEmpty(entity.getRecommend_id())
                    && !openedTipIds.contains(entity.getRecommend_id()));
            services.add(model);
        }
        return services;
    }
}
