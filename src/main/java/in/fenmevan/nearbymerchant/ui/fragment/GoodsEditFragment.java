/*
 * Screen for adding a goods item, or for editing one passed in as a parcelable argument; whether
 * arguments exist also picks the app bar title. onAttach injects the presenter and takes the host
 * activity as the edit listener. onActivityCreated then hands the four upload slots and the
 * arguments to the presenter, on first creation only. The presenter drives the screen back through
 * the FoodEditView methods, and the confirm button gathers the current field texts into
 * presenter.confirm. The description is also cached in a field so it can be put back when the view
 * is rebuilt.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cyrabex.essential.utils.SnackBarUtils;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.FoodEditView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * for edit information required in food details
 */
public class GoodsEditFragment extends BaseFragment<GoodsEditPresenter> implements FoodEditView {
    /**
     * Bundle key under which createFragment(GoodsModel) stores the item; presenter.init receives
     * the whole arguments bundle.
     */
    public static final String ARG_GOODS_INFO = "info";

    /**
     * Last text from renderDescription, kept on the fragment so onActivityCreated can put it back
     * into a rebuilt view.
     */
    private String description = "";

    public String getDescription() {
        return description;
    }


    @InjectView(R.id.ll_pohto_gallery) LinearLayout llPohtoGallery;
    @InjectView(R.id.tv_upload_pic_num) TextView tvUploadPicNum;
    @InjectView(R.id.et_food_name) EditText etFoodName;
    @InjectView(R.id.et_food_price) EditText etFoodPrice;
    @InjectView(R.id.tv_addfood_confirm) TextView tvAddfoodConfirm;

    //uploadable place holder
    @InjectView(R.id.iv_upload_1) CommonUploadImageView ivUpload1;
    @InjectView(R.id.iv_upload_2) CommonUploadImageView ivUpload2;
    @InjectView(R.id.iv_upload_3) CommonUploadImageView ivUpload3;
    @InjectView(R.id.iv_upload_4) CommonUploadImageView ivUpload4;
    /**
     * The fifth slot is left out of the list given to the presenter, so the presenter manages only
     * four image slots, matching the "/4" counter.
     */
    @InjectView(R.id.iv_upload_5) CommonUploadImageView ivAddPicBtn;

    @InjectView(R.id.tv_edit_description) TextView tvEditDescription;


    @InjectView(R.id.tv_money_symbol) TextView tvMoneySymbol;

    /**
     * Host activity cast in onAttach; a host that does not implement GoodEditListener throws
     * ClassCastException there.
     */
    private FoodEditView.GoodEditListener goodEditListener;

    public static GoodsEditFragment createFragment() {
        return new GoodsEditFragment();
    }

    public static GoodsEditFragment createFragment(GoodsModel goodsModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_GOODS_INFO, goodsModel);
        GoodsEditFragment goodsEditFragment = new GoodsEditFragment();
        goodsEditFragment.setArguments(bundle);
        return goodsEditFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        AppBar editFoodAppbar = ((BaseActivity) getActivity()).getAppBar();
        // No arguments (from createFragment()) gives the add title. Any arguments bundle, even one
        // holding a null model, gives the edit title.
        editFoodAppbar.setTitle(getString(getArguments() == null ? R.string.add_goods : R.string.new_goods_edit_fragment_title));
        editFoodAppbar.setLeftNavigation(getString(R.string.head_close), v -> onFragmentBackPressed());
        editFoodAppbar.setShowRight(false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and listener setup happen only with a host activity. The inject call fills
        // presenter, so setView must come after it.
        if (getActivity() != null) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            goodEditListener = (FoodEditView.GoodEditListener) getActivity();
            presenter.setView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.v("onCreateView");
        View view = inflater.inflate(R.layout.fragment_food_adding, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(this.getContext().getApplicationContext()));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Timber.v("onActivity created");
        super.onActivityCreated(savedInstanceState);
        // A null state means first creation. On a restore, the upload helper, the price input
        // setup and presenter.init are not run again.
        if (savedInstanceState == null) {
            List<UploadImageView> uploadImageViews = new ArrayList<>();
            uploadImageViews.add(ivUpload1);
            uploadImageViews.add(ivUpload2);
            uploadImageViews.add(ivUpload3);
            uploadImageViews.add(ivUpload4);

            presenter.initUploadImageHelper(uploadImageViews);
            TextEditUtil.setPricePoint(etFoodPrice);
            presenter.init(getArguments());
        }
        // Runs on every call, so a rebuilt view shows again the description this fragment kept.
        if (!TextUtils.isEmpty(description)) {
            tvEditDescription.setText(description);
        }
    }

