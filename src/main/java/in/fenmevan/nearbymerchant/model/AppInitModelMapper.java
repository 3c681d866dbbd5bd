/*
 * Converts the app-init entity into an AppInitModel and saves two values to preferences: the
 * client-server clock offset and the signup link. The clock offset and the start page each have
 * their own catch, so a failure in one leaves that part unset without stopping the rest. The
 * update info and signup steps have no catch.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Transform {@link AppInitEntity} to {@link AppInitModel}.
 */
public class AppInitModelMapper {

    private Context context;
    private SpManager spManager;

    @Inject
    AppInitModelMapper(Context context) {
        this.context = context;
        spManager = new SpManager(this.context);
    }

    public AppInitModel transfer(AppInitEntity entity) {
        AppInitModel model = new AppInitModel();
        try {
            // 客户端与服务器时间差
            long timeDiff = System.currentTimeMillis() - entity.getBase().getMs_timestamp();
            Timber.d("the time differ with server is %s ms", timeDiff);
            // Offsets outside the int range are reset to 0 before being saved and passed to
            // NearStatistic.
            if (timeDiff < Integer.MIN_VALUE || timeDiff > Integer.MAX_VALUE) {
                timeDiff = 0L;
            }
            spManager.save("time_differ_with_server", timeDiff);
            NearStatistic.setTimeDiff(context, timeDiff);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String startPageJson = entity.getExtra().getStart_page();
            if (!TextUtils.isEmpty(startPageJson)) {
                JSONObject jsonObject = new JSONObject(startPageJson);
                model.setStartPageUrl(jsonObject.optString("img_url"));
                // A missing time key gives "" from optString, so parseInt throws. The catch
                // absorbs it after the image URL has already been set.
                model.setStartPageDelayTime(Integer.parseInt(jsonObject.optString("time")));
                if (jsonObject.has("click_url")) {
                    model.setClickUrl(jsonObject.optString("click_url"));
                }
                if(jsonObject.has("show_skipBtn")) {
                    // Applied only when the key exists; otherwise the model's default of true
                    // stays.
                    model.setShowSkipButton(jsonObject.optBoolean("show_skipBtn", true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppInitEntity.AndroidUpdate androidUpdate = entity.getUpdate_info();
        if (androidUpdate != null) {
            model.setUpdateInfo(UpdateInfoModel.clone(androidUpdate));
        }

        String signupLink = entity.getExtra().getSignup_link();
        // 保存 signup_link 到本地
        if (signupLink == null) {
            signupLink = "";
        }
        spManager.save("signup_control", signupLink);

        return model;
    }
}
