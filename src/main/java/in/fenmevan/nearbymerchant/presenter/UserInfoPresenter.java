/*
 * Drives the final registration screen. Text-change callbacks write each field into RegisterInfo
 * and clear that field's error icon. Click handlers load bank cities, open the ID-card upload and
 * bank-choice screens, and submit. A city picked in chooseArea sets bankCityId, which
 * clickChooseBank requires, and picking a different city wipes the chosen branch. Results from the
 * two child screens come back through handleActivityResult, keyed by the request codes.
 * clickConfirm re-validates the raw view text, marks every failing field at once, then sends
 * RegisterInfo to the repository. view is used without null checks, so setView must come before
 * init.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ValidateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.BanksActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.IdCardImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;
import in.fenmevan.nearbymerchant.view.UserInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 注册最后一步：店主身份信息与结算银行卡，填写完整后提交注册
 * 各项的错误图标：render...ErrorIcon(true) 为正常，false 为出错
 */
public class UserInfoPresenter extends BasePresenter {

    /**
     * handleActivityResult tells the two child screens apart only by these codes, so the two
     * values must stay distinct.
     */
    public static final int REQUEST_CODE_ID_CARD = 401;
    public static final int REQUEST_CODE_CHOOSE_BANK = 402;

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private UserInfoView view;
    /**
     * Taken once from RegisterInfo.getInstance(). Each edit writes straight into it, and
     * clickConfirm submits the whole object, including values set before this screen.
     */
    private RegisterInfo registerInfo;

    /**
     * Cities grouped by province name. Provinces keep the order in which they first appear in the
     * server reply. chooseArea relies on this order to map wheel indexes back to cities.
     */
    private Map<String, List<CityInfoEntity.CityInfo>> provinceCities = new LinkedHashMap<>();
    /**
     * Set only by chooseArea and never restored from RegisterInfo, so after init it is null until
     * an area is picked again.
     */
    private String bankCityId;
    /**
     * Only the last number sent for a bank lookup is remembered.
     */
    private String queriedCardNum;
    /**
     * Result of the latest finished lookup. It is used to suggest a head bank when choosing a
     * branch.
     */
    private BankCardInfo cardBankInfo;
    /**
     * Comes only from the bank-choice result and is not stored in RegisterInfo, so init shows
     * whatever this presenter instance last received.
     */
    private String bankContacts;

