/*
 * Drives the bank card change form. init reads the account fields and the upload flag from the
 * arguments and builds an upload helper when needed. The city list is loaded once and grouped by
 * province for a two-level wheel. Picking a different city clears the branch, and choosing a
 * branch opens BanksActivity with the city id. post checks city, branch and upload, validates the
 * account, then sends an SMS code to the cached mobile. The code dialog's OK button submits the
 * change. Every request shows loading and hides it in onFinally, and errors appear as toasts.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;
import in.fenmevan.nearbymerchant.ui.activity.register.BanksActivity;
import in.fenmevan.nearbymerchant.view.BankCardChangeInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 更换银行卡：选择开户地区、开户支行，按账户类型上传银行卡正面或开户许可证，然后凭店铺手机收到的验证码提交
 */
public class BankCardChangeInfoPresenter extends BasePresenter {

    /**
     * Request code that handleActivityResult matches to read the chosen branch; results with any
     * other code go to the upload helper.
     */
    public static final int REQUEST_CODE_CHOOSE_BANK = 101;
    /**
     * 选择银行的页面需要知道开户城市，才能查到该城市的支行
     */
    public static final String ARG_CITY_ID = "city_id";

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private BankCardChangeInfoView view;
    /**
     * Must be set before init runs, otherwise no upload helper is built even when an upload is
     * required.
     */
    private CommonUploadImageView uploadImageView;
    private UploadImageHelper uploadImageHelper;

    /**
     * These four are filled only from init's arguments and stay false, 0 and null when the bundle
     * is null.
     */
    private boolean showUploadImage;
    private int accountType;
    private String accountName;
    private String accountNumber;

    /**
     * Kept after the first non-empty response, so later clicks reopen the wheel without another
     * request.
     */
    private List<CityInfoEntity.CityInfo> cities;
    /**
     * 省份 -> 该省的城市，保持接口返回的顺序
     */
    private Map<String, List<CityInfoEntity.CityInfo>> provinceCities = new LinkedHashMap<>();
    private String provinceId;
    private String cityId;
    private String branchCode;
    /**
     * Set by the upload callbacks: a failed upload resets it to false, and post stays blocked
     * until a later upload succeeds.
     */
    private boolean imageUploaded;

