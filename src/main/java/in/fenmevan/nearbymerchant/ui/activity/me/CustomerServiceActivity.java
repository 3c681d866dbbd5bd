/*
 * Opens a Sobot customer-service chat and then closes itself, so this activity never shows a page
 * of its own. The intent factories put a union id and an optional skill-set id into extras.
 * onCreate reads the Sobot app key from manifest meta-data and resets the unread counters. It then
 * fills a Sobot Information object from the cached user profile and from those extras, starts the
 * chat and finishes.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.receiver.RobotMsgReceiver;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CustomerServiceActivity extends BaseActivity {
    /**
     * Extra keys shared by the factories and onCreate; both sides must use the same keys.
     */
    public static final String ARG_SKILL_SET_ID = "arg_skill_set_id";
    public static final String ARG_UNION_ID = "arg_union_id";

    public static Intent getCallingIntent(Context context) {
        // Joins the user id and the operator id with no separator, so user "123" and operator "7"
        // give "1237". onCreate uses the same value when no union id arrives.
        UserCache userCache = UserCache.getInstance(context);
        String uid = userCache.getUserId() + userCache.getOpId();
        return getCallingIntent(context, uid);
    }

    public static Intent getCallingIntent(Context context, String uid) {
        // An empty skill id means no skill set, because onCreate calls setSkillSetId only for
        // non-empty values.
        return getCallingIntent(context, uid, "");
    }

    public static Intent getCallingIntent(@NonNull Context context,
                                          @NonNull String uid,
                                          @NonNull String skillId) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra(ARG_UNION_ID, uid);
        intent.putExtra(ARG_SKILL_SET_ID, skillId);
        return intent;
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // No fragment is supplied; the activity only hands off to the chat.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or empty SOBOT_APP_KEY meta-data value ends the activity here. The unread
        // count is then not reset and the chat is not started.
        String sobotAppKey = ApkUtil.getMetaValue(this, "SOBOT_APP_KEY");
        if (TextUtils.isEmpty(sobotAppKey)) {
            Timber.e("the 'SOBOT_APP_KEY' is empty, check it in the 'presentation' file.");
            finishActivity();
            return;
        }

        // Opening the chat counts as reading every message: receivers are told of zero unread, and
        // the stored unread count is set to 0.
        RobotMsgReceiver.sendZoreMsgNotify();

        SpManager.getInstance(this).save("unread_customer_service_count", 0);
        UserCache userCache = UserCache.getInstance(this);
        String userId = userCache.getUserId();
        String opId = userCache.getOpId();

        Information info = new Information();
        info.setAppkey(sobotAppKey);
        info.setTel(userCache.getMobile());
        info.setUname(userCache.getShopName());
        // The remark holds a call-center link with the merchant's user id as its query value.
        info.setRemark("https://callcenter.merchant.example/callcenter/?merchant=" + userId);

        UserLoginEntity.ShopInfoEntity shopInfo = userCache.getShopInfo();

        info.setArtificialIntelligence(false);
        // Masks off the alpha byte and prints the remaining RGB as six upper-case hex digits, so
        // 0xFF1A2B3C becomes "#1A2B3C" for the chat theme.
        info.setColor(String.format("#%06X", 0xFFFFFF & ResourceUtil.getColor(getResources(), R.color.primary)));
        info.setUseVoice(true);
        info.setShowSatisfaction(false);

        // The address stays empty when no shop info is cached. Otherwise province, city and street
        // are joined with no separators.
        String address = "";

        if (shopInfo != null) {
            address = shopInfo.getProvince() + shopInfo.getCity() + shopInfo.getAddress();
        }

        // Sends the address and the operator id as two custom fields alongside the chat.
        Map<String, String> map = new HashMap<>();
        map.put("customField1", address);
        map.put("customField2", opId);
        info.setCustomerFields(map);

        Intent arguments = getIntent();
        // The skill set and the uid are applied only when an intent exists. An empty union id
        // falls back to userId + opId.
        if (arguments != null) {
            String skillId = arguments.getStringExtra(ARG_SKILL_SET_ID);
            if (!TextUtils.isEmpty(skillId)) {
                info.setSkillSetId(skillId);
            }
            String unionId = arguments.getStringExtra(ARG_UNION_ID);
            info.setUid(TextUtils.isEmpty(unionId) ? userId + opId : unionId);
        }

        // These Sobot settings are made on the application context before startSobotChat, so they
        // are in place when the chat opens.
        SobotApi.setNotificationFlag(getApplicationContext(), false, 0, 0);
        SobotApi.setEvaluationCompletedExit(getApplicationContext(), true);
        SobotApi.startSobotChat(this, info);

        // Finishing right after the launch takes this empty activity off the back stack, so
        // leaving the chat does not return to it.
        finishActivity();
    }
}
