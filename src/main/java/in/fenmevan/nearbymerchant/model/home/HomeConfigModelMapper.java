/*
 * Builds the home screen configuration model from the service config-and-state entity. Service
 * groups are passed to ServiceGroupModelMapper. The merchant audit state and title are saved in
 * SpManager as a side effect, under keys suffixed with the current user id. Any failure is printed
 * and rethrown as ParseDomainDataException.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.home.HomeMemberPayStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import javax.inject.Inject;

public class HomeConfigModelMapper {

    private SpManager spManager;
    private Context context;
    private ServiceGroupModelMapper serviceGroupModelMapper;

    @Inject
    public HomeConfigModelMapper(Context context, SpManager spManager, ServiceGroupModelMapper serviceGroupModelMapper) {
        this.spManager = spManager;
        this.context = context;
        this.serviceGroupModelMapper = serviceGroupModelMapper;
    }

    public HomeConfigModel map(UserMainServiceConfigAndStateEntity userMainServiceConfigAndStateEntity) {
        HomeConfigModel model = null;
        try {
            model = new HomeConfigModel();
            model.setHomeService(serviceGroupModelMapper.mapServices(userMainServiceConfigAndStateEntity.getServices()));
            // Only 1 and 0 set the balance flag; any other value leaves the model's default.
            if (userMainServiceConfigAndStateEntity.getBalance_enable() == 1) {
                model.setBalanceEnable(true);
            } else if (userMainServiceConfigAndStateEntity.getBalance_enable() == 0) {
                model.setBalanceEnable(false);
            }
            //商户审核信息
            String userId = UserCache.getInstance(context).getUserId();
            // Appending the user id keeps each account's audit values under separate keys.
            spManager.save("int_audit_state" + userId, userMainServiceConfigAndStateEntity.getAudit_state());
            spManager.save("string_audit_title" + userId, userMainServiceConfigAndStateEntity.getAudit_title());

            model.setAuditUpdate(userMainServiceConfigAndStateEntity.getAudit_update() == 1);

            HomeMemberPayStatusEntity temp = userMainServiceConfigAndStateEntity.getMchnt_info();
            // With overdue 1 and status 1 or 2 the pay status is 1 with the note. Otherwise status
            // 0 or 1 gives 3 and status 2 gives 2, so overdue 0 with status 2 gives 2. Any other
            // status, or a missing mchnt_info, leaves the status unset.
            if (temp != null) {
                int status = temp.getStatus();
                if (temp.getOverdue() == 1 && (status == 1 || status == 2)) {
                    model.setMemberPayStatus(1);
                    model.setMemberPayNote(temp.getNote());
                } else if ((status == 0 || status == 1)) {
                    model.setMemberPayStatus(3);
                } else if ((status == 2)) {
                    model.setMemberPayStatus(2);
                }
            }

            // Only 1 sets the flag; any other value clears it.
            if(userMainServiceConfigAndStateEntity.getIs_qfgroup() == 1){
                model.setQfGroup(true);
            }else{
                model.setQfGroup(false);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            throw new ParseDomainDataException(context);
        }

        return model;
    }
}
