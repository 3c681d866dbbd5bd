/*
 * Collects the details needed to complete a shop profile and submits them in one request. Name and
 * detail address come back through setters from input pages that the listener opens. Shop type and
 * region arrive as activity results from pages started for result. A single upload helper handles
 * the storefront photo. clickConfirm checks the required fields in a fixed order and, on success,
 * updates the user cache, returns RESULT_OK and closes the page. setView and setListener must be
 * called before the click and result methods, which use the view and listener they set.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment;
import in.fenmevan.nearbymerchant.ui.activity.register.RegionChooseActivity;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

import javax.inject.Inject;

/**
 * 完善店铺信息：店铺名称、类型、所在地区、详细地址与门头照，全部填写后提交
 */
public class ShopInfoUpdatePresenter extends BasePresenter {

    /**
     * handleFragmentActivityResult consumes both codes, and any other code goes to the upload
     * helper, so the helper must not use 301 or 302.
     */
    public static final int REQUEST_CODE_SHOP_TYPE = 301;
    public static final int REQUEST_CODE_REGION = 302;

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private ShopInfoUpdateView view;
    private ShopInfoUpdateView.InteractionListener listener;
    private UploadImageHelper uploadImageHelper;

    private String shopName;
    private String shopTypeId;
    private String provinceId;
    private String cityId;
    private String detailAddress;
    /**
     * These are boxed so that null can mean no usable coordinate, which parseCoordinate returns
     * for missing, unparsable or zero values.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Filled by the upload listener and cleared again after a failed upload; it is not among the
     * values passed to addShopInfo.
     */
    private String shopPhotoUrl;

    @Inject
    ShopInfoUpdatePresenter(Context context, UserDataRepository userDataRepository,
                            ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(ShopInfoUpdateView view) {
        this.view = view;
    }

    public void setListener(ShopInfoUpdateView.InteractionListener listener) {
        this.listener = listener;
        // The same listener is also handed to setInteraction. Until this runs, listener is null
        // and the two input-page click methods throw a NullPointerException.
        setInteraction(listener);
    }

    /**
     * 已有的店铺名称先填好
     */
    public void init() {
        shopName = UserCache.getInstance(context).getShopName();
        // An empty cached name is kept in shopName but not rendered, so clickConfirm will still
        // ask for one.
        if (!TextUtils.isEmpty(shopName)) {
            view.renderShopName(shopName);
        }
    }

    public void setUploadImageView(CommonUploadImageView uploadImageView) {
        uploadImageHelper = new SingleUploadHelperBuilder()
                .setUploadImageView(uploadImageView)
                .setListener(new UploadImageHelper.SingleUploadListener() {
                    @Override
                    public void onUploadSuccess(String url) {
                        shopPhotoUrl = url;
                    }

                    @Override
                    public void onUploadFailed(String msg) {
                        // Clearing the URL here drops any address kept from an earlier successful
                        // upload.
                        shopPhotoUrl = null;
                        view.showToast(msg);
                    }
                })
                .build((BaseFragment) view);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        view.renderShopName(shopName);
    }

    public void setShopDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
        view.renderShopDetailAddress(detailAddress);
    }

    public void clickInputShopName(String presetName) {
        listener.goToInputShopNameFragment(presetName);
    }

    public void clickInputDetailAddress(String presetAddress) {
        // 还没有选地区时，详细地址页面带上地图
        listener.goToInputAddressFragment(presetAddress, longitude == null || latitude == null);
    }

    public void setShopType() {
        interaction.startNearActivityForResult(CommonSingleActivity.getCallingIntent(context,
                context.getString(R.string.shop_type_title), ShopTypeFragment.class.getName()), REQUEST_CODE_SHOP_TYPE);
    }

    public void clickChooseRegion() {
        interaction.startNearActivityForResult(RegionChooseActivity.getCallingIntent(context), REQUEST_CODE_REGION);
    }

    /**
     * Activity and fragment results share one handler, so both entry points behave the same.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        handleFragmentActivityResult(requestCode, resultCode, data);
    }

    public void handleFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SHOP_TYPE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ShopTypeInfo shopTypeInfo = data.getParcelableExtra(ShopTypePresenter.ACTIVITY_RESULT_SHOP_INFO);
                if (shopTypeInfo != null) {
                    shopTypeId = shopTypeInfo.getShopTypeId();
                    view.renderShopTypeName(shopTypeInfo.getShopTypeName());
                }
            }
        } else if (requestCode == REQUEST_CODE_REGION) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // 选中的地区（城市或区县）
                provinceId = data.getStringExtra("province_id");
                cityId = data.getStringExtra("region_id");
                longitude = parseCoordinate(data.getStringExtra("region_longitude"));
                latitude = parseCoordinate(data.getStringExtra("region_latitude"));
                view.setTextToRegionTV(data.getStringExtra("region_name"));
            }
        } else if (uploadImageHelper != null) {
            // Reached for any request code other than 301 and 302, whatever the result code.
            uploadImageHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private Double parseCoordinate(String value) {
        try {
            // Example: 116.40 gives 116.40, and 0 or -0.0 gives null. The text abc raises
            // NumberFormatException and a missing extra (null) raises NullPointerException, and
            // both give null.
            double d = Double.parseDouble(value);
            // 0.0 表示没有定位到
            return d == 0 ? null : d;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public void clickConfirm() {
        // Fields are checked in page order: name, type, city, then detail address. Only the first
        // missing one is reported. provinceId and the coordinates may still be null when the
        // request goes out.
        if (TextUtils.isEmpty(shopName)) {
            view.showFormFilterDialog(context.getString(R.string.update_shop_name));
            return;
        }
        if (TextUtils.isEmpty(shopTypeId)) {
            view.showFormFilterDialog(context.getString(R.string.shop_type_choose));
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            view.showFormFilterDialog(context.getString(R.string.choose_city));
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            view.showFormFilterDialog(context.getString(R.string.layout_hint_detail_address_demo));
            return;
        }
        view.showLoadToast(context.getString(R.string.common_uploading_please_waite));
        addSubscription(userDataRepository.addShopInfo(shopName, shopTypeId, provinceId, cityId, longitude, latitude,
                detailAddress)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // Before closing, the cache takes the submitted name and stops flagging
                        // the profile as needing an update. The caller receives RESULT_OK with no
                        // data.
                        if (success) {
                            view.loadToastSuccess();
                            UserCache.getInstance(context).updateShopName(shopName);
                            UserCache.getInstance(context).setNeedUpdateInfo(false);
                            interaction.setActivityResult(Activity.RESULT_OK, null);
                            interaction.finishActivity();
                        } else {
                            view.loadToastFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The loading toast is ended as failed before the error message is shown.
                        view.loadToastFail();
                        view.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * 返回时确认是否放弃填写
     */
    public void showExitDialog() {
        interaction.showNormalDialog(context.getString(R.string.shop_info_exit_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        interaction.finishActivity();
                    }

                    // Cancel leaves the page open with everything entered so far.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
