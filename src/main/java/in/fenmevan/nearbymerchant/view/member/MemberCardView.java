/*
 * Member card dashboard contract. The presenter drives account expiry reminders, activity details
 * built from SpannableStringBuilder text, collected points and completion counts, member avatars
 * by Uri, buttons for creating or operating an activity, and several alert and success dialogs.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface MemberCardView extends BaseLogicView {
    void showRootView(boolean isShow);

    void showAccountWillExpireRemind(boolean isShow);

    void setFreeExpireTip(SpannableStringBuilder builder);

    void setShopName(String name);

    void setAccountExpireDate(String date);

    void onAccountExpiredStatus();

    void setOpenOrContinueText(String text);

    void setSendCardCount(SpannableStringBuilder builder);

    /**
     * One call both toggles the notify area and supplies its text.
     */
    void setNotify(boolean isShow, SpannableStringBuilder builder);

    void setActExpiredTip(boolean isExpired, String tip);

    void showExchangeGiftBtn(boolean isShow);

    void setCollectPoints(String stringBuilder);

    void setCompleteCount(String stringBuilder);

    void setAvatars(List<Uri> avatarUris);

    /**
     * Takes the operation, reward and duration descriptions as three separate styled strings.
     */
    void setActDetailInfo(SpannableStringBuilder optDesc, SpannableStringBuilder rewardDesc, SpannableStringBuilder duration);

    void showActOperation(boolean isShow);

    void showCreateNewActBtn(boolean isShow);

    void showFreeExpireDialog();

    void showActExpireDialog();

    void showCreateActSucDialog();

    /**
     * The caller supplies the confirm handler for this dialog.
     */
    void showMultiUpdateActDialog(SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener);

    void showForbiddenOperateAlert(String tip);

    void showHasSettedStopActTip(boolean isShow);

    void setTopPayBtnText(String str);

    void showCanGatherMultiplePointsHint();

    void hideCanGatherMultiplePointsHint();
}
