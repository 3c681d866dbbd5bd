/*
 * Implements the user repository calls without a server: each method either forwards to a fuller
 * overload with default arguments or builds its reply from its arguments with the json, array and
 * entity helpers and hands it to answer for the Observable. Three fields tie calls together:
 * loggedAccounts, filled by login and read by getMchntInfo, checkIsSigned, validatePassword and
 * getCachedAccount; receivePush, written and read by the push-status pair; and hasManagePassword,
 * written by setManagePassword and read by user(), validatePassword and resetManagePassword. Paged
 * calls number rows from pageNo * pageSize + 1, so consecutive pages continue without gaps or
 * overlap.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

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
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * User repository test double (see BaseRepoMock for the modes). The answers are built
 * locally from the arguments: the logged-in account is the phone that was passed to login, shops
 * and lists hold as many rows as the page asks for, and so on.
 */
public class UserDataRepositoryMock extends BaseRepoMock implements UserDataRepository {

    /**
     * The accounts that logged in through this mock, newest last, for getCachedAccount.
     */
    private final List<SimpleAccountInfo> loggedAccounts = new ArrayList<>();
    /**
     * Starts as true and stays true until setReceivePushStatus is called with a value other than
     * 1; only getReceivePushStatus reads it.
     */
    private boolean receivePush = true;
    /**
     * Starts false; only setManagePassword changes it, and user() copies it into
     * hasSetManagePassword, so a login made after a manage password is set reports 1.
     */
    private boolean hasManagePassword = false;

    /**
     * The id is repeated into the name, telephone and address, so shop "5" becomes 分店5 at 0571-5;
     * every shop is marked as passing audit.
     */
    private JsonObject shop(String shopId) {
        return json("shopid", shopId, "shopname", "分店" + shopId, "telephone", "0571-" + shopId,
                "address", "测试地址" + shopId, "audit_flag", ShopEntity.AUDIT_STATUS_SUCCESS);
    }

    /**
     * phone must be non-null because its hashCode is taken. The hash is widened to long before
     * Math.abs, so even a hash of Integer.MIN_VALUE gives the positive userid 2147483648 instead
     * of staying negative.
     */
    private UserLoginEntity user(String phone, String operatorId) {
        JsonObject user = json("sessionid", "mock-session-" + phone, "userid", Math.abs((long) phone.hashCode()),
                "mobile", phone, "is_bpgroup", 0, "is_qfgroup", 0,
                "shop_info", json("shopname", "测试店", "telephone", phone, "address", "测试地址",
                        "province", "浙江", "city", "杭州"),
                "profile", json("jointime", now(), "cate", "merchant"),
                "channel_info", json("currency", 156, "rate", 100, "country", "CN",
                        "currency_sign", "￥", "timezone", "+0800"),
                "hasSetManagePassword", hasManagePassword ? 1 : 0);
        // Operator info is added only for a non-empty operatorId; login(phone, password), register
        // and getMchntInfo all pass "" and so get a merchant user with no opinfo.
        if (operatorId != null && operatorId.length() > 0) {
            user.add("opinfo", json("opuid", operatorId, "opname", "收银员" + operatorId));
        }
        return gson.fromJson(user, UserLoginEntity.class);
    }

    @Override
    public Observable<UserLoginEntity> login(String phone, String password) {
        // Forwards with no operator and isSavePass true, so the password is kept in loggedAccounts
        // and later matches in validatePassword.
        return login(phone, "", password, true);
    }

    @Override
    public Observable<UserLoginEntity> login(String phone, String operatorId, String password, boolean isSavePass) {
        return answer(() -> {
            // The password is stored only when isSavePass is true; otherwise "" is kept in its
            // place.
            SimpleAccountInfo account = new SimpleAccountInfo(null, phone, operatorId, isSavePass ? password : "");
            // The list keeps every login in order, duplicates included, and logout never clears
            // it, so the last entry is the newest account.
            loggedAccounts.add(account);
            return user(phone, operatorId);
        });
    }

