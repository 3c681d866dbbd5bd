/*
 * Shows the registration step for identity-card photos: three upload slots (front, back, card held
 * in hand) and a confirm button, with all decisions delegated to an injected presenter. The
 * lifecycle sets the order. onAttach injects the presenter and registers this view. onCreateView
 * inflates and binds the layout and sets placeholders. onActivityCreated fills the hint, tags the
 * slots, passes them to the presenter and finally calls init with the fragment arguments. The
 * app-bar arrow and the hardware back key both route to presenter.handleBack, and activity results
 * are forwarded to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.register.IdCardImageUploadView;

import java.util.Arrays;

public class IdCardImageUploadFragment extends BaseFragment<IdCardImageUploadPresenter> implements IdCardImageUploadView {

    @InjectView(R.id.tv_id_card_img_upload_confirm)
    TextView tvIdCardImgUploadConfirm;
    @InjectView(R.id.tv_id_card_upload_hint)
    TextView tvIdCardUploadHint;
    @InjectView(R.id.tv_shop_photo_title)
    TextView tvShopPhotoTitle;
    @InjectView(R.id.upload_img_id_card_front)
    RegisterUploadImageView uploadImgIdCardFront;
    @InjectView(R.id.upload_img_id_card_back)
    RegisterUploadImageView uploadImgIdCardBack;
    @InjectView(R.id.tv_shop_inside_photo_title)
    TextView tvShopInsidePhotoTitle;
    @InjectView(R.id.upload_img_id_card_hand_hold)
    RegisterUploadImageView uploadImgIdCardHandHold;
    @InjectView(R.id.ll_part_shop_photo)
    LinearLayout llPartShopPhoto;

    public static IdCardImageUploadFragment createFragment() {
        return new IdCardImageUploadFragment();
    }

    /**
     * Stores the info under "id_card_image_info" in the arguments that onActivityCreated passes to
     * presenter.init; the no-argument factory leaves getArguments() null, so init then receives
     * null.
     */
    public static IdCardImageUploadFragment createFragment(IdCardImageInfo idCardImageInfo) {
        IdCardImageUploadFragment idCardImageUploadFragment = new IdCardImageUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("id_card_image_info", idCardImageInfo);
        idCardImageUploadFragment.setArguments(bundle);
        return idCardImageUploadFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The arrow calls the same handleBack as the hardware back key, but its boolean result is
        // discarded here.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(R.string.id_card_image_upload_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The presenter's boolean is returned as this fragment's answer to the back press.
        return presenter.handleBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // presenter is filled by this injection, so it is unusable before onAttach and setView
        // must come after it.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_id_card_image_upload, container, false);
        ButterKnife.inject(this, rootView);
        uploadImgIdCardBack.setPlaceHolderImage(R.drawable.img_id_card_back);
        uploadImgIdCardFront.setPlaceHolderImage(R.drawable.img_id_card_front);
        uploadImgIdCardHandHold.setPlaceHolderImage(R.drawable.img_id_card_hand);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against a result being delivered while presenter has not been injected yet.
        if(presenter != null){
            presenter.handleActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds HTML with an orange asterisk followed by the hint text in the aluminium palette
        // colour, then parses it into styled text.
        tvIdCardUploadHint.setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange)+
                FormatUtil.formatColorHtml(getContext(), getString(R.string.signup_module_mast_need_idcard_pics), R.color.palette_aluminium)));
        // The string tags label each slot and are set before the slots reach the presenter.
        uploadImgIdCardBack.setTag("idcardback");
        uploadImgIdCardFront.setTag("idcardfront");
        uploadImgIdCardHandHold.setTag("idcardinhand");
        // Order is front, back, hand-hold; casting the first element makes Arrays.asList produce a
        // List<UploadImageView> rather than a List<RegisterUploadImageView>.
        presenter.setUploadImageView(Arrays.asList((UploadImageView)uploadImgIdCardFront,uploadImgIdCardBack,uploadImgIdCardHandHold));
        // Runs last so the bound views, tags and slot list are all set before the presenter reads
        // the arguments.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the view injector, so none of them may be used after
        // this point.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.tv_id_card_img_upload_confirm)
    public void onClickConfirm() {
        presenter.clickConfirm();
    }

    /**
     * Implements the view interface by handing the request straight back to the presenter.
     */
    @Override
    public void showExitConfirmDialog() {
        presenter.showExitConfirmDialog();
    }
}
