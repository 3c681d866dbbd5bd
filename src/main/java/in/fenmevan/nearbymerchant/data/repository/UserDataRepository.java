/*
 * Declares the merchant account calls as RxJava 1 Observables. They cover login and SMS codes,
 * registration and region lookup, shop and child-shop management, bank cards and branches,
 * passwords, QR codes, push settings and home-screen data. Many action calls emit a Boolean and
 * lookups emit typed entities. pushTokenSet returns the raw ResponseDataWrapper, which can be
 * passed to NetMsgHandler.handleError. Several overloads differ only by trailing arguments, and
 * many parameters are same-typed Strings in a fixed order, so call sites must match the order
 * declared here.
 */
package in.fenmevan.nearbymerchant.data.repository;

import android.support.annotation.Nullable;

import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.entity.ChengduUser;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleListEntity;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardValidateAccountEntity;
import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataListEntity;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeExtraInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CityEntity;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import rx.Observable;

/**
 * Unused warnings are suppressed for the whole interface, so an unreferenced method here raises no
 * warning.
 */
@SuppressWarnings("unused")
public interface UserDataRepository {

    /**
     * Interface fields are implicitly public static final, so these two keys are constants shared
     * by every implementor.
     */
    String CODE_COUPON = "coupon";
    String MEMBER_MANAGE = "member_manage";

    Observable<UserLoginEntity> login(String phone, String password);

    /**
     * The four-argument overload adds an authCode and a flag; the two-argument form carries
     * neither.
     */
    Observable<UserLoginEntity> login(String phone, String password, String authCode, boolean needAuthCode);

    Observable<Boolean> sendSmsCode(String phone, final String type);

    Observable<String> getBankCardChangeConfirmEntity();

    /**
     * Adds inviteCd as a third argument to the SMS code request.
     */
    Observable<Boolean> sendSmsCode(String phone, final String type, String inviteCd);

    Observable<Boolean> checkIsCorrectSaleManPhone(String phoneNumbmer);

    /**
     * Both region overloads are deprecated and return RegionsEntity, while the other region calls
     * return RegionInfoEntity.
     */
    @Deprecated
    Observable<RegionsEntity> getRegionInfos();

    @Deprecated
    Observable<RegionsEntity> getRegionInfos(Integer parentId);

    /**
     * Takes latitude then longitude, the reverse of addShopInfo and the register-region calls,
     * which take longitude first.
     */
    Observable<RegionInfoEntity> getRegionInfosByLocation(double latitude, double longitude);

    Observable<Boolean> checkSmsCode(String phone, String authCode);

    Observable<UserLoginEntity> register(RegisterInfo registerInfo);

    Observable<UserLoginEntity> getMchntInfo();

    Observable<Boolean> logout();

    Observable<UserQrcodeEntity> getUserQrcode();

    Observable<AccountPayStateEntity> getAccountPayState(String shopId);

    Observable<PermissionEntity> getUserPermission();

    Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState();

    Observable<UserStatisticsDataListEntity> getUserStatisticsData();

    Observable<Boolean> setReceivePushStatus(int receivePush);

    Observable<Boolean> getReceivePushStatus();

    Observable<ContactUsEntity> getContactUsEntity();

    Observable<NearProtocolListEntity> getProtocol();

    Observable<ShopTypeEntity> getShopType();

    Observable<ShopEntity> getShopDetail(String shopId);

    /**
     * Ten String parameters in a fixed order; swapping two still compiles, so callers must follow
     * this order exactly.
     */
    Observable<Boolean> changeShopInfo(String shopId, String shopName, String address,
                                       String shopType, String contactName, String contactMobile,
                                       String province, String city, String district, String shopLogo);

    /**
     * Pages by the page and pageSize ints after shopId; getAllShop below takes no paging.
     */
    Observable<List<ShopEntity>> getShops(String shopId, int page, int pageSize);

    Observable<UserQrcodeEntity> getChileShopQrcode(String shopId);

    Observable<UserQrcodeEntity> getOperatorQrcode(String operatorId);

    Observable<ChengduUser> loginChengdu(String name, String pass);

    Observable<Boolean> updateChildShopPw(String shopId, String pw);

    Observable<List<ShopEntity>> getAllShop();

    Observable<CityInfoEntity> getCityInfo(String countyCode);

    Observable<CascadeShopTypeEntity> getCascadeShopType();

    Observable<CityInfoEntity> getBankCardChangeCities();

    Observable<HeadBankInfo> getHeadBanks();

    /**
     * Province and city are int ids here, while bankId is a String.
     */
    Observable<BranchBankInfo> getBranchBanks(int provinceId, int cityId,
                                              String bankId);

    Observable<BankCardInfo> getBankInfoByAccount(String accountNumber);

    Observable<String> preSignUp(String shopId, String shopName, String address);

    Observable<Boolean> checkIsSigned(String id);

    Observable<Boolean> validatePassword(String id, String password);

    /**
     * Adds a shopId to the password check; the two-argument form has none.
     */
    Observable<Boolean> validatePassword(String id, String password, String shopId);

    /**
     * longitude and latitude are boxed and nullable, so a shop can be added without a location.
     */
    Observable<Boolean> addShopInfo(String shopName, String address, String shopType, String contactMobile, @Nullable Double longitude, @Nullable Double latitude, String shopLogo);

    Observable<ShopNameApplyEntity> getShopNameApplyInfo(String lastId);

    Observable<Boolean> applyChangeShopName(String reason);

    /**
     * accountType is the only int; the nine Strings after it run from name through smsCode and are
     * not type-checked against each other.
     */
    Observable<String> changeBankCard(int accountType, String name, String accountNumber, String province, String city, String subBank, String subBranch, String socialCode, String code, String smsCode);

    Observable<BankCardAccountTypeEntity> getBankCardTypeInfo();

    Observable<Boolean> setManagePassword(String password, String shopId);

    Observable<Boolean> setManagePassword(String password);

    Observable<Boolean> resetManagePassword(String password, String shopId);

    /**
     * Both register-region calls take boxed longitude, then latitude, then a search text or a city
     * name.
     */
    Observable<RegionInfoEntity> getRegisterRegionInfos(Double longitude, Double latitude, String searchInfo);

    Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double longitude, Double latitude, String city);

    Observable<CityEntity> getCities(String province);

    /**
     * Emits a plain List of MerchantServiceEntity, unlike getMchtService, which emits the
     * module-list entity.
     */
    Observable<List<MerchantServiceEntity>> getHomeServiceFromCache();

    Observable<MerchantServiceModuleListEntity> getMchtService();

    Observable<Boolean> delShop(String shopId);

    Observable<MerchantAdviceEntity> getMchtAdvice(String shopId, int page);

    Observable<BankCardValidateAccountEntity> validateBankCardAccount(int accountType, String name, String bankNo);

    Observable<List<SimpleAccountInfo>> getCachedAccount(boolean needCache);

    Observable<MeTabEntity> getMeTabList(String storeId);

    Observable<BankCardListEntity> getBankCardList();

    Observable<TradeExtraInfoEntity> getTradeExtraInfo(String tradeId, String shopId);

    Observable<ResponseDataWrapper> pushTokenSet(boolean enabled);
}
