/*
 * Shows the merchant's QR code and lets the user save it to the gallery, acting as the view that
 * MerchantQrcodeScanPresenter drives. onAttach injects from UserComponent and registers this view
 * with the presenter. onViewCreated configures the host's app bar and asks the presenter for the
 * QR image. The presenter delivers the image through onDrawQrcodeView and can size it through
 * setQrcodeImageViewHeight. The save button forwards to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.MerchantQrcodeScanView;

public class MerchantQrcodeScanFragment extends BaseFragment<MerchantQrcodeScanPresenter>
                                        implements MerchantQrcodeScanView{

    @InjectView(R.id.iv_merchant_code)
    ImageView ivMerchantCode;
    @InjectView(R.id.ll_merchant_code)
    LinearLayout llMerchantCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_merchant_qrcode_scan, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UserComponent component = getComponent(UserComponent.class);
        component.inject(this);
        presenter.setView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAppBar();
        // The QR image is requested only after onCreateView has bound the views, so the bitmap
        // callback finds ivMerchantCode set.
        presenter.getMerchantQrcodePic();
    }

    private void setupAppBar(){
        // The host is cast to BaseActivity, so this fragment must be hosted by one. appBar is
        // inherited, not declared here.
        appBar = ((BaseActivity)getActivity()).getAppBar();
        appBar.setTitle(getString(R.string.title_merchant_qrcode));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> {
            getActivity().onBackPressed();
        });

        // The right-hand help icon is added only when isBggroup returns false.
        if (!CommonUtils.isBggroup(getContext())) {
            appBar.setRightNavigation(R.drawable.ic_question_orange, (view) -> {
                startActivity(WebActivity.getIntent(getActivity(), "http://help.example/near/qrcode-introduction.html", "", true));
            });
        }
    }

    @OnClick(R.id.btn_merchant_qrcode_save_to_gallery)
    void onSave2GalleryBtnClick(){
        presenter.saveMerchantQrcode2Gallery();
    }

    @Override
    public void onDrawQrcodeView(Bitmap bitmap) {
        ivMerchantCode.setImageBitmap(bitmap);
        // The container is made visible only once a bitmap has been set.
        llMerchantCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void setQrcodeImageViewHeight(int height) {
        // Only the height is changed. Passing the params back through setLayoutParams makes the
        // new height take effect in layout.
        ViewGroup.LayoutParams params = ivMerchantCode.getLayoutParams();
        params.height = height;
        ivMerchantCode.setLayoutParams(params);
    }
}