    @Override
    public Observable<Boolean> sendSmsCode(String phone, String type) {
        // Forwards with a null graphcode, which the three-argument form never reads.
        return sendSmsCode(phone, null, type);
    }

    @Override
    public Observable<String> getBankCardChangeConfirmEntity() {
        return answer(() -> "修改银行卡后，新的结算将转入新卡");
    }

    @Override
    public Observable<Boolean> sendSmsCode(String phone, String graphcode, String type) {
        // Only the phone length is checked: any 11-character string succeeds, and null or any
        // other length yields false.
        return answer(() -> phone != null && phone.length() == 11);
    }

    @Override
    public Observable<Boolean> checkIsCorrectSaleManPhone(String saleManPhone) {
        // Same rule as sendSmsCode: true only for an 11-character, non-null phone.
        return answer(() -> saleManPhone != null && saleManPhone.length() == 11);
    }

    @Override
    public Observable<RegionsEntity> getRegionInfos() {
        // A null superId makes the base 0, so the top level gets ids 1, 2 and 3.
        return getRegionInfos(null);
    }

    @Override
    public Observable<RegionsEntity> getRegionInfos(Integer superId) {
        // Computed before the lambda; superId 3 gives base 300 and regions 301, 302 and 303.
        int base = superId == null ? 0 : superId * 100;
        return answer(() -> entity(RegionsEntity.class, "regions",
                array(3, i -> json("id", base + i + 1, "name", "区域" + (base + i + 1)))));
    }

    @Override
    public Observable<RegionInfoEntity> getRegionInfosByLocation(double lat, double lng) {
        // Locale.CHINA keeps '.' as the decimal mark; lat 30.2741 and lng 120.1552 become
        // "30.27,120.16", which names the located region and its three nearby areas.
        return answer(() -> regionInfo(String.format(Locale.CHINA, "%.2f,%.2f", lat, lng)));
    }

    /**
     * Shared by the location lookup and both register lookups; near is only used as text, and the
     * ids are always the strings "1" to "3".
     */
    private RegionInfoEntity regionInfo(String near) {
        return entity(RegionInfoEntity.class,
                "locate_region", json("id", "1", "name", near + "附近"),
                "regions", array(3, i -> json("id", String.valueOf(i + 1), "name", near + "商圈" + (i + 1))));
    }

    @Override
    public Observable<Boolean> checkSmsCode(String phone, String smsCode) {
        // Any non-empty code is accepted; the phone is not compared with anything.
        return answer(() -> smsCode != null && smsCode.length() > 0);
    }

    @Override
    public Observable<UserLoginEntity> register(RegisterInfo registerInfo) {
        // The new user is not added to loggedAccounts, so checkIsSigned stays false and
        // getMchntInfo ignores it until the phone also logs in.
        return answer(() -> user(registerInfo.getPhoneNum(), ""));
    }

    @Override
    public Observable<UserLoginEntity> getMchntInfo() {
        // Uses the phone of the most recent login, or the fixed number when nobody has logged in
        // yet.
        return answer(() -> user(loggedAccounts.isEmpty() ? "13800000000"
                : loggedAccounts.get(loggedAccounts.size() - 1).getUserName(), ""));
    }

    @Override
    public Observable<Boolean> logout() {
        // Nothing is cleared: loggedAccounts and both flags survive logout.
        return answer(() -> true);
    }

    private UserQrcodeEntity qrcode(String opuid, String shopId) {
        // Each caller passes at most one non-null argument, so the URL carries at most one
        // parameter; with both null it ends right after "?".
        String content = "https://qr.example/pay?" + (opuid != null ? "opuid=" + opuid : "")
                + (shopId != null ? "shopid=" + shopId : "");
        // opname stays null for the merchant and shop codes and reads 收银员 plus the id for an
        // operator code.
        return entity(UserQrcodeEntity.class, "qrcode", content, "mchnt_name", "测试店",
                "opname", opuid == null ? null : "收银员" + opuid,
                "img_conf", json("bg_url", "", "qr_size", 400, "qr_posx", 100, "qr_posy", 200,
                        "fnt_size", 30, "fnt_color", "#000000", "fnt_line_height", 40, "fnt_width", 400,
                        "fnt_posy", 700));
    }