    @Override
    public void popBack() {
        // Sets the host activity's result to OK before finishing it, so its caller receives
        // RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void renderUploadPicNum(int num) {
        // Negative counts are clamped, so -1 renders "0/4". The null check covers calls that
        // arrive after ButterKnife.reset has cleared the views.
        if (num < 0) {
            num = 0;
        }
        if (tvUploadPicNum != null) {
            tvUploadPicNum.setText(num + "/4");
        }
    }

    @Override
    public void renderDescription(String description) {
        // Stores the text first, so it outlives a missing view and is shown by onActivityCreated
        // later.
        this.description = description;
        if (tvEditDescription != null)
            tvEditDescription.setText(description);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the presenter decides what each request code means.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields; renderUploadPicNum, renderDescription and
        // onFoodPriceFocusChange check for these nulls.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onFragmentBackPressed() {
        return presenter.handleBackKeyClick();
    }

    @Override
    public void renderGoodsTextInfo(String price, String quantity, String description) {
        // The second argument is written into the name field. String.valueOf turns a null price
        // into the text "null".
        etFoodPrice.setText(String.valueOf(price));
        etFoodName.setText(quantity);
        tvEditDescription.setText(description);
    }

    @Override
    public void showExitDialog() {
        // The presenter owns the dialogs; this method and showUploadingAlertDialog only route back
        // to it.
        presenter.showExitDialog();
    }

    @Override
    public void showUploadingAlertDialog() {
        presenter.showUploadCancelDialog();
    }

    @Override
    public void showError(String s) {
        // Shows the message as a short snackbar anchored to the inherited appBar.
        SnackBarUtils.showShortSnackBar(appBar, s);
    }

    @SuppressWarnings("unused")
    @OnFocusChange(R.id.et_food_price)
    public void onFoodPriceFocusChange(boolean focus) {
        if (etFoodPrice != null) {
            // Runs on both gaining and losing focus, and losing focus leaves the text alone. The
            // pattern accepts only zeros with at most one dot, so "0", "0.00", "." and "" are
            // cleared on focus, while "0.5" and "10" stay.
            String foodPrice =
                    etFoodPrice.getText().toString();

            // Gaining focus clears the price field only when it holds a zero placeholder, so a
            // price loaded by renderGoodsTextInfo is kept when the user taps into it.
            if (focus && foodPrice.matches("0*\\.?0*")) {
                etFoodPrice.setText("");
            }
        }
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.tv_addfood_confirm)
    public void onAddFoodConfrimClick() {
        // The name text fills both of the first two confirm arguments, and all values go to the
        // presenter as raw strings.
        String foodPriceStr = etFoodPrice.getText().toString();

        String foodNameStr = etFoodName.getText().toString();
        String descriptionStr = tvEditDescription.getText().toString();

        presenter.confirm(foodNameStr, foodNameStr, foodPriceStr, descriptionStr);
    }



    @SuppressWarnings("unused")
    @OnClick(R.id.rl_decription)
    public void onDescribeClick() {
        // Ignores a tap that follows another too quickly, then passes the description currently
        // shown to the host activity's navigateToDescriptionFragment.
        if (!TouchUtil.isFastDoubleClick()) {
            goodEditListener.navigateToDescriptionFragment(tvEditDescription.getText().toString());
        }

    }
}
