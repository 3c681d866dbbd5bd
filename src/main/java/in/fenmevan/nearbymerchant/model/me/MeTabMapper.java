/*
 * Turns a MeTabEntity menu response into a MeModel. transfer wraps transferTab, which walks each
 * group and each item in order and copies link, icon, title and tag. It then decorates items by
 * tag using shared preferences, UserCache, SettingConfigUtils and string resources. Audit text and
 * color for the info item come from per-user preference keys built from the userId captured in the
 * constructor. Auto print items are dropped when printing is unsupported, so a group can come out
 * shorter than its input.
 */
package in.fenmevan.nearbymerchant.model.me;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.model.AuditState;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MeTabMapper {

    private Context context;
    private SpManager spManager;
    private UserCache userCache;
    private String userId;

    /**
     * Each tag is compared with the item's tag ignoring case, so a server tag such as INFO also
     * matches TAG_ME_INFO.
     */
    public static final String TAG_ME_INFO = "info";
    public static final String TAG_ME_SHARE = "promo";
    public static final String TAG_ME_FEEDBACK = "feedback";
    public static final String TAG_ME_CHANGE_SHIFTS = "change_shifts";
    public static final String TAG_ME_CONTACT_SERVICE = "customer_service";
    public static final String TAG_ME_SETTINGS = "settings";

    public static final String TAG_UPLOAD_LOG = "upload_log";
    public static final String TAG_COMMON_QUESTION = "common";

    public static final String TAG_SETTING_VOICE = "voice_broadcast";
    public static final String TAG_SETTING_SOFTWARE_AUTH = "license";
    public static final String TAG_SETTING_PRINT = "print_settings";
    public static final String TAG_SCREEN_LIGHT_SET = "screen_light_set";
    public static final String TAG_SETTING_VERSION = "auto_update";
    public static final String TAG_SETTING_AUTO_PRINT = "auto_print";
    public static final String TAG_SETTING_MANAGER_PASSWORD = "manager_password";

    /**
     * The user id is read only once, here, so every audit lookup by this instance uses the user
     * cached when the mapper was built.
     */
    @Inject
    public MeTabMapper(Context context, SpManager spManager) {
        this.context = context;
        this.spManager = spManager;
        userCache = UserCache.getInstance(context);
        userId = userCache.getUserId();
    }

    /**
     * Any edit_info value other than 1, including 0, hides the edit entry.
     */
    public MeModel transfer(MeTabEntity entity) {

        MeModel model = new MeModel();

        model.setMeTabModels(transferTab(entity));
        if (entity.getEdit_info() == 1) {
            model.setShowEditEntry(true);
        } else {
            model.setShowEditEntry(false);
        }

        return model;
    }

    /**
     * The outer list keeps the server's group order and each inner list keeps its item order. A
     * group whose items are all skipped is still added, as an empty list.
     */
    public List<List<MeTabModel>> transferTab(MeTabEntity entity) {
        List<List<MeTabModel>> list = new ArrayList<>();

        for (int i = 0; i < entity.getMenus().size(); i++) {
            MeTabEntity.MenusEntity menusEntity = entity.getMenus().get(i);
            MeTabEntity.MenusEntity.MenuEntity menuEntity;
            List<MeTabModel> meTabModelList = new ArrayList<>();
            MeTabModel meTabModel;
            for (int j = 0; j < menusEntity.getMenu().size(); j++) {
                menuEntity = menusEntity.getMenu().get(j);
                meTabModel = new MeTabModel();
                meTabModel.setClickUrl(menuEntity.getLink());
                meTabModel.setIconUrl(menuEntity.getIcon());
                meTabModel.setText(menuEntity.getTitle());
                // The tag must be non-null, because several checks below call equalsIgnoreCase on
                // it directly.
                meTabModel.setTag(menuEntity.getTag());
                // Only the info item gets audit text and color, and both come from the stored
                // audit state for this user.
                if (TAG_ME_INFO.equalsIgnoreCase(menuEntity.getTag())) {
                    meTabModel.setTabRightText(getAuditTitle());
                    meTabModel.setTabRightTextColor(getAuditColor());
                }
                // The settings item shows a red dot when the need_update preference is true; an
                // unset preference counts as false.
                if (TAG_ME_SETTINGS.equalsIgnoreCase(menuEntity.getTag())) {
                    meTabModel.setAddRedDot(spManager.getBoolean("need_update", false));
                }
                if (menuEntity.getTag().equalsIgnoreCase(TAG_SETTING_AUTO_PRINT)) {
                    // continue skips the add at the end of the loop, so on devices without print
                    // support the auto print item is left out entirely.
                    if (!SettingConfigUtils.isSupportPrint(context)) {
                        continue;
                    } else {
                        // The current auto print state is written back through setAutoPrintOpen,
                        // and then it sets the switch position.
                        boolean autoPrintOpen = SettingConfigUtils.isAutoPrintOpen(context);
                        SettingConfigUtils.setAutoPrintOpen(context,autoPrintOpen);
                        meTabModel.setShowRightAsSWitch(true);
                        meTabModel.setSwitchOpen(autoPrintOpen);
                    }
                }
                if (TAG_SETTING_VERSION.equalsIgnoreCase(menuEntity.getTag())) {
                    // The server title is replaced by the local check_update string. The right
                    // text is the curr_version string followed directly by the app version name,
                    // with no separator.
                    meTabModel.setText(context.getString(R.string.check_update));
                    meTabModel.setTabRightText(context.getString(R.string.curr_version) + ApkUtil.getVersionName(context));
                    meTabModel.setAddRedDot(SpManager.getInstance(context).getBoolean("need_update", false));
                    meTabModel.setTag(TAG_SETTING_VERSION);
                    meTabModel.setShowArrow(false);

                }
                if (menuEntity.getTag().equalsIgnoreCase(TAG_UPLOAD_LOG)) {
                    // The upload log item shows a switch, but its open state is not set here, so
                    // it keeps the MeTabModel default.
                    meTabModel.setShowRightAsSWitch(true);
                }
                if (menuEntity.getTag().equalsIgnoreCase(TAG_SETTING_VOICE)) {
                    meTabModel.setTextRightIcon(R.drawable.icon_broadcast);
                }
                if (menuEntity.getTag().equalsIgnoreCase(TAG_SCREEN_LIGHT_SET)) {
                    // An absent preference counts as on, so the screen-lit switch starts open.
                    boolean isOpen = spManager.getBoolean("boolean_screen_stay_lit", true);
                    meTabModel.setShowRightAsSWitch(true);
                    meTabModel.setSwitchOpen(isOpen);
                }
                if (menuEntity.getTag().equalsIgnoreCase(TAG_SETTING_MANAGER_PASSWORD)) {
                    meTabModel.setShowArrow(true);
                    // The not_set text appears only when no manager password is set; otherwise the
                    // right text stays unset.
                    if(!userCache.hasSetManagePassword()){
                        meTabModel.setTabRightText(context.getString(R.string.not_set));
                    }
                }

                meTabModelList.add(meTabModel);
            }
            list.add(meTabModelList);
        }

        return list;
    }

    /**
     * Starts from the stored audit title and then overrides it for known states. Pass clears it,
     * three other states use local strings, and any other value keeps the stored title. Example: a
     * state equal to STATE_AUDITING returns the regist_auditing string whatever title was stored.
     */
    private String getAuditTitle() {

        String accountAuditTitle = "";
        // Each key is a prefix plus userId, so every user has separate audit values; 0 is used
        // when no state is stored.
        int accountAuditState = spManager.getInt("int_audit_state" + userId, 0);
        accountAuditTitle = spManager.getString("string_audit_title" + userId, "");
        if (accountAuditState == AuditState.STATE_PASS) {
            accountAuditTitle = "";
        } else if (accountAuditState == AuditState.STATE_PASS_NO_LICENSE) {
            accountAuditTitle = context.getString(R.string.regist_audit_pass);
        } else if (accountAuditState == AuditState.STATE_AUDITING) {
            accountAuditTitle = context.getString(R.string.regist_auditing);
        } else if (accountAuditState == AuditState.STATE_AUDIT_FAIL) {
            accountAuditTitle = context.getString(R.string.regist_audit_fail);
        }

        return accountAuditTitle;
    }

    /**
     * Returns a color resource id for the same three states that get local titles. It returns -1
     * when the state is pass or matches none of them.
     */
    private int getAuditColor() {
        int auditColor = -1;
        int accountAuditState = spManager.getInt("int_audit_state" + userId, 0);
        if (accountAuditState == AuditState.STATE_PASS_NO_LICENSE) {
            auditColor = R.color.palette_preview_pass;
        } else if (accountAuditState == AuditState.STATE_AUDITING) {
            auditColor = R.color.palette_orange;
        } else if (accountAuditState == AuditState.STATE_AUDIT_FAIL) {
            auditColor = R.color.palette_red;
        }
        return auditColor;
    }

}
