/*
 * Shows a merchant's bank card and its audit state as the view half of BankCardPresenter, which
 * decides which show and hide methods to call. The presenter receives this fragment and runs init
 * in onActivityCreated, after onAttach has run injection and onCreateView has bound the views.
 * Tapping the change button asks the presenter to changeCardInfo. The presenter may answer through
 * showConfirmDialog, whose confirm button opens the validation activity through the host.
 * onNewIntent runs init again so the screen reloads.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeValidateUserActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.BankCardView;
import in.fenmevan.nearbymerchant.widget.BankCardChangeValidateStepView;

public class BankCardFragment extends BaseFragment<BankCardPresenter> implements BankCardView {
    @InjectView(R.id.sdv_bank_icon)
    SimpleDraweeView sdvBankIcon;

    @InjectView(R.id.tv_bankcard_bankname)
    BoldTextView tvBankName;

    @InjectView(R.id.bankcard_tv_username)
    TextView tvUserName;

    @InjectView(R.id.tv_bankcard_cardnum)
    TextView tvCardNum;

    @InjectView(R.id.bankcard_v_item)
    RelativeLayout bankcardVItem;

    @InjectView(R.id.common_tv_empty)
    TextView tvEmpty;

    @InjectView(R.id.common_v_empty)
    LinearLayout vEmpty;

    @InjectView(R.id.common_v_error)
    LinearLayout vError;

    @InjectView(R.id.scroll_bank_info)
    ScrollView scrollBankInfo;

    @InjectView(R.id.tv_audit_title)
    BoldTextView tvAuditTitle;

    @InjectView(R.id.tv_audit_sub_title)
    TextView tvSubTitle;

    @InjectView(R.id.btn_bank_card_change)
    Button btnBankCardChange;

    /**
     * This field is typed as a plain View because only its visibility is changed.
     */
    @InjectView(R.id.layout_bank_card_content)
    View vBankCardContent;

    @InjectView(R.id.sv_step)
    BankCardChangeValidateStepView svStepView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in the first callback that has a context, ahead of onActivityCreated's
        // use of presenter.
        getComponent(UserComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_bank_card, container, false);

        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setView must come before init so that any callback init makes has a view to reach.
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void showBankCardInfo(BankCardModel model) {
        // One null check guards every field used below, since all of them are bound and reset
        // together.
        if (scrollBankInfo == null) return;
        scrollBankInfo.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);
        // An empty icon URL leaves whatever image the drawee already shows.
        if (!TextUtils.isEmpty(model.getBankIconUrl())) {
            sdvBankIcon.setImageURI(Uri.parse(model.getBankIconUrl()));
        }
        tvBankName.setText(model.getBankName());
        tvUserName.setText(model.getUserName());
        tvCardNum.setText(model.getCardNum());
    }

    @Override
    public void showEmptyView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.bankcard_list_no_data));
        }
    }

    @Override
    public void hideEmptyView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAuditLayout(BankCardModel model) {
        if (vBankCardContent != null) {
            vBankCardContent.setVisibility(View.VISIBLE);
            // The audit texts live inside vBankCardContent, so they are only set while that
            // container is bound.
            tvAuditTitle.setText(model.getAuditTitle());
            tvSubTitle.setText(model.getAnditSubTitle());
        }
    }

    @Override
    public void hideAuditLayout() {
        if (vBankCardContent != null) {
            vBankCardContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChangeButton(String text) {
        if (btnBankCardChange != null) {
            btnBankCardChange.setText(text);
            btnBankCardChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideChangeButton() {
        if (btnBankCardChange != null) {
            btnBankCardChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAuditList(BankCardModel model) {
        if (svStepView != null) {
            svStepView.setVisibility(View.VISIBLE);
            svStepView.initView(model);
        }
    }

    @Override
    public void hideAuditList() {
        if (svStepView != null) {
            svStepView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // The base class handles the message first, and then the card content is swapped for the
        // error panel. This is the reverse of showBankCardInfo.
        super.showError(message);
        if (scrollBankInfo == null) return;
        scrollBankInfo.setVisibility(View.GONE);
        vError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. From this point the show and hide methods skip their work, as
        // each checks its view for null.
        ButterKnife.reset(this);
    }


    /**
     * The presenter decides whether a change may start. It may respond by calling
     * showConfirmDialog.
     */
    @OnClick(R.id.btn_bank_card_change)
    public void changeBankCard(){
        presenter.changeCardInfo();
    }


    /**
     * Logs the event and then starts the validation screen through the host activity. If the host
     * does not implement NearInteraction, nothing opens.
     */
    private void startCardChangeValidation() {
        NearStatistic.onSdkEvent(getContext(), "BANKCARD_NOTES_NEXT");
        NearInteraction nearActivity = null;
        if (getActivity() instanceof NearInteraction) {
            nearActivity = (NearInteraction) getActivity();
        }
        if (nearActivity != null) {
            nearActivity.startNearActivity(MyBankCardChangeValidateUserActivity.getCallIntent(), MyBankCardChangeValidateUserActivity.class);
        }
    }

    @Override
    public void showConfirmDialog(String notice) {
        // An empty notice produces a dialog with a null message. A non-empty notice is parsed as
        // HTML markup.
        Spanned noticeText = null;
        if (!TextUtils.isEmpty(notice)) {
            noticeText = Html.fromHtml(notice);
        }

        // Tapping outside dismisses the dialog without continuing. Only the confirm button leads
        // to startCardChangeValidation.
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(getString(R.string.bank_card_account_change_tip))
                .setMsg(noticeText)
                .setConfirmBtnText(getString(R.string.common_known_and_continue))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(() -> startCardChangeValidation()).build(getActivity()).show();
    }

    /**
     * This is not a lifecycle override, so the host must call it. The null check covers calls made
     * before injection has set presenter.
     */
    public void onNewIntent(Intent intent) {
        if (presenter != null) {
            presenter.init();
        }
    }

    @Override
    public void hideRemitBackIcon() {
        if (tvAuditTitle != null) {
            // Clearing all four compound drawables removes the warning icon that showRemitBackIcon
            // adds.
            tvAuditTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void showRemitBackIcon() {
        if (tvAuditTitle != null) {
            Drawable leftDrawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = getResources().getDrawable(R.drawable.bank_card_waring, null);
                tvAuditTitle.setCompoundDrawables(getResources().getDrawable(R.drawable.bank_card_waring, null), null, null, null);
            } else {
                leftDrawable = getResources().getDrawable(R.drawable.bank_card_waring);
            }
            // setCompoundDrawables draws nothing unless bounds are set. Here they are 20dp square,
            // converted to pixels for the current screen.
            leftDrawable.setBounds(0, 0, ScreenUtil.dip2px(getContext(), 20), ScreenUtil.dip2px(getContext(), 20));
            tvAuditTitle.setCompoundDrawables(leftDrawable, null, null, null);
        }
    }
}