    @Inject
    UserInfoPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.registerInfo = RegisterInfo.getInstance();
    }

    public void setView(UserInfoView view) {
        this.view = view;
    }

    /**
     * 回到这一步时把已经填写的内容填回去
     */
    public void init(Bundle args) {
        // Owner name and account holder both come from getBankuser because one field stores both.
        // Only some values are null-guarded for the view.
        view.renderShopOwnerName(nonNull(registerInfo.getBankuser()));
        view.renderBankUserName(registerInfo.getBankuser());
        view.renderIdCardNum(nonNull(registerInfo.getIdCardNum()));
        view.renderBankAccountNum(registerInfo.getBankaccount());
        view.renderBankBindPhone(nonNull(registerInfo.getBankOpenPhone()));
        view.renderBankName(registerInfo.getBankname());
        // The area is shown only when a province is saved. A missing city still leaves the
        // trailing space from the separator.
        if (!TextUtils.isEmpty(registerInfo.getBankprovince())) {
            view.renderBankArea(registerInfo.getBankprovince() + " " + nonNull(registerInfo.getBankcity()));
        }
        // The upload state is judged only by whether a front image tag has been stored.
        view.renderIdCardImgByStatus(!TextUtils.isEmpty(registerInfo.getImgIdCardFrontTag()));
        view.renderBankContacts(bankContacts);
    }

    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    public void textChangeShopOwnerName(CharSequence s) {
        // The trimmed name goes into the same field used for the account holder. Here an icon is
        // only ever cleared; clickConfirm is what marks failures.
        String name = s.toString().trim();
        registerInfo.setBankuser(name);
        // 结算账户的户名就是店主姓名
        view.renderBankUserName(name);
        if (!TextUtils.isEmpty(name)) {
            view.renderShopOwnerNameErrorIcon(true);
        }
    }

    public void textChangeIdCardNum(CharSequence s) {
        registerInfo.setIdCardNum(s.toString().trim());
        // The length is checked before trimming, so input of only spaces clears the icon while
        // storing an empty string.
        if (s.length() > 0) {
            view.renderIdCardErrorIcon(true);
        }
    }

    public void textChangeBankBindPhone(CharSequence s) {
        registerInfo.setBankOpenPhone(s.toString().trim());
        if (s.length() > 0) {
            view.renderBankBindPhoneErrorIcon(true);
        }
    }

    /**
     * 卡号输够 16 位后查询所属银行，选择开户行时作为推荐
     */
    public void textChangeBankCardNum(CharSequence s) {
        // Spaces are stripped first, so a formatted "6222 0000 0000 0000" counts as 16 digits.
        String cardNum = s.toString().replace(" ", "");
        registerInfo.setBankaccount(cardNum);
        if (cardNum.length() > 0) {
            view.renderBankCardNumErrorIcon(true);
        }
        // Lookups start at 16 characters. Only the immediately previous number is skipped, so
        // going from 16 to 17 digits and back to the same 16 queries again.
        if (cardNum.length() < 16 || cardNum.equals(queriedCardNum)) {
            return;
        }
        // This is recorded before the request ends, so a failed lookup is not repeated until the
        // number changes.
        queriedCardNum = cardNum;
        addSubscription(userDataRepository.getBankInfoByAccount(cardNum)
                .compose(executorTransformer.<BankCardInfo>transformer())
                .subscribe(new DefaultSubscriber<BankCardInfo>(context) {
                    @Override
                    public void onNext(BankCardInfo bankCardInfo) {
                        super.onNext(bankCardInfo);
                        // Each reply overwrites the previous result, whichever number it was for;
                        // the reply that arrives last is kept.
                        cardBankInfo = bankCardInfo;
                    }
                }));
    }

    public void clickUploadIdCard() {
        // The outcome is read back in handleActivityResult under REQUEST_CODE_ID_CARD.
        interaction.startNearActivityForResult(CommonSingleActivity.getCallingIntent(context,
                context.getString(R.string.id_card_image_upload_fragment_title),
                IdCardImageUploadFragment.class.getName()), REQUEST_CODE_ID_CARD);
    }

    public void clickChooseBankArea() {
        // Cities are fetched once per presenter. Later taps rebuild the wheel from provinceCities
        // without a network call.
        if (!provinceCities.isEmpty()) {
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
                        // An empty reply leaves provinceCities empty, so the next tap fetches
                        // again.
                        if (entity == null || entity.getCities() == null || entity.getCities().isEmpty()) {
                            view.showToast(context.getString(R.string.no_data));
                            return;
                        }
                        for (CityInfoEntity.CityInfo city : entity.getCities()) {
                            // Cities keep server order within their province, and a province's
                            // list is created when its first city is met.
                            List<CityInfoEntity.CityInfo> list = provinceCities.get(city.getProvince_name());
                            if (list == null) {
                                list = new ArrayList<>();
                                provinceCities.put(city.getProvince_name(), list);
                            }
                            list.add(city);
                        }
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
     * Mirrors provinceCities as province to city-name lists, keeping both levels in the same
     * order, so wheel positions line up with chooseArea's lookup.
     */
    private Map<String, List<String>> buildWheelData() {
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

    public void chooseArea(int provinceIndex, int cityIndex) {
        // Indexes are resolved through the map's value order. For example, provinceIndex 1 with
        // cityIndex 0 picks the first city of the second province listed. Out-of-range indexes,
        // including any pick before cities load, change nothing.
        List<List<CityInfoEntity.CityInfo>> provinces = new ArrayList<>(provinceCities.values());
        if (provinceIndex < 0 || provinceIndex >= provinces.size()
                || cityIndex < 0 || cityIndex >= provinces.get(provinceIndex).size()) {
            return;
        }
        CityInfoEntity.CityInfo city = provinces.get(provinceIndex).get(cityIndex);
        // Re-picking the same city id keeps the branch. The first pick, while bankCityId is still
        // null, always clears it, including a branch restored from RegisterInfo.
        if (!TextUtils.equals(bankCityId, city.getCity_id())) {
            // 换了城市，需要重新选择开户支行
            registerInfo.setBankname(null);
            registerInfo.setBankcode(null);
            registerInfo.setHeadbankname(null);
            view.renderBankName(context.getString(R.string.text_bank_name));
        }
        bankCityId = city.getCity_id();
        registerInfo.setBankprovince(city.getProvince_name());
        registerInfo.setBankcity(city.getCity_name());
        view.renderBankArea(city.getProvince_name() + " " + city.getCity_name());
        view.renderBankAreaErrorIcon(true);
    }

    public void clickChooseBank() {
        // Only bankCityId counts, so an area shown by init from saved data still requires picking
        // a city again.
        if (TextUtils.isEmpty(bankCityId)) {
            view.renderBankAreaErrorIcon(false);
            view.showToast(context.getString(R.string.choose_city));
            return;
        }
        Bundle bundle = new Bundle();
        // The city id is passed as an int; parseId turns a null or non-numeric id into -1.
        bundle.putInt(BankCardChangeInfoPresenter.ARG_CITY_ID, parseId(bankCityId));
        // The card lookup's head bank is suggested only when it has a name; its code is parsed the
        // same way.
        if (cardBankInfo != null && !TextUtils.isEmpty(cardBankInfo.getHeadbankname())) {
            bundle.putInt(HeadBanksPresenter.ARG_BANK_ID, parseId(cardBankInfo.getHeadbankcode()));
            bundle.putString(HeadBanksPresenter.ARG_BANK_NAME, cardBankInfo.getHeadbankname());
        }
        interaction.startNearActivityForResult(BanksActivity.getCallingIntent(context, bundle), REQUEST_CODE_CHOOSE_BANK);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing, including the ID-card icon.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ID_CARD) {
            view.renderIdCardImgByStatus(!TextUtils.isEmpty(registerInfo.getImgIdCardFrontTag()));
            view.renderIdCardImgErrorIcon(true);
        } else if (requestCode == REQUEST_CODE_CHOOSE_BANK && data != null) {
            registerInfo.setHeadbankname(data.getStringExtra("head_bank_name"));
            registerInfo.setBankname(data.getStringExtra("bank_name"));
            registerInfo.setBankcode(data.getStringExtra("bank_id"));
            bankContacts = data.getStringExtra("bank_phone");
            view.renderBankName(registerInfo.getBankname());
            view.renderBankContacts(bankContacts);
            view.renderBankChooseErrorIcon(true);
        }
    }

    public void clickDialBankContacts() {
        if (!TextUtils.isEmpty(bankContacts)) {
            view.startActionForDial(bankContacts);
        }
    }

    /**
     * 返回上一步前保存已填写的内容
     */
    public void handleBack(String shopOwnerName, String idCardNum, String bankAccountNum) {
        // Text is read straight from the view with the same trimming and space removal as the text
        // handlers. The bank-bind phone is not saved on this path.
        registerInfo.setBankuser(shopOwnerName.trim());
        registerInfo.setIdCardNum(idCardNum.trim());
        registerInfo.setBankaccount(bankAccountNum.replace(" ", ""));
        interaction.finishActivity();
    }

    public void clickConfirm(String shopOwnerName, String idCardNum, String bankAccountNum, String bankBindPhone) {
        // Inputs are normalised as in the text handlers. Then each rule runs without stopping
        // early, so every failing field gets its icon in one pass.
        String name = shopOwnerName.trim();
        String idCard = idCardNum.trim();
        String account = bankAccountNum.replace(" ", "");
        String phone = bankBindPhone.trim();
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            view.renderShopOwnerNameErrorIcon(false);
            valid = false;
        }
        // The ID number is accepted at exactly 15 or 18 characters, with no check on the
        // characters themselves.
        if (idCard.length() != 15 && idCard.length() != 18) {
            view.renderIdCardErrorIcon(false);
            valid = false;
        }
        if (TextUtils.isEmpty(registerInfo.getImgIdCardFrontTag())) {
            view.renderIdCardImgErrorIcon(false);
            valid = false;
        }
        // At least 12 characters are needed, fewer than the 16 that start a bank lookup.
        if (account.length() < 12) {
            view.renderBankCardNumErrorIcon(false);
            valid = false;
        }
        // Area and branch are checked on RegisterInfo, not on bankCityId, so values kept from an
        // earlier visit pass.
        if (TextUtils.isEmpty(registerInfo.getBankcity())) {
            view.renderBankAreaErrorIcon(false);
            valid = false;
        }
        if (TextUtils.isEmpty(registerInfo.getBankcode())) {
            view.renderBankChooseErrorIcon(false);
            valid = false;
        }
        if (!ValidateUtil.isMobileNum(phone)) {
            view.renderBankBindPhoneErrorIcon(false);
            valid = false;
        }
        if (!valid) {
            view.showFormFilterDialog(context.getString(R.string.register_form_incomplete));
            return;
        }
        // Normalised values are written only after validation passes, just before the whole
        // RegisterInfo is submitted.
        registerInfo.setBankuser(name);
        registerInfo.setIdCardNum(idCard);
        registerInfo.setBankaccount(account);
        registerInfo.setBankOpenPhone(phone);
        view.showLoading();
        addSubscription(userDataRepository.register(registerInfo)
                .compose(executorTransformer.<UserLoginEntity>transformer())
                .subscribe(new DefaultSubscriber<UserLoginEntity>(context) {
                    @Override
                    public void onNext(UserLoginEntity userLoginEntity) {
                        super.onNext(userLoginEntity);
                        // 注册成功即登录
                        UserCache.getInstance(context).cacheUser(userLoginEntity);
                        // The result screen is started before this activity finishes.
                        interaction.startNearActivity(CommonSingleActivity.getCallingIntent(context,
                                context.getString(R.string.register_result_fragment_title),
                                RegisterResultFragment.class.getName()));
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Server errors appear in the same dialog as the incomplete-form message.
                        view.showFormFilterDialog(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Null or non-numeric ids give -1 instead of throwing. For example, "12a" gives -1 and "0371"
     * gives 371.
     */
    private int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
