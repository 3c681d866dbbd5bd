/*
 * Shows a merchant's signing and audit status: it fetches sign info and audit info for an encoded
 * user id in parallel, maps them together, and renders a passed, in-review, failed or final state
 * with an optional per-payment trade limit. It also builds styled prompt text, including a
 * clickable span that copies a fixed string to the clipboard and opens an external app. init reads
 * the arguments and starts the request, so setView must come first. initDescSpan sets the contact
 * prompt, which the failed state later replaces. destroy clears the clickable span so it drops its
 * listener and context.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.InputTypeUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.SignInfoView;
import in.fenmevan.nearbymerchant.widget.VerticalImageSpan;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SignInfoPresenter extends BasePresenter {

    /**
     * Bundle key under which init expects the encoded user id.
     */
    public static final String ARG_ENCODE_USRE_ID = "encode_user_id";

    private Context context;
    private PayDataRepository payDataRepository;
    private ExecutorTransformer executorTransformer;
    private SignInfoModelMapper signInfoModelMapper;
    private SignInfoView view;
    /**
     * Last contact prompt built by initDescSpan.
     */
    private SpannableStringBuilder reviewPrompt;
    /**
     * Kept so destroy can clear the listener and context it holds.
     */
    private WxIdClickableSpan wxIdSpan;
    /**
     * Set from the arguments in init and reused whenever getSingAndAuditInfo is called again.
     */
    private String encodeUserId = null;
    private SpManager spManager;
    @Inject
    SignInfoPresenter(
            Context context,
            PayDataRepository payDataRepository,
            SignInfoModelMapper signInfoModelMapper,
            ExecutorTransformer executorTransformer,
            SpManager spManager) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.signInfoModelMapper = signInfoModelMapper;
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
    }

    @Override public void create() {
        super.create();
        // Records a page-view event for the signed-shop page once the presenter is created.
        NearStatistic.onSdkEventWithAccountRole(context,"MYPAGE_SHOP_SIGNED_PAGE");
    }

    public void setView(SignInfoView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        view.showLoading();
        // This is null if the bundle lacks the key; the value is passed to both requests as it is.
        encodeUserId = args.getString(ARG_ENCODE_USRE_ID);
        getSingAndAuditInfo();
    }

    public void getSingAndAuditInfo() {
       // zip pairs one item from each request, so the view updates only once both have arrived; if
       // either request fails, the error path runs and neither part is shown.
       addSubscription(Observable.zip(payDataRepository.getSignInfo(encodeUserId),
               payDataRepository.getAuditInfo(encodeUserId), (signInfoEntity, auditInfoEntity) -> {
                   return new SignAndAuditInfo(signInfoEntity, auditInfoEntity);
               }).compose(executorTransformer.transformer()).subscribe(new DefaultSubscriber<SignAndAuditInfo>(context) {
           // The two parts are checked separately, so sign info can render even when audit info
           // mapped to null, and the reverse.
           @Override public void onNext(SignAndAuditInfo signInfoModels) {
               super.onNext(signInfoModels);

               if (signInfoModels != null && signInfoModels.signInfoModels != null) {
                   view.showSignInfo(signInfoModels.signInfoModels);
               }

               if (signInfoModels != null && signInfoModels.auditInfo != null) {
                   renderAuditState(signInfoModels);
               }
           }

           // Loading is hidden in the onFinally hook rather than in onNext or onError alone.
           @Override protected void onFinally() {
               super.onFinally();
               view.hideLoading();
           }

           @Override public void onError(Throwable e) {
               super.onError(e);
               view.showError(e.getMessage());
           }
       }));
    }

    /**
     * Holder built inside the zip function; it is an inner class because it uses the outer
     * signInfoModelMapper to map both entities when it is constructed.
     */
    class SignAndAuditInfo {
        List<SignInfoModel> signInfoModels;
        AuditInfoModel auditInfo;

        SignAndAuditInfo(SignInfoEntity signInfoEntity, AuditInfoEntity auditInfoEntity) {
            this.signInfoModels = signInfoModelMapper.transfer(signInfoEntity);
            this.auditInfo = signInfoModelMapper.transfer(auditInfoEntity);
        }
    }

    private void renderAuditState(SignAndAuditInfo signAndAuditInfo) {
        UserCache userCache = UserCache.getInstance(context);
        String userId = userCache.getUserId();
        // Audit state and title are cached per user by appending the user id to the key, so user
        // id 42 gives the key int_audit_state42.
        spManager.save("int_audit_state" + userId, signAndAuditInfo.auditInfo.getState());
        spManager.save("string_audit_title" + userId, signAndAuditInfo.auditInfo.getTitle());
        int amt = signAndAuditInfo.auditInfo.getAmtPerWXPay();
        boolean isShowDescribeOfTradeLimitWX = false;
        // Any non-negative amount, zero included, shows the limit, and a negative amount hides it:
        // -1 hides the row and 0 shows it.
        if (amt >= 0) {
            isShowDescribeOfTradeLimitWX = true;
        }
        if (isShowDescribeOfTradeLimitWX) {
            view.showTradeLimitView(true,
                    MoneyUtil.convertFromUnitPrice(amt, context) + context.getString(R.string.trade_limit_each));
        } else {
            view.showTradeLimitView(false, "");
        }
        // State codes: 1 passed, 2 under review, 3 failed, and any other value gets the final
        // passed view.
        switch (signAndAuditInfo.auditInfo.getState()) {
            case 1:
                view.showReviewPassView(signAndAuditInfo.auditInfo);
                break;
            case 2:
                view.showReviewingView(signAndAuditInfo.auditInfo);
                break;
            case 3:
                // Replaces the contact prompt with the failure prompt before the fail view is
                // shown.
                showReviewFailPrompt();
                view.showReviewFailView(signAndAuditInfo.auditInfo);
                break;
            default:
                // The split line appears only in the default state, and there only when the trade
                // limit row is visible.
                view.showSplitLine(isShowDescribeOfTradeLimitWX);
                view.showFinalPassView(signAndAuditInfo.auditInfo);
                break;
        }
    }

    public void clickContactService() {
        interaction.startNearActivity(IntentHelper.getContactCustomerIntent(context));
    }

    public void initDescSpan() {
        // Builds the prompt and keeps it in the field as well as handing it to the view.
        reviewPrompt = buildContactPrompt();
        view.setReviewPrompt(reviewPrompt);
    }

    private SpannableStringBuilder buildContactPrompt() {
        // A tap on the id span first copies to the clipboard and then tries to open the app.
        View.OnClickListener listener = v -> {
            copyWechatId();
            openWechat();
        };

        UserCache userCache = UserCache.getInstance(context);

        String star = context.getString(R.string.prompt_star);

        String promptOne = context.getString(R.string.prompt_content_one);

        // Each optional segment falls back to a plain string resource when the channel info, or
        // the field it needs, is missing or empty.
        String promptTwo = null;
        if (userCache.getChannelInfo() != null && !TextUtils.isEmpty(userCache.getChannelInfo().getName())) {
            promptTwo = context.getString(R.string.prompt_content_two, userCache.getChannelInfo().getName());
        } else {
            promptTwo = context.getString(R.string.prompt_content_two);
        }

        String promptThree = null;
        if (userCache.getChannelInfo() != null && !TextUtils.isEmpty(userCache.getChannelInfo().getWxh())) {
            promptThree = userCache.getChannelInfo().getWxh();
        } else {
            promptThree = context.getString(R.string.prompt_content_three);
        }

        String promptFour = context.getString(R.string.prompt_content_four);

        String promptFive = null;
        // Both phone and phone time are needed; with only one of them set, the generic text is
        // used.
        if (userCache.getChannelInfo() != null && !TextUtils.isEmpty(userCache.getChannelInfo().getPhone()) &&
                !TextUtils.isEmpty(userCache.getChannelInfo().getPhone_time())) {
            promptFive = context.getString(R.string.prompt_content_five, userCache.getChannelInfo().getPhone_time(),
                    userCache.getChannelInfo().getPhone());
        } else {
            promptFive = context.getString(R.string.prompt_content_five);
        }

        // Segments are appended in a fixed order, and the spans below walk the same order by
        // summing lengths, so reordering either side shifts every later span.
        SpannableStringBuilder contactPrompt = new SpannableStringBuilder();
        contactPrompt
                .append(star)
                .append(" ")
                .append(promptOne)
                .append(promptTwo)
                .append(promptThree)
                .append(promptFour)
                .append(promptFive);

        contactPrompt.setSpan(
                new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_orange)),
                0,
                star.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Skips the star and the single space after it: with a star of length 1 and a promptOne of
        // length 10, the range is 2 to 12, and promptTwo then starts at 12.
        int start = star.length() + " ".length();
        int end = start + promptOne.length();
        contactPrompt.setSpan(
                new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_aluminium)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        start = end;
        end = start + promptTwo.length();
        contactPrompt.setSpan(
                new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_black_light)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        start = end;
        end = start + promptThree.length();
        // The clickable span covers exactly promptThree, which is the channel id or its fallback
        // text.
        wxIdSpan = new WxIdClickableSpan(listener, context);
        contactPrompt.setSpan(
                wxIdSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        start = end;
        end = start + promptFour.length();
        contactPrompt.setSpan(
                new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_black_light)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        start = end;
        end = start + promptFive.length();
        contactPrompt.setSpan(
                new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_aluminium)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return contactPrompt;
    }

    public SpannableStringBuilder createAuditInfoSpan(AuditInfoModel auditInfo) {
        // Two leading spaces: the image span replaces the first, and the second separates the icon
        // from the text, so info "OK" becomes "  OK" with the icon at index 0.
        String info = "  " + auditInfo.getInfo();
        SpannableStringBuilder infoSpan = new SpannableStringBuilder(info);
        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(context, R.drawable.icon_preview_info);
        // INCLUSIVE_EXCLUSIVE lets the image span grow if text is inserted at its start.
        infoSpan.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return infoSpan;
    }

    private SpannableStringBuilder buildReviewFailPrompt() {
        String start = context.getString(R.string.prompt_star);
        String reviewFail = context.getString(R.string.register_review_fail);

        SpannableStringBuilder reviewFailSpan = new SpannableStringBuilder();
        reviewFailSpan
                .append(start)
                .append(" ")
                .append(reviewFail);

        // Only the star is coloured; the failure text keeps the view's default colour.
        reviewFailSpan.setSpan(
                new ForegroundColorSpan(
                        context.getResources().getColor(R.color.palette_orange)
                ), 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return reviewFailSpan;
    }

    private void showReviewFailPrompt() {
        view.setReviewPrompt(buildReviewFailPrompt());
    }

    private void copyWechatId() {
        // Puts a fixed string on the clipboard and confirms it with a toast.
        InputTypeUtil.saveClipBoard(context, "example_service");
        view.showToast(context.getString(R.string.contact_us_copy_wx_id_success));
    }

    private void openWechat() {
        Intent intent = new Intent();
        // Explicit component of another app's launcher activity; FLAG_ACTIVITY_NEW_TASK is
        // required when an activity is started from a non-activity context.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);

        // resolveActivity returns null when no app handles the intent, and then an error is shown
        // instead of starting it.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            interaction.startNearActivity(intent);
        } else {
            view.showError(context.getString(R.string.contact_us_not_install_wx_yet));
        }
    }

    /**
     * Static so that it keeps no reference to the presenter; it holds only the listener and the
     * context, and clear drops both.
     */
    static class WxIdClickableSpan extends ClickableSpan {
        private View.OnClickListener clickListener;
        private Context context;

        WxIdClickableSpan(View.OnClickListener clickListener, Context context) {
            this.clickListener = clickListener;
            this.context = context;
        }

        @Override public void onClick(View widget) {
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }

        /**
         * Draws the span orange and underlined; after clear the context is null, so only the
         * underline is added over the default link drawing.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            if (context != null) {
                ds.setColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
            }
            ds.setUnderlineText(true);
        }

        /**
         * After this call, taps on the span do nothing.
         */
        public void clear() {
            clickListener = null;
            context = null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the listener lambda, which captures the presenter, along with the context when
        // the page goes away.
        if (wxIdSpan != null) {
            wxIdSpan.clear();
        }
    }
}
