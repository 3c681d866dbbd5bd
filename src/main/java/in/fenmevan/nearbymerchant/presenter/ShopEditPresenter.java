/*
 * Drives the shop account edit screen. init attaches the logo and storefront image views to one
 * upload helper, fills the screen from the user cache and fetches the shop name change request
 * state. The presenter then tracks the edited telephone and any address picked on the map.
 * Activity results go either to the map handler or to the upload helper. On save, the changes are
 * sent through the user repository and written back to the user cache on success. init must run
 * first, because it sets the view and the upload helper that later calls use.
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
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopNameChangeApplyActivity;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.fragment.register.AMapFragment;
import in.fenmevan.nearbymerchant.view.ShopEditView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的账户信息：店铺 logo、门头照、联系电话与店铺地址的修改
 */
public class ShopEditPresenter extends BasePresenter {

    /**
     * handleActivityResult consumes results with this code and returns. The upload helper's own
     * request codes therefore must not equal 201.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 201;

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private ShopEditView view;
    private UploadImageHelper uploadImageHelper;
    private UserCache userCache;

    /**
     * originMobile is the telephone as last loaded or saved, and mobile is the value being edited.
     * isChange compares the two, and a successful save copies the sent number into originMobile.
     */
    private String originMobile;
    private String mobile;
    private String province;
    private String provinceId;
    private String city;
    private String address;
    /**
     * Set when a map pick arrives and not cleared anywhere in this class. It decides whether a
     * successful save also writes the new address to the cache. provinceId is likewise filled only
     * from a map pick.
     */
    private boolean addressChanged;
    private ShopNameApplyEntity shopNameApplyEntity;

