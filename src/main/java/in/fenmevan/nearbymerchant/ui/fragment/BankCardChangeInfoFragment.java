/*
 * Fragment where the user picks a bank area and a bank and may upload a picture, all driven by an
 * injected presenter. getInstance stores four values as arguments; onAttach injects the presenter,
 * onCreateView inflates and binds the views, and onActivityCreated hands this view, the upload
 * widget and the arguments to the presenter. Taps on the area, bank and next views only forward to
 * the presenter. The BankCardChangeInfoView methods here are what the presenter receives through
 * setView, and activity results are passed on to it unchanged.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.WheelDialog;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.view.BankCardChangeInfoView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BankCardChangeInfoFragment extends BaseFragment<BankCardChangeInfoPresenter> implements BankCardChangeInfoView {

    /**
     * Bundle keys written by getInstance; the Bundle is later handed whole to presenter.init,
     * which reads it.
     */
    public static final String PARAMETER_UPLOAD_PIC = "PARAMETER_UPLOAD_PIC";
    public static final String PARAMETER_ACCOUNT_TYPE = "PARAMETER_ACCOUNT_TYPE";
    public static final String PARAMETER_ACCOUNT_BANK_CARD_USER = "PARAMETER_ACCOUNT_BANK_CARD_USER";
    public static final String PARAMETER_ACCOUNT_BANK_CARD_NUMBER = "PARAMETER_ACCOUNT_BANK_CARD_NUMBER";
    @InjectView(R.id.rl_bankcard_area)
    View layoutBankCardArea;
    @InjectView(R.id.rl_bank_open_choose)
    View layoutBankCardChoose;
    @InjectView(R.id.layout_upload_image)
    View layoutUploadImage;
    @InjectView(R.id.tv_bankcard_area)
    TextView tvBankCardArea;
    @InjectView(R.id.tv_bank_name)
    TextView tvBankName;
    @InjectView(R.id.tv_upload_image_title)
    TextView tvUplaodImageTitle;
    @InjectView(R.id.upload_image_bank_card)
    CommonUploadImageView cuivUploadImageView;
    @InjectView(R.id.btn_next)
    TextView tvNext;

    /**
     * Values go into the arguments Bundle rather than fields, so they survive when Android
     * recreates the fragment; null strings are stored as null.
     */
    public static BankCardChangeInfoFragment getInstance(
            boolean showUploadImage,
            int accountType,
            String accountBankCardUser,
            String accountBankCardNumber) {
        BankCardChangeInfoFragment fragment = new BankCardChangeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAMETER_UPLOAD_PIC, showUploadImage);
        bundle.putInt(PARAMETER_ACCOUNT_TYPE, accountType);
        bundle.putString(PARAMETER_ACCOUNT_BANK_CARD_USER, accountBankCardUser);
        bundle.putString(PARAMETER_ACCOUNT_BANK_CARD_NUMBER, accountBankCardNumber);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first, then UserComponent fills in presenter; this must happen
        // before onActivityCreated, which uses presenter.
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_bank_card_change_info, container, false);
        // Sets the injected fields and click listeners through the matching ViewInjector.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setView comes before init so that callbacks made during init reach a view whose fields
        // are already bound.
        presenter.setView(this);
        // The tag is set before the widget is passed to the presenter, so it is present from the
        // start.
        cuivUploadImageView.setTag("openlicence");
        presenter.setUploadImageView(cuivUploadImageView);
        presenter.init(getArguments());
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.VISIBLE);
        appBar.setTitle(R.string.bank_card_input_cash_account_info);
        appBar.setShowLeft(true);
        appBar.setShowRight(true);
        // Back finishes the whole host activity rather than popping only this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity());
        // The host activity is cast to NearInteraction to open the help page in WebActivity; a
        // host of another type throws ClassCastException.
        appBar.setRightNavigation(R.drawable.ic_question_orange,
                view -> ((NearInteraction) getActivity()).startNearActivity(WebActivity.getIntent(getContext(),
                        "https://help.example/bank-qa.html", "", false)));
    }

    @Override
    public void initView(boolean showUploadImage, int accountType) {
        if (accountType == 1) {
            tvUplaodImageTitle.setText(getString(R.string.bank_card_upload_card_font_pic));
            cuivUploadImageView.setPlaceHolderImage(R.drawable.bank_card_upload_default);
        } else if (accountType == 2) {
            tvUplaodImageTitle.setText(getString(R.string.bank_card_upload_bank_account_license));
            cuivUploadImageView.setPlaceHolderImage(R.drawable.bank_card_company_upload_default);
        }

        if (showUploadImage) {
            layoutUploadImage.setVisibility(View.VISIBLE);
        } else {
            layoutUploadImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void postChangeInfoSuccess(String msg) {
        // Disables next so a second submit can't happen during the two-second wait before
        // navigating.
        tvNext.setClickable(false);
        ToastUtil.showLong(getActivity(), msg);

        // Runs 2000 ms later on the main thread; if the fragment has lost its activity by then,
        // getActivity() is null, the instanceof check is false and nothing starts.
        tvBankName.postDelayed(() -> {
            if (getActivity() instanceof Interaction) {
                Intent intent = new Intent();
                // With CLEAR_TOP | SINGLE_TOP, an existing MyBankCardActivity in the back stack
                // gets this intent and the activities above it are finished, instead of a new copy
                // being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ((Interaction) getActivity()).startNearActivity(intent, MyBankCardActivity.class);
            }
        }, 2000);
    }

    private void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; later render calls rely on the null checks below.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.rl_bankcard_area)
    void onLayoutAreaClick() {
        presenter.clickChooseCity();
    }

    @OnClick(R.id.rl_bank_open_choose)
    void onLayoutBankChooseClick() {
        presenter.clickChooseBank();
    }

    @OnClick(R.id.btn_next)
    void onNextClick() {
        presenter.post();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results are forwarded, and the presenter sorts them by requestCode.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void renderBankName(String bankName) {
        // An empty or null name is ignored so the current text stays, and a null field means the
        // view was already destroyed.
        if (tvBankName == null || TextUtils.isEmpty(bankName)) {
            return;
        }

        tvBankName.setText(bankName);
    }

    @Override
    public void renderCityName(String cityName) {
        // Same guard as renderBankName: no update after onDestroyView or for an empty city.
        if (tvBankCardArea == null || TextUtils.isEmpty(cityName)) {
            return;
        }

        tvBankCardArea.setText(cityName);
    }

    @Override
    public void showWheelChooseDialog(Map<String, List<String>> data) {
        DialogFactory.getWheelDialogBuilder().setListener(new WheelDialog.ClickListener() {
            @Override
            public void onConfirm(View v, int currentP1, int currentP2) {
                Timber.v("onConfirm() called with: " + "view = [" + v + "], groupPosition = [" + currentP1 +
                        "], childPosition = [" + currentP2 + "]");
                presenter.chooseArea(currentP1, currentP2);
            }

            @Override
            public void onCancel(View v) {

            }
        }).setData(data).build(getActivity()).show();
    }
}
