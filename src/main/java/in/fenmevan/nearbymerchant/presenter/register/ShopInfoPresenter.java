/*
 * Runs the second registration step, where the merchant fills in shop name, type, location, detail
 * address, contact and photos. Every value lives in the RegisterInfo singleton captured in the
 * constructor, so values survive leaving and reopening the page. init redraws them, and each
 * picker is launched with its own request code; handleActivityResult writes the picked value back.
 * Both handleBack and confirm copy the three text fields in first. confirm then checks each
 * required field, marks every missing one, and opens the user info step only when all are present.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.AMapFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;
import in.fenmevan.nearbymerchant.view.ShopInfoView;

import javax.inject.Inject;

/**
 * 注册第二步：店铺名称、类型、位置、详细地址、联系人与店铺照片
 * 各项的错误图标：render...ErrorIcon(true) 为出错，false 为正常
 */
public class ShopInfoPresenter extends BasePresenter {

    /**
     * Request codes that tell the three pickers apart in handleActivityResult; they must stay
     * distinct.
     */
    public static final int REQUEST_CODE_SHOP_TYPE = 501;
    public static final int REQUEST_CODE_ADDRESS = 502;
    public static final int REQUEST_CODE_SHOP_IMAGE = 503;

    private Context context;
    private ShopInfoView view;
    private RegisterInfo registerInfo;

    @Inject
    ShopInfoPresenter(Context context) {
        this.context = context;
        // Holds a reference to the shared instance, so values the photo upload page stores through
        // RegisterInfo.getInstance() are visible here.
        this.registerInfo = RegisterInfo.getInstance();
    }

    public void setView(ShopInfoView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        view.resumeDataToView(registerInfo.getShopname(), registerInfo.getShopTypeName(), registerInfo.getAddress(),
                registerInfo.getDetailAddress(), registerInfo.getLandline());
        // Only the outside tag is checked, because the upload page sets both tags together in its
        // confirm.
        if (!TextUtils.isEmpty(registerInfo.getShopOutsideImgTag())) {
            view.renderUploadSuccess();
        }
    }

    public void clickChooseShopType() {
        interaction.startNearActivityForResult(CommonSingleActivity.getCallingIntent(context,
                context.getString(R.string.shop_type_title), ShopTypeFragment.class.getName()), REQUEST_CODE_SHOP_TYPE);
    }

    public void clickAddressChoose() {
        interaction.startNearActivityForResult(CommonSingleActivity.getCallingIntent(context,
                context.getString(R.string.relocation), AMapFragment.class.getName()), REQUEST_CODE_ADDRESS);
    }

    public void clickUploadShopImg() {
        interaction.startNearActivityForResult(CommonSingleActivity.getCallingIntent(context,
                context.getString(R.string.shop_image_upload_fragment_title), ShopImageUploadFragment.class.getName()),
                REQUEST_CODE_SHOP_IMAGE);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or one that returns no data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SHOP_TYPE) {
            ShopTypeInfo shopTypeInfo = data.getParcelableExtra(ShopTypePresenter.ACTIVITY_RESULT_SHOP_INFO);
            if (shopTypeInfo != null) {
                registerInfo.setShopTypeId(shopTypeInfo.getShopTypeId());
                registerInfo.setShopTypeName(shopTypeInfo.getShopTypeName());
                view.renderShopTypeName(shopTypeInfo.getShopTypeName());
            }
        } else if (requestCode == REQUEST_CODE_ADDRESS) {
            // The address pick is read as a Serializable PoiSearchModel under the key "result".
            // Only province, province id, city and address are copied; the detail address stays
            // with the text field.
            PoiSearchModel model = (PoiSearchModel) data.getSerializableExtra("result");
            if (model != null) {
                registerInfo.setProvince(model.getProvince());
                registerInfo.setProvinceId(model.getProvinceId());
                registerInfo.setCity(model.getCity());
                registerInfo.setAddress(model.getShopAddress());
                view.renderLocationAddress(model.getShopAddress());
            }
        } else if (requestCode == REQUEST_CODE_SHOP_IMAGE) {
            // No extras are read here: the photo page already stored both tags in RegisterInfo
            // before finishing, so this only shows the upload as done.
            view.renderUploadSuccess();
        }
    }

    /**
     * 返回上一步前保存已填写的内容
     */
    public void handleBack(String detailAddress, String shopName, String contacts) {
        save(detailAddress, shopName, contacts);
        interaction.finishActivity();
    }

    /**
     * trim strips surrounding spaces, so a field holding only spaces, for example "  ", is saved
     * as "" and then fails the empty checks in confirm.
     */
    private void save(String detailAddress, String shopName, String contacts) {
        registerInfo.setDetailAddress(detailAddress.trim());
        registerInfo.setShopname(shopName.trim());
        registerInfo.setLandline(contacts.trim());
    }

    public void confirm(String detailAddress, String shopName, String contacts) {
        save(detailAddress, shopName, contacts);
        // Every check runs without returning early, so all missing fields get their error icons in
        // one pass. For example, an empty name plus no type marks both icons before the single
        // toast.
        boolean valid = true;
        if (TextUtils.isEmpty(registerInfo.getShopname())) {
            view.renderShopNameErrorIcon(true);
            valid = false;
        }
        // The type is validated by its id, which is set only by a shop type pick, not by the
        // displayed name.
        if (TextUtils.isEmpty(registerInfo.getShopTypeId())) {
            view.renderShopTypeErrorIcon(true);
            valid = false;
        }
        if (TextUtils.isEmpty(registerInfo.getAddress())) {
            view.renderAddressErrorIcon(true);
            valid = false;
        }
        if (TextUtils.isEmpty(registerInfo.getDetailAddress())) {
            view.renderDetailAddressErrorIcon(true);
            valid = false;
        }
        // One icon covers both photos; a missing tag on either side marks it.
        if (TextUtils.isEmpty(registerInfo.getShopOutsideImgTag()) || TextUtils.isEmpty(registerInfo.getShopInsideImgTag())) {
            view.renderShopImgUploadErrorIcon(true);
            valid = false;
        }
        if (!valid) {
            view.showToast(context.getString(R.string.register_form_incomplete));
            return;
        }
        // Reached only when valid is still true. The next step is started without finishing this
        // page.
        interaction.startNearActivity(CommonSingleActivity.getCallingIntent(context,
                context.getString(R.string.title_add_bankcard_detail_info), UserInfoFragment.class.getName()));
    }
}
