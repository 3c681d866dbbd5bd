/*
 * Lets a merchant edit an existing special sale by reusing the create form and filling it with the
 * sale's current details. newInstance stores audit text, goods id and an audit-error flag as
 * arguments. onAttach injects editPresenter, and onActivityCreated wires it to the host activity
 * and this view, then asks for the detail by goods id. The presenter answers through
 * showLoadDetail, hideLoadDetail, loadErrorDetail and initSpecialSaleView, and tapping the error
 * view repeats the request. When the flag is false, initView greys out and disables the title and
 * price inputs; submitting passes every field and the flag to editPresenter.confirmPreview.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleEditView;

import javax.inject.Inject;

public class SpecialSaleEditFragment extends SpecialSaleCreateFragment implements SpecialSaleEditView {
    /**
     * Argument keys shared by newInstance and the getArguments reads below; if only one side is
     * renamed, the reads silently return their defaults.
     */
    public static final String ARG_AUDIT_INFO = "auditInfo";
    public static final String ARG_GOOD_ID = "goodId";
    public static final String ARG_FROM_AUDIT_ERROR = "fromAuditError";
    /**
     * Set in initView and read in toNextPage, so initView must have run before a submit.
     */
    private boolean fromAuditError;
    @Inject
    SpecialSaleEditPresenter editPresenter;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @InjectView(R.id.tv_origin_price_unit)
    TextView tvOriginPriceUnit;
    @InjectView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @InjectView(R.id.tv_discount_price_unit)
    TextView tvDiscountPriceUnit;
    @InjectView(R.id.specialsale_tv_checkerror)
    TextView tvCheckError;
    @InjectView(R.id.tv_quantity)
    TextView tvQuantity;
    @InjectView(R.id.specialsale_v_progress)
    View vProgress;
    @InjectView(R.id.common_v_content)
    View vContent;

    /**
     * Example: newInstance(null, "42", false) shows no audit banner, locks the title and price
     * fields, and later queries detail for goods id "42".
     */
    public static SpecialSaleEditFragment newInstance(String auditInfo, String goodId,
                                                      boolean fromAuditError) {
        SpecialSaleEditFragment fragment = new SpecialSaleEditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AUDIT_INFO, auditInfo);
        args.putString(ARG_GOOD_ID, goodId);
        args.putBoolean(ARG_FROM_AUDIT_ERROR, fromAuditError);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        // editPresenter is filled here, before super.onAttach, so it is already set when
        // onActivityCreated checks it.
        MemberComponent memberComponent = getComponent(MemberComponent.class);
        memberComponent.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an injected presenter the form still shows, but no detail is ever loaded and no
        // presenter is destroyed.
        if (editPresenter != null) {
            editPresenter.create();
            // The host activity must implement Interaction, or this cast throws
            // ClassCastException.
            editPresenter.setInteraction((Interaction) getActivity());
            editPresenter.setEditView(this);
            // The interaction and this view are handed over before the request, so the presenter
            // has a view to report results to.
            requestDetail();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (editPresenter != null) {
            // Paired with create in onActivityCreated, tied to the view's lifetime.
            editPresenter.destroy();
        }
    }

    private void requestDetail() {
        // A missing goods id falls back to an empty string, which is still passed on to the
        // presenter.
        String goodId = getArguments().getString(ARG_GOOD_ID, "");
        editPresenter.querySpecialSaleDetail(goodId);
    }

    @Override
    protected void initView() {
        super.initView();
        String auditInfo = getArguments().getString(ARG_AUDIT_INFO);
        // TextUtils.isEmpty treats null and "" alike, so with no audit text the banner stays as
        // the layout defines it.
        if (!TextUtils.isEmpty(auditInfo)) {
            tvCheckError.setVisibility(View.VISIBLE);
            tvCheckError.setText(Html.fromHtml("<b>"
                    + getString(R.string.notice_spec_sale_create_page_audit_fail_reason)
                    + "<b>"
                    + auditInfo));
        }
        // Defaults to false when absent, which takes the locked-fields branch below.
        fromAuditError = getArguments().getBoolean(ARG_FROM_AUDIT_ERROR, false);
        // Outside the audit-error path, the title and both prices are shown in light grey and
        // cannot be edited; the other fields stay editable.
        if (!fromAuditError) {
            tvTitle.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etTitle.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etTitle.setHintTextColor(getResources().getColor(R.color.palette_gray_light));
            tvOriginPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvOriginPriceUnit.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvDiscountPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvDiscountPriceUnit.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etOriginPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etDiscountPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));

            etTitle.setEnabled(false);
            etOriginPrice.setEnabled(false);
            etDiscountPrice.setEnabled(false);
        }

        // Set after super.initView, so this label replaces any text the parent gave it.
        tvQuantity.setText(getString(R.string.notify_special_sale_quantity2));
    }


    @Override
    public void loadErrorDetail(String errorMessage) {
        // Shows the error page and stops the spinner; the error page is the tap target that
        // retries through clickError.
        errorView.setVisibility(View.VISIBLE);
        tvError.setText(errorMessage);
        vProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLoadDetail() {
        // The old error page is hidden before the spinner shows, so a retry replaces it with
        // progress.
        errorView.setVisibility(View.GONE);
        vProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadDetail() {
        vProgress.setVisibility(View.GONE);
    }

    @OnClick(R.id.common_v_error)
    void clickError() {
        requestDetail();
    }

    @Override
    public void initSpecialSaleView(SpecialSaleModel experienceModel) {
        // The image goes to the create presenter only when the model has one; otherwise the
        // presenter's current image is left alone.
        if (!TextUtils.isEmpty(experienceModel.getGoods_image())) {
            presenter.setImage(experienceModel.getGoods_image());
        }

        etTitle.setText(experienceModel.getGoods_title());
        etDesc.setText(experienceModel.getAct_desc());
        etOriginPrice.setText(experienceModel.getOrigin_price());
        etDiscountPrice.setText(experienceModel.getDiscount_price());
        // The numeric quantity becomes text for the input, e.g. 20 becomes "20".
        etQuantity.setText(String.valueOf(experienceModel.getQuantity()));
    }


    @Override
    protected void toNextPage(String url, String title, String desc, String originPrice, String discountPrice, String quantity, String specialStartTime) {
        // Along with the form values and the audit flag, the parent's presenter is passed too, so
        // the edit presenter can reach its state.
        editPresenter.confirmPreview(url, title, desc, originPrice, discountPrice, quantity, specialStartTime, fromAuditError, presenter);
    }

}