    @Inject
    ShopEditPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.userCache = UserCache.getInstance(context);
    }

    public void init(ShopEditView view, ShopLogoUpdateImageView logoView, ShopHeadUpdateImageView headView) {
        this.view = view;
        List<UploadImageView> uploadViews = new ArrayList<>();
        uploadViews.add(logoView);
        uploadViews.add(headView);
        // The view is cast to BaseFragment for the upload helper, so the ShopEditView passed in
        // must also be a BaseFragment or a ClassCastException is thrown.
        uploadImageHelper = new MultipleUploadHelperBuilder()
                .setUploadImageViewList(uploadViews)
                .build((BaseFragment) view);
        logoView.showImage(userCache.getLogoUrl());
        headView.showImage(userCache.getHeadUrl());

        UserLoginEntity.ShopInfoEntity shopInfo = userCache.getShopInfo();
        // With no cached shop info the starting telephone is the empty string, so isChange reports
        // a change as soon as a non-empty number is typed.
        originMobile = shopInfo == null ? "" : shopInfo.getTelephone();
        mobile = originMobile;
        // Big merchants are shown the shop name and account mobile only; province, city and
        // address stay unset on this path.
        if ("bigmerchant".equals(userCache.getMerchantRole())) {
            view.renderBigMerchantInfo(userCache.getShopName(), userCache.getMobile());
        } else {
            province = userCache.getProvince();
            city = userCache.getCity();
            address = userCache.getShopAddress();
            view.renderShopInfo(userCache.getShopName(), originMobile, address, province, city);
        }
        loadShopNameApplyStatus();
    }

    private void loadShopNameApplyStatus() {
        loadShopNameApplyStatus(false);
    }

    /**
     * 查询店铺名称修改申请的状态；openApplyPage 为 true 时查到后打开申请页
     */
    private void loadShopNameApplyStatus(boolean openApplyPage) {
        addSubscription(userDataRepository.getShopNameApplyInfo(null)
                .compose(executorTransformer.<ShopNameApplyEntity>transformer())
                .subscribe(new DefaultSubscriber<ShopNameApplyEntity>(context) {
                    @Override
                    public void onNext(ShopNameApplyEntity entity) {
                        super.onNext(entity);
                        // A null answer leaves shopNameApplyEntity as it was, so a later tap on
                        // the shop name fetches again.
                        if (entity == null) {
                            return;
                        }
                        shopNameApplyEntity = entity;
                        if (openApplyPage) {
                            interaction.startNearActivity(ShopNameChangeApplyActivity.getCallingIntent(context, entity));
                            return;
                        }
                        if ("bigmerchant".equals(userCache.getMerchantRole())) {
                            view.renderMerchantNameApplyStatus(entity.getStatus());
                        } else {
                            view.renderShopNameApplyStatus(entity.getStatus());
                        }
                    }
                }));
    }

    public void onShopMobileChanged(String mobile) {
        this.mobile = mobile;
    }

    public void clickShopName() {
        // A cached request state opens the page at once. Otherwise the state is fetched first and
        // the page opens when it arrives, or not at all if the answer is null.
        if (shopNameApplyEntity != null) {
            interaction.startNearActivity(ShopNameChangeApplyActivity.getCallingIntent(context, shopNameApplyEntity));
        } else {
            loadShopNameApplyStatus(true);
        }
    }

    /**
     * 在地图上选择店铺位置，选好后再填写详细地址
     */
    public void clickShopAddress() {
        interaction.startNearActivityForResult(CommonSingleActivity.getCallingIntent(context,
                context.getString(R.string.relocation), AMapFragment.class.getName()), REQUEST_CODE_CHOOSE_ADDRESS);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            // Example: a cancelled map pick (RESULT_CANCELED) changes nothing and still returns
            // below, so it never reaches the upload helper.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The map page returns its pick as a PoiSearchModel under the extra key result; a
                // missing extra gives null and is ignored.
                PoiSearchModel model = (PoiSearchModel) data.getSerializableExtra("result");
                if (model != null) {
                    province = model.getProvince();
                    provinceId = model.getProvinceId();
                    city = model.getCity();
                    address = model.getShopAddress();
                    addressChanged = true;
                    view.updateShopAddress(province, city, address);
                    view.showAddDetail();
                }
            }
            return;
        }
        if (uploadImageHelper != null) {
            uploadImageHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isChange() {
        // TextUtils.equals treats two nulls as equal. Example: originMobile 5550100 and mobile
        // 5550100 with no map pick give false; editing to 5550199 or picking an address gives
        // true.
        return addressChanged || !TextUtils.equals(originMobile, mobile);
    }

    /**
     * 有未保存的修改时返回，询问是否保存
     */
    public void onFragmentBackPress() {
        // The dialog is shown without checking isChange. Confirming asks the view to run its save
        // flow, and cancelling closes the page without saving.
        interaction.showNormalDialog(context.getString(R.string.edit_account_info_save_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        view.confirmChange();
                    }

                    @Override
                    public void onCancel() {
                        interaction.finishActivity();
                    }
                });
    }

    public void changeShopInfo(String mobile, String addressDetail) {
        // With nothing changed no request is sent and the page simply closes.
        if (!isChange()) {
            interaction.finishActivity();
            return;
        }
        // The detail is appended with no separator. Example: address Park Road and detail Block 7
        // give Park RoadBlock 7, which is sent as the full address and cached on success.
        String fullAddress = TextUtils.isEmpty(addressDetail) ? address : address + addressDetail;
        view.showLoading();
        addSubscription(userDataRepository.changeShopInfo(userCache.getUserId(), userCache.getShopName(), null,
                provinceId, city, fullAddress, addressDetail, mobile, null, null)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // mobile here is the method parameter, not the field, so the cache and
                        // originMobile receive the number that was actually sent.
                        if (success) {
                            userCache.updateLocalShopTel(mobile);
                            if (addressChanged) {
                                userCache.updateLocalShopAddress(fullAddress);
                            }
                            originMobile = mobile;
                            view.editSuccess();
                        } else {
                            view.showToast(context.getString(R.string.perform_operation_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Hides the loading indicator that was shown before the request.
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 返回给上一页的结果：最新的联系电话与地址
     */
    public Intent getActivityResultIntent() {
        Intent intent = new Intent();
        // mobile is the last edited value even after a failed save, while the address is read from
        // the cache, which changes only after a successful save.
        intent.putExtra("mobile", mobile);
        intent.putExtra("address", userCache.getShopAddress());
        return intent;
    }
}