    @Override
    public Observable<UserQrcodeEntity> getUserQrcode() {
        return answer(() -> qrcode(null, null));
    }

    @Override
    public Observable<AccountPayStateEntity> getAccountPayState(String userId) {
        // Both the current and the expiry time come from now(), with status fixed at 2.
        return answer(() -> entity(AccountPayStateEntity.class, "status", 2, "now", now(),
                "expire_time", now(), "goods_name", "会员服务"));
    }

    @Override
    public Observable<PermissionEntity> getUserPermission() {
        // Every permission flag is 1, so no feature is hidden by permissions.
        return answer(() -> entity(PermissionEntity.class, "card", 1, "coupon", 1, "prepaid", 1,
                "refund", 1, "member", 1, "sales", 1, "shop_notice", 1));
    }

    @Override
    public Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState() {
        // Audit state 2 with an empty note and overdue 0 describes a merchant that passed review.
        return answer(() -> entity(UserMainServiceConfigAndStateEntity.class,
                "services", services(),
                "balance_enable", 1, "audit_state", 2, "audit_title", "审核通过", "audit_update", 0,
                "mchnt_info", json("status", 1, "overdue", 0, "note", ""), "is_qfgroup", 0));
    }

    private JsonArray services() {
        return array(4, i -> json("id", "service" + i, "name", "服务" + i, "icon", "",
                "link", "nearmcht://service" + i));
    }

    @Override
    public Observable<UserStatisticsDataListEntity> getUserStatisticsData() {
        // An empty panels array, so the statistics area has nothing to show.
        return answer(() -> entity(UserStatisticsDataListEntity.class, "panels", new JsonArray()));
    }

    @Override
    public Observable<Boolean> setReceivePushStatus(int isReceiving) {
        return answer(() -> {
            // Only 1 turns receiving on; 0, 2 or any other value turns it off.
            receivePush = isReceiving == 1;
            return true;
        });
    }

    @Override
    public Observable<Boolean> getReceivePushStatus() {
        return answer(() -> receivePush);
    }

    @Override
    public Observable<ContactUsEntity> getContactUsEntity() {
        return answer(() -> entity(ContactUsEntity.class, "csinfo", json("name", "客服", "wxh", "service",
                "phone", "4000000000", "phone_time", "9:00-18:00", "logo", "", "wx_time", "9:00-21:00")));
    }

    @Override
    public Observable<NearProtocolListEntity> getProtocol() {
        // Two entries, titled 协议1 and 协议2, each linking to its own number.
        return answer(() -> entity(NearProtocolListEntity.class, "protocol",
                array(2, i -> json("title", "协议" + (i + 1), "link", "https://protocol.example/" + (i + 1)))));
    }

    @Override
    public Observable<ShopTypeEntity> getShopType() {
        // Child ids are (parent * 10) + child index, so type 1 holds 10 and 11 and type 3 holds 30
        // and 31.
        return answer(() -> entity(ShopTypeEntity.class, "shop_types", array(3, i -> json("id", i + 1,
                "name", "类型" + (i + 1), "shoptypes", array(2, j -> json("id", (i + 1) * 10 + j,
                        "name", "类型" + (i + 1) + "-" + (j + 1)))))));
    }

    @Override
    public Observable<ShopEntity> getShopDetail(String shopId) {
        return answer(() -> gson.fromJson(shop(shopId), ShopEntity.class));
    }

    @Override
    public Observable<Boolean> changeShopInfo(String shopId, String shopName, String shopTypeId,
                                              String provinceId, String cityId, String address,
                                              String detailAddress, String telNum, String lng, String lat) {
        // Only the shop name decides the result; every other argument is ignored.
        return answer(() -> shopName != null && shopName.length() > 0);
    }

