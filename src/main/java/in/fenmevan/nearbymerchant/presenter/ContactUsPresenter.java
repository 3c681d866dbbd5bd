/*
 * Loads the customer-service contact details from UserDataRepository and turns them into styled,
 * partly clickable text for ContactUsLogicView. init() starts the request, and ContactUsSubscriber
 * renders the result on arrival. The span builders also store the received account id and phone in
 * wxId and phone, and the click handlers read those fields later. setView must be called before
 * init, because init and the subscriber use the view without a null check.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.ContactUsLogicView;

import javax.inject.Inject;

import rx.Subscription;

public class ContactUsPresenter extends BasePresenter {

    private Context context;
    private ContactUsLogicView view;
    private ExecutorTransformer executor;
    private UserDataRepository dataRepository;
    /**
     * Holds the resource default set in init until a loaded entity replaces it. confirmCallService
     * reads it when the dialog opens, not when the span is built.
     */
    private String phone;
    private String wxId = "nearby_service"; //默认的微信id

    @Inject
    ContactUsPresenter(Context context, ExecutorTransformer executor, UserDataRepository dataRepository) {
        this.context = context;
        this.executor = executor;
        this.dataRepository = dataRepository;
    }

    public void setView(ContactUsLogicView view) {
        this.view = view;
    }

    public void init() {
        // The resource number is in place before the request, so a failed load or a null csinfo
        // still leaves a number for the dialog.
        phone = context.getString(R.string.contact_us_phone);
        view.showLoading();
        Subscription subscription = dataRepository.getContactUsEntity()
                .compose(executor.transformer())
                .subscribe(new ContactUsSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * Loading is hidden through onFinally, which DefaultSubscriber runs on completion and also
     * inside onError. On a failure, hideLoading therefore runs before showError.
     */
    class ContactUsSubscriber extends DefaultSubscriber {
        ContactUsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            renderEntity((ContactUsEntity) o);
        }

        /**
         * Java evaluates arguments left to right, so buildFollowStepsSpan sets wxId and
         * buildCallPhoneSpan then sets phone, both before initRender runs. When csinfo is null
         * nothing is rendered and both fields keep their defaults.
         */
        public void renderEntity(ContactUsEntity entity) {
            super.onNext(entity);
            if (entity.getCsinfo() != null) {
                view.initRender(buildFollowStepsSpan(entity.getCsinfo()), buildUseGuideSpan(), entity.getCsinfo(), buildCallPhoneSpan(entity.getCsinfo()));
            }
        }

    }

    /**
     * The clickable range is the last phone.length() characters of the formatted text. For
     * example, a 30-character string with a 5-digit phone makes characters 25 to 30 open the call
     * dialog.
     */
    private SpannableString buildCallPhoneSpan(ContactUsEntity.CsinfoBean bean) {
        phone = bean.getPhone();
        String callStr = context.getString(R.string.contact_us_call_phone, bean.getPhone_time(), bean
                .getPhone());
        SpannableString spannableString = new SpannableString(callStr);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                confirmCallService();
            }
        };
        spannableString.setSpan(clickableSpan, callStr.length() - bean.getPhone().length(), callStr.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * The first bold span covers len characters from the fixed offset 17. The second bold span
     * starts at 33 + len, so it moves with the length of the inserted text. For name "A" and id
     * "b", text is "A(b)", len is 4, and the spans are 17 to 21 and 37 to 47. The fixed offsets
     * are tied to the layout of the contact_us_follow_steps resource, so changing that string
     * means changing these numbers.
     */
    private SpannableString buildFollowStepsSpan(ContactUsEntity.CsinfoBean bean) {
        wxId = bean.getWxh();
        String text = bean.getName() + '(' + bean.getWxh() + ')';
        int len = text.length();

        String text2 = context.getString(R.string.contact_us_follow_steps, text);
        SpannableString spannableString = new SpannableString(text2);
        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan1, 17, len + 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan2, 33 + len, 43 + len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @NonNull
    private SpannableString buildUseGuideSpan() {
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        String text = context.getString(R.string.contact_us_use_guide);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                interaction.startNearActivity(WebActivity.getIntent(context, "http://mp.weixin.qq.com/s?__biz=MzIxMjAzODY0NQ==&mid=406962087&idx=1&sn=7c6dfb75a95de77941967bc36595ed46&scene=18#wechat_redirect", "", true));
            }
        };
        // Both the bold style and the click target run from offset 26 to the end of the guide
        // text, so the resource must be longer than 26 characters.
        spannableString.setSpan(styleSpan, 26, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 26, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void clickCopyWxId() {
        // Copies whatever wxId holds now: the field default before an entity is rendered, and the
        // loaded id after.
        InputTypeUtil.saveClipBoard(context, wxId);
        view.showToast(context.getString(R.string.contact_us_copy_wx_id_success));
    }

    public void clickOpenWx() {
        // Builds an explicit launcher intent for one component, then asks PackageManager whether
        // it resolves. A null result means the app is absent, and an error is shown instead of
        // starting an activity that cannot be found.
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui" +
                ".LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager
                .MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            interaction.startNearActivity(intent);
        } else {
            view.showError(context.getString(R.string.contact_us_not_install_wx_yet));
        }
    }

    private void confirmCallService() {
        interaction.showNormalDialog(context.getString(R.string.sure_call_service) + phone, new
                DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call. Cancel leaves everything as it was.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        interaction.startOutsideActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