    @Inject
    BankCardChangeInfoPresenter(Context context, UserDataRepository userDataRepository,
                                ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(BankCardChangeInfoView view) {
        this.view = view;
    }

    public void setUploadImageView(CommonUploadImageView uploadImageView) {
        this.uploadImageView = uploadImageView;
    }

    public void init(Bundle args) {
        if (args != null) {
            showUploadImage = args.getBoolean(BankCardChangeInfoFragment.PARAMETER_UPLOAD_PIC);
            accountType = args.getInt(BankCardChangeInfoFragment.PARAMETER_ACCOUNT_TYPE);
            accountName = args.getString(BankCardChangeInfoFragment.PARAMETER_ACCOUNT_BANK_CARD_USER);
            accountNumber = args.getString(BankCardChangeInfoFragment.PARAMETER_ACCOUNT_BANK_CARD_NUMBER);
        }
        // The view is rendered before the helper is built, using the default values when args is
        // null.
        view.initView(showUploadImage, accountType);
        if (showUploadImage && uploadImageView != null) {
            uploadImageHelper = new SingleUploadHelperBuilder()
                    .setUploadImageView(uploadImageView)
                    .setListener(new UploadImageHelper.SingleUploadListener() {
                        @Override
                        public void onUploadSuccess(String url) {
                            imageUploaded = true;
                        }

                        @Override
                        public void onUploadFailed(String msg) {
                            imageUploaded = false;
                            view.showToast(msg);
                        }
                    })
                    .build((BaseFragment) view);
        }
    }

    public void clickChooseCity() {
        if (cities != null) {
            view.showWheelChooseDialog(buildWheelData());
            return;
        }
        view.showLoading();
        addSubscription(userDataRepository.getBankCardChangeCities()
                .compose(executorTransformer.<CityInfoEntity>transformer())
                .subscribe(new DefaultSubscriber<CityInfoEntity>(context) {
                    @Override
                    public void onNext(CityInfoEntity entity) {
                        super.onNext(entity);
                        // An empty or null response leaves cities null, so the next click requests
                        // the list again.
                        if (entity == null || entity.getCities() == null || entity.getCities().isEmpty()) {
                            view.showToast(context.getString(R.string.no_data));
                            return;
                        }
                        cities = entity.getCities();
                        view.showWheelChooseDialog(buildWheelData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Groups cities by province name in response order and maps each province to its city names.
     * For example, cities A1 (P1), B1 (P2), A2 (P1) give P1 -> [A1, A2] and P2 -> [B1]. The same
     * order is used for the wheel.
     */
    private Map<String, List<String>> buildWheelData() {
        provinceCities.clear();
        for (CityInfoEntity.CityInfo city : cities) {
            List<CityInfoEntity.CityInfo> list = provinceCities.get(city.getProvince_name());
            if (list == null) {
                list = new ArrayList<>();
                provinceCities.put(city.getProvince_name(), list);
            }
            list.add(city);
        }
        Map<String, List<String>> data = new LinkedHashMap<>();
        for (Map.Entry<String, List<CityInfoEntity.CityInfo>> entry : provinceCities.entrySet()) {
            List<String> names = new ArrayList<>();
            for (CityInfoEntity.CityInfo city : entry.getValue()) {
                names.add(city.getCity_name());
            }
            data.put(entry.getKey(), names);
        }
        return data;
    }

    /**
     * 滚轮选中了第 provinceIndex 个省的第 cityIndex 个城市
     */
    public void chooseArea(int provinceIndex, int cityIndex) {
        // Province positions follow the map's insertion order from buildWheelData; an index out of
        // range on either level is ignored with no message.
        List<List<CityInfoEntity.CityInfo>> provinces = new ArrayList<>(provinceCities.values());
        if (provinceIndex < 0 || provinceIndex >= provinces.size()) {
            return;
        }
        List<CityInfoEntity.CityInfo> cityList = provinces.get(provinceIndex);
        if (cityIndex < 0 || cityIndex >= cityList.size()) {
            return;
        }
        CityInfoEntity.CityInfo city = cityList.get(cityIndex);
        // 换了城市，之前选的支行不再适用
        if (!TextUtils.equals(cityId, city.getCity_id())) {
            branchCode = null;
            view.renderBankName(context.getString(R.string.text_bank_name));
        }
        // The province and city ids kept here are sent with the change request in change.
        provinceId = city.getProvince_id();
        cityId = city.getCity_id();
        view.renderCityName(city.getProvince_name() + " " + city.getCity_name());
    }

    public void clickChooseBank() {
        if (TextUtils.isEmpty(cityId)) {
            view.showToast(context.getString(R.string.choose_city));
            return;
        }
        Bundle bundle = new Bundle();
        // A city id that does not parse is sent as -1 rather than failing.
        bundle.putInt(ARG_CITY_ID, parseId(cityId));
        // Starts the activity through interaction from BasePresenter, so the host must have set
        // it.
        interaction.startNearActivityForResult(BanksActivity.getCallingIntent(context, bundle), REQUEST_CODE_CHOOSE_BANK);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_BANK) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Reads the extras "bank_id" and "bank_name"; a cancel or missing data keeps the
                // previous branch and label.
                branchCode = data.getStringExtra("bank_id");
                view.renderBankName(data.getStringExtra("bank_name"));
            }
            return;
        }
        // Other request codes reach the upload helper only when init created one.
        if (uploadImageHelper != null) {
            uploadImageHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void post() {
        if (TextUtils.isEmpty(cityId)) {
            view.showToast(context.getString(R.string.choose_city));
            return;
        }
        // The missing-branch toast reuses the bank name label as its prompt.
        if (TextUtils.isEmpty(branchCode)) {
            view.showToast(context.getString(R.string.text_bank_name));
            return;
        }
        if (showUploadImage && !imageUploaded) {
            // An accountType of 2 asks for the account license image; any other type asks for the
            // card front image.
            view.showToast(context.getString(accountType == 2 ? R.string.bank_card_upload_bank_account_license
                    : R.string.bank_card_upload_card_font_pic));
            return;
        }
        // 户名与卡号一致时, 向店铺手机发验证码, 输入验证码后提交
        String mobile = UserCache.getInstance(context).getMobile();
        view.showLoading();
        addSubscription(userDataRepository.validateBankCardAccount(accountType, accountName, accountNumber)
                .flatMap(result -> {
                    if (result.getResult() != 1) {
                        throw new IllegalStateException(result.getMessage());
                    }
                    // The mobile is read from UserCache when post runs, and the code is requested
                    // with the purpose "bankcard".
                    return userDataRepository.sendSmsCode(mobile, "bankcard");
                })
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean sent) {
                        super.onNext(sent);
                        // The dialog opens on any emitted value, including false.
                        showCodeDialog(mobile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * The left button is OK and submits the trimmed code, while the right button only dismisses
     * the dialog. The dialog stays open while the change request runs.
     */
    private void showCodeDialog(String mobile) {
        SimpleEditDialog dialog = DialogFactory.getSimpleEditDialogBuilder()
                .setTitle(context.getString(R.string.hint_et_phone_verification))
                .setContent(context.getString(R.string.register_sms_code_sent, mobile))
                .setEditHint(context.getString(R.string.hint_et_phone_verification))
                .setEditInputType(InputType.TYPE_CLASS_NUMBER)
                .setLeftBtnText(context.getString(R.string.text_ok))
                .setRightBtnText(context.getString(R.string.text_cancel))
                .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onLeftBtnClick(SimpleEditDialog codeDialog, String code) {
                        change(mobile, code.trim(), codeDialog);
                    }

                    @Override
                    public void onRightBtnClick(SimpleEditDialog codeDialog, String code) {
                        codeDialog.dismiss();
                    }
                })
                .build(((BaseFragment) view).getActivity());
        dialog.show();
    }

    /**
     * 验证码错误时留在输入框, 可重新输入
     */
    private void change(String mobile, String code, SimpleEditDialog codeDialog) {
        view.showLoading();
        // Sends the account fields from init with the chosen province, city and branch, the mobile
        // and the code; the three remaining arguments are null.
        addSubscription(userDataRepository.changeBankCard(accountType, accountName, accountNumber, provinceId,
                cityId, branchCode, mobile, null, code, null)
                .compose(executorTransformer.<String>transformer())
                .subscribe(new DefaultSubscriber<String>(context) {
                    @Override
                    public void onNext(String msg) {
                        super.onNext(msg);
                        // Only a successful change dismisses the dialog; the server message is
                        // then handed to the view.
                        codeDialog.dismiss();
                        view.postChangeInfoSuccess(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * "12" gives 12 while null or "12a" give -1.
     */
    private int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