    @Override
    public Observable<List<ShopEntity>> getShops(String userId, int pageNo, int pageSize) {
        return answer(() -> {
            List<ShopEntity> shops = new ArrayList<>();
            // A pageSize of zero or less yields an empty list.
            for (int i = 0; i < pageSize; i++) {
                // pageNo counts from 0: pageNo 1 with pageSize 3 yields shops 4, 5 and 6.
                shops.add(gson.fromJson(shop(String.valueOf(pageNo * pageSize + i + 1)), ShopEntity.class));
            }
            return shops;
        });
    }

    @Override
    public Observable<UserQrcodeEntity> getChileShopQrcode(String shopId) {
        // Builds a shop code whose URL carries only shopid.
        return answer(() -> qrcode(null, shopId));
    }

    @Override
    public Observable<UserQrcodeEntity> getOperatorQrcode(String operatorId) {
        // Builds an operator code whose URL carries only opuid.
        return answer(() -> qrcode(operatorId, null));
    }

    @Override
    public Observable<ChengduUser> loginChengdu(String phone, String password) {
        // phone must be non-null; the userid is the absolute int hash written as a string.
        return answer(() -> entity(ChengduUser.class, "sessionid", "mock-session-" + phone,
                "userid", String.valueOf(Math.abs(phone.hashCode())), "username", phone));
    }

    @Override
    public Observable<Boolean> updateChildShopPw(String shopId, String password) {
        // Passwords shorter than six characters, and null, are refused.
        return answer(() -> password != null && password.length() >= 6);
    }

    @Override
    public Observable<List<ShopEntity>> getAllShop() {
        // Reuses the paged call, so the result is always shops 1, 2 and 3.
        return getShops("", 0, 3);
    }

    private CityInfoEntity cities(String province) {
        // Ids are built by string joining, so province "1" gives cities "10", "11" and "12".
        return entity(CityInfoEntity.class, "cities", array(3, i -> json("province_id", province,
                "province_name", "省" + province, "city_id", province + i, "city_name", "市" + province + i)));
    }

    @Override
    public Observable<CityInfoEntity> getCityInfo(String cityId) {
        // The cityId is used as the province key of the three generated cities.
        return answer(() -> cities(cityId));
    }

    @Override
    public Observable<CascadeShopTypeEntity> getCascadeShopType() {
        // Child lists are empty, unlike getShopType.
        return answer(() -> entity(CascadeShopTypeEntity.class, "shop_types", array(2, i -> json("id", i + 1,
                "name", "类型" + (i + 1), "shoptypes", new JsonArray()))));
    }

    @Override
    public Observable<CityInfoEntity> getBankCardChangeCities() {
        // Always the three cities of province "1".
        return answer(() -> cities("1"));
    }

    @Override
    public Observable<HeadBankInfo> getHeadBanks() {
        // Codes "100" to "102" with first letters A to C, one per bank.
        return answer(() -> entity(HeadBankInfo.class, "records", array(3, i -> json("name", "银行" + (i + 1),
                "code", "10" + i, "first_letter", String.valueOf((char) ('A' + i))))));
    }

    @Override
    public Observable<BranchBankInfo> getBranchBanks(int pageNo, int pageSize, String headBankCode) {
        // Numbered like getShops: head bank "102" with pageNo 1 and pageSize 2 gives codes "1023"
        // and "1024".
        return answer(() -> entity(BranchBankInfo.class, "records", array(pageSize, i -> json(
                "name", headBankCode + "支行" + (pageNo * pageSize + i + 1),
                "code", headBankCode + (pageNo * pageSize + i + 1)))));
    }

    @Override
    public Observable<BankCardInfo> getBankInfoByAccount(String accountCode) {
        // accountCode must be non-null; the bank name takes up to its first six characters, so
        // "6222021234" gives 银行622202 and shorter numbers are used whole.
        return answer(() -> entity(BankCardInfo.class, "bankname", "银行" + accountCode.substring(0, Math.min(6, accountCode.length())),
                "headbankname", "银行", "headbankcode", "100", "cardtype", "debit"));
    }

    @Override
    public Observable<String> preSignUp(String phoneNum, String password, String saleMan) {
        // phoneNum must be non-null; the returned id is the absolute value of its hash.
        return answer(() -> String.valueOf(Math.abs(phoneNum.hashCode())));
    }

    @Override
    public Observable<Boolean> checkIsSigned(String phoneNum) {
        return answer(() -> {
            // A phone counts as signed only after a login through this mock; register does not add
            // it.
            for (SimpleAccountInfo account : loggedAccounts) {
                if (account.getUserName().equals(phoneNum)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public Observable<Boolean> validatePassword(String shopId, String loginPassword) {
        // A null manage password means only saved login passwords can succeed.
        return validatePassword(shopId, loginPassword, null);
    }

    @Override
    public Observable<Boolean> validatePassword(String shopId, String loginPassword, String managePassword) {
        return answer(() -> {
            for (SimpleAccountInfo account : loggedAccounts) {
                // shopId is ignored; a match against the saved password of any logged account is
                // enough.
                if (loginPassword != null && loginPassword.equals(account.getPassWord())) {
                    return true;
                }
            }
            // Only whether a manage password was passed and one has been set is checked; its value
            // is never compared.
            return managePassword != null && hasManagePassword;
        });
    }

    @Override
    public Observable<Boolean> addShopInfo(String shopName, String motherTypeId, String provinceId, String cityId,
                                           @Nullable Double longitude, @Nullable Double latitude, String address) {
        // As with changeShopInfo, only a non-empty shop name is required.
        return answer(() -> shopName != null && shopName.length() > 0);
    }

    @Override
    public Observable<ShopNameApplyEntity> getShopNameApplyInfo(String shopId) {
        // Status 1 with the proposed name 新店名 plus the shop id.
        return answer(() -> entity(ShopNameApplyEntity.class, "status", 1, "changeName", "新店名" + shopId,
                "createTime", now(), "auditTime", "", "auditMemo", ""));
    }

    @Override
    public Observable<Boolean> applyChangeShopName(String newName) {
        // Any non-empty name is accepted.
        return answer(() -> newName != null && newName.length() > 0);
    }

    @Override
    public Observable<String> changeBankCard(int accountType, String accountName, String cardNo, String provinceId,
                                             String cityId, String branchCode, String phoneNum, String account,
                                             String smsCode, String password) {
        // cardNo must be non-null; the text ends with its last four characters, so
        // "6222000012345678" gives 5678 and shorter numbers appear whole.
        return answer(() -> accountName + "的银行卡已提交修改，尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)));
    }

    @Override
    public Observable<BankCardAccountTypeEntity> getBankCardTypeInfo() {
        // Type 1 is 对私 and type 2 is 对公.
        return answer(() -> entity(BankCardAccountTypeEntity.class, "types", array(2, i -> json("type", i + 1,
                "name", i == 0 ? "对私" : "对公"))));
    }

    @Override
    public Observable<Boolean> setManagePassword(String managePwd, String smsCode) {
        return answer(() -> {
            // The smsCode is ignored; an empty or null password clears the flag and returns false.
            hasManagePassword = managePwd != null && managePwd.length() > 0;
            return hasManagePassword;
        });
    }

    @Override
    public Observable<Boolean> setManagePassword(String managePwd) {
        // Forwards with a null SMS code.
        return setManagePassword(managePwd, null);
    }

    @Override
    public Observable<Boolean> resetManagePassword(String orginalPassword, String newPassword) {
        // Needs a manage password to be set already; the original password is not checked and the
        // flag is left as it is.
        return answer(() -> hasManagePassword && newPassword != null && newPassword.length() > 0);
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfos(Double lng, Double lat, String cityId) {
        // Coordinates are ignored; only cityId reaches the region names.
        return answer(() -> regionInfo(cityId));
    }

    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double lng, Double lat, String cityId) {
        // Identical to getRegisterRegionInfos.
        return answer(() -> regionInfo(cityId));
    }

    @Override
    public Observable<CityEntity> getCities(String provinceId) {
        // Ids are joined strings: province "3" gives "30", "31" and "32".
        return answer(() -> entity(CityEntity.class, "cities", array(3, i -> json("id", provinceId + i,
                "name", "市" + provinceId + i))));
    }

    @Override
    public Observable<List<MerchantServiceEntity>> getHomeServiceFromCache() {
        // The TypeToken carries the generic List type through erasure so Gson can build
        // MerchantServiceEntity items from the shared services array.
        return answer(() -> gson.<List<MerchantServiceEntity>>fromJson(services(),
                new TypeToken<List<MerchantServiceEntity>>(){}.getType()));
    }

    @Override
    public Observable<MerchantServiceModuleListEntity> getMchtService() {
        // Module codes are joined strings, "000100" and "000101", and both modules hold the same
        // four services.
        return answer(() -> entity(MerchantServiceModuleListEntity.class, "modules", array(2, i -> json(
                "modulename", "模块" + i, "modulecode", "00010" + i, "color", "#f26522",
                "services", services()))));
    }

    @Override
    public Observable<Boolean> delShop(String shopId) {
        // Any non-null id counts as deleted.
        return answer(() -> shopId != null);
    }

    @Override
    public Observable<MerchantAdviceEntity> getMchtAdvice(String shopId, int num) {
        // Returns num advices for the shop, with next_index set to num + 1.
        return answer(() -> entity(MerchantAdviceEntity.class, "advices", array(num, i -> json(
                "title", "建议" + (i + 1), "content", "店铺" + shopId + "的第" + (i + 1) + "条建议", "link", "",
                "button", "去看看", "color", "#f26522")), "next_index", num + 1));
    }

    @Override
    public Observable<BankCardValidateAccountEntity> validateBankCardAccount(int accountType, String accountName, String cardNo) {
        // Computed before the lambda: a non-empty name and a card number of at least 16 characters
        // pass, so a 19-digit number passes and a 15-digit one fails.
        boolean valid = accountName != null && accountName.length() > 0 && cardNo != null && cardNo.length() >= 16;
        return answer(() -> entity(BankCardValidateAccountEntity.class, "result", valid ? 1 : 0,
                "message", valid ? "" : "户名与卡号不一致"));
    }

    @Override
    public Observable<List<SimpleAccountInfo>> getCachedAccount(boolean hasOperator) {
        return answer(() -> {
            List<SimpleAccountInfo> accounts = new ArrayList<>();
            // Walks backwards so the newest login comes first.
            for (int i = loggedAccounts.size() - 1; i >= 0; i--) {
                SimpleAccountInfo account = loggedAccounts.get(i);
                // An account counts as an operator only with a non-empty operator id; logins
                // through login(phone, password) store "" and land in the non-operator list.
                boolean isOperator = account.getOperatorId() != null && account.getOperatorId().length() > 0;
                if (isOperator == hasOperator) {
                    accounts.add(account);
                }
            }
            return accounts;
        });
    }

    @Override
    public Observable<MeTabEntity> getMeTabList(String role) {
        // The literal comes first, so a null role gives 0 instead of failing.
        return answer(() -> entity(MeTabEntity.class, "edit_info", "merchant".equals(role) ? 1 : 0,
                "menus", array(1, i -> json("menu", array(2, j -> json("title", "菜单" + (j + 1),
                        "icon", "", "link", "", "tag", "menu" + j))))));
    }

    @Override
    public Observable<BankCardListEntity> getBankCardList() {
        return answer(() -> entity(BankCardListEntity.class, "bankinfo", json("bank_name", "银行",
                "name", "测试", "cardno", "6222000000000000", "icon", "")));
    }

    @Override
    public Observable<TradeExtraInfoEntity> getTradeExtraInfo(String tradeId, String shopId) {
        return answer(() -> entity(TradeExtraInfoEntity.class, "note", "交易" + tradeId, "opname", "",
                "shopname", "分店" + shopId));
    }

    @Override
    public Observable<ResponseDataWrapper> pushTokenSet(boolean enabled) {
        return answer(() -> {
            ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
            // Always succeeds with "0000"; the enabled flag is ignored.
            responseDataWrapper.respcd = "0000";
            return responseDataWrapper;
        });
    }
}
