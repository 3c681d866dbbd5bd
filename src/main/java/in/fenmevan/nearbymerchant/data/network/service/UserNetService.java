/*
 * Form calls send @Field values in a URL-encoded body, and GET calls send @Query values in the
 * URL. In both cases Retrofit drops a null object value, but primitive int and double parameters
 * are always sent. Nearly every method returns a ResponseDataWrapper around a typed payload or no
 * payload type. loginChengduQianTai is the one exception: it posts a whole request object with
 * @Body and returns ChengduUser directly.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.entity.ChengduUser;
import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleListEntity;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.entity.OperatorTransactionEntity;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.UpdatePwResultEntity;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.ValidatePwResultEntity;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardChangeConfirmEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardChangeInfoSuccessEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardValidateAccountEntity;
import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataListEntity;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeExtraInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CityEntity;
import in.fenmevan.nearbymerchant.data.entity.register.IsSignedEntity;
import in.fenmevan.nearbymerchant.data.entity.register.PreSignupEntity;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.LoginChengduRequest;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 商户账号、店铺、注册、银行卡和首页数据的接口（QT 服务器）。同步调用，由仓库包进 Observable。
 */
public interface UserNetService {

    /* 登录 */

    @FormUrlEncoded
    @POST("/mchnt/user/login")
    ResponseDataWrapper<UserLoginEntity> loginQianTai(@Field("username") String username,
                                                      @Field("opuid") String opuid,
                                                      @Field("password") String password,
                                                      @Field("udid") String udid);

    /**
     * A GET with no parameters and no payload type, so callers only get the wrapper's envelope.
     */
    @GET("/mchnt/user/logout")
    ResponseDataWrapper logoutQianTai();

    @POST("/mchnt/user/login_chengdu")
    ChengduUser loginChengduQianTai(@Body LoginChengduRequest request);

    /**
     * Returns the same UserLoginEntity type as loginQianTai and regist, so the login, info and
     * registration results share one shape.
     */
    @GET("/mchnt/user/info")
    ResponseDataWrapper<UserLoginEntity> getMchntInfo();

    /**
     * A parameterless GET for the logged-in user's permissions.
     */
    @GET("/mchnt/user/permission")
    ResponseDataWrapper<PermissionEntity> getUserPermission();

    /* 注册 */

    @GET("/mchnt/signup/shop_types")
    ResponseDataWrapper<ShopTypeEntity> getShopTypes();

    /**
     * Sits beside getShopTypes, but returns the cascading CascadeShopTypeEntity form instead of
     * the flat ShopTypeEntity.
     */
    @GET("/mchnt/signup/cascade_shop_types")
    ResponseDataWrapper<CascadeShopTypeEntity> getCascadeShopTypes();

    /**
     * superId is a boxed Integer, so passing null omits superid from the URL entirely. An int
     * would always be sent.
     */
    @GET("/mchnt/region/list")
    ResponseDataWrapper<RegionsEntity> getRegionList(@Query("superid") Integer superId);

    /**
     * Uses primitive doubles with latitude before longitude, so both coordinates are always sent.
     */
    @GET("/mchnt/region/locate")
    ResponseDataWrapper<RegionInfoEntity> getRegionsByLocation(@Query("latitude") double latitude,
                                                              @Query("longitude") double longitude);

    /**
     * The order is longitude before latitude, the reverse of getRegionsByLocation, and the doubles
     * are boxed. A null coordinate is therefore omitted instead of being sent as zero.
     */
    @GET("/mchnt/region/nearby")
    ResponseDataWrapper<RegionInfoEntity> getRegionsWithLocation(@Query("longitude") Double longitude,
                                                                @Query("latitude") Double latitude,
                                                                @Query("cityid") String cityId);

    /**
     * Takes the same three values as getRegionsWithLocation, but with cityid first and on a
     * different path. Swapping the two calls changes the argument order silently.
     */
    @GET("/mchnt/region/city")
    ResponseDataWrapper<RegionInfoEntity> getRegionsWithCityId(@Query("cityid") String cityId,
                                                              @Query("longitude") Double longitude,
                                                              @Query("latitude") Double latitude);

    /**
     * Returns CityInfoEntity, the same type getBankCardChangeCities produces.
     */
    @GET("/mchnt/region/city_info")
    ResponseDataWrapper<CityInfoEntity> getCityList(@Query("cityid") String cityId);

    /**
     * Lists the cities under a province. Its CityEntity result differs from the CityInfoEntity of
     * getCityList.
     */
    @GET("/mchnt/region/cities")
    ResponseDataWrapper<CityEntity> getCities(@Query("provinceid") String provinceId);

    /**
     * A parameterless GET for the head bank list. A chosen head bank's code feeds the headbankcode
     * filter of getBranchBanks.
     */
    @GET("/mchnt/bank/headbanks")
    ResponseDataWrapper<HeadBankInfo> getHeadBanks();

    /**
     * cityId is an int here, while the other city ids in this interface are Strings, so it is
     * always sent. A null headbankcode or keyword is dropped from the query.
     */
    @GET("/mchnt/bank/branchbanks")
    ResponseDataWrapper<BranchBankInfo> getBranchBanks(@Query("cityid") int cityId,
                                                       @Query("headbankcode") String headBankCode,
                                                       @Query("keyword") String keyword);

    /**
     * Looks up details for a card by account number, sent as bankaccount, the same key regist and
     * the bank-card change calls use.
     */
    @GET("/mchnt/bank/cardinfo")
    ResponseDataWrapper<BankCardInfo> getBankCardInfo(@Query("bankaccount") String bankAccount);

    /**
     * Posts thirty-two String fields in one form, including coordinates, ids and photo references.
     * Adjacent arguments of the same type can be swapped without a compile error, for example
     * longitude and latitude, or shopOutsideImg and shopInsideImg, which are posted as goodsphoto
     * and shopphoto. smsCode is posted as code, the same field name checkSmsCode uses.
     */
    @FormUrlEncoded
    @POST("/mchnt/signup/regist")
    ResponseDataWrapper<UserLoginEntity> regist(@Field("username") String phoneNum,
                                                @Field("password") String password,
                                                @Field("saleman_mobile") String saleManPhone,
                                                @Field("bankuser") String bankUser,
                                                @Field("idnumber") String idCardNum,
                                                @Field("idcardfront") String idCardFront,
                                                @Field("idcardback") String idCardBack,
                                                @Field("idcardinhand") String idCardInHand,
                                                @Field("banktype") String bankType,
                                                @Field("bankprovince") String bankProvince,
                                                @Field("bankcity") String bankCity,
                                                @Field("bankname") String bankName,
                                                @Field("headbankname") String headBankName,
                                                @Field("bankcode") String bankCode,
                                                @Field("bankmobile") String bankOpenPhone,
                                                @Field("bankaccount") String bankAccount,
                                                @Field("shopname") String shopName,
                                                @Field("shoptype_id") String shopTypeId,
                                                @Field("province") String province,
                                                @Field("city") String city,
                                                @Field("address") String address,
                                                @Field("detail_address") String detailAddress,
                                                @Field("landline") String landline,
                                                @Field("longitude") String longitude,
                                                @Field("latitude") String latitude,
                                                @Field("cur_longitude") String curLongitude,
                                                @Field("cur_latitude") String curLatitude,
                                                @Field("goodsphoto") String shopOutsideImg,
                                                @Field("shopphoto") String shopInsideImg,
                                                @Field("code") String smsCode,
                                                @Field("udid") String udid,
                                                @Field("provinceid") String provinceId);

    /**
     * Sends the same username, password and saleman_mobile keys as regist, but only those three,
     * and returns a PreSignupEntity.
     */
    @FormUrlEncoded
    @POST("/mchnt/signup/pre_signup")
    ResponseDataWrapper<PreSignupEntity> preSignUp(@Field("username") String phoneNum,
                                                   @Field("password") String password,
                                                   @Field("saleman_mobile") String saleMan);

    /**
     * mode 为 "user" 时查询手机号是否已注册，为 "saleman" 时查询是否为业务员
     */
    @GET("/mchnt/signup/check")
    ResponseDataWrapper<IsSignedEntity> checkIsSigned(@Query("username") String phoneNum,
                                                      @Query("mode") String mode);

    /**
     * The parameter named type is posted under the key mode, and graphCode is posted as graphcode.
     */
    @FormUrlEncoded
    @POST("/mchnt/smscode/send")
    ResponseDataWrapper sendSmsCode(@Field("mobile") String phoneNum,
                                    @Field("graphcode") String graphCode,
                                    @Field("mode") String type);

    /**
     * The mobile and code keys match those that regist and sendSmsCode use for the same phone
     * number and code.
     */
    @FormUrlEncoded
    @POST("/mchnt/smscode/check")
    ResponseDataWrapper checkSmsCode(@Field("mobile") String phoneNum,
                                     @Field("code") String smsCode);

    /* 店铺 */

    @FormUrlEncoded
    @POST("/mchnt/shop/create")
    ResponseDataWrapper createShop(@Field("shopname") String shopName,
                                   @Field("shoptype_id") String shopTypeId,
                                   @Field("provinceid") String provinceId,
                                   @Field("cityid") String cityId,
                                   @Field("longitude") Double longitude,
                                   @Field("latitude") Double latitude,
                                   @Field("udid") String udid,
                                   @Field("address") String address);

    /**
     * Unlike createShop, the coordinates here are Strings rather than Doubles. This call also adds
     * shopid, detail_address and telephone.
     */
    @FormUrlEncoded
    @POST("/mchnt/shop/change_info")
    ResponseDataWrapper changeShopInfo(@Field("shopid") String shopId,
                                       @Field("shopname") String shopName,
                                       @Field("shoptype_id") String shopTypeId,
                                       @Field("provinceid") String provinceId,
                                       @Field("cityid") String cityId,
                                       @Field("address") String address,
                                       @Field("detail_address") String detailAddress,
                                       @Field("telephone") String telephone,
                                       @Field("longitude") String longitude,
                                       @Field("latitude") String latitude);

    /**
     * mode 为 "all" 时返回全部分店，不分页
     */
    @GET("/mchnt/shop/list")
    ResponseDataWrapper<ShopList> getShops(@Query("userid") String userId,
                                           @Query("page") int pageNo,
                                           @Query("pagesize") int pageSize,
                                           @Query("mode") String mode);

    /**
     * Reads a single shop by the same shopid key that change, delete and password calls use.
     */
    @GET("/mchnt/shop/detail")
    ResponseDataWrapper<ShopEntity> getShopDetail(@Query("shopid") String shopId);

    /**
     * Posts only the shop id to the delete path, with no payload type in the reply.
     */
    @FormUrlEncoded
    @POST("/mchnt/shop/delete")
    ResponseDataWrapper delShop(@Field("shopid") String shopId);

    /**
     * Sets the password of the shop given by shopid and returns an UpdatePwResultEntity.
     */
    @FormUrlEncoded
    @POST("/mchnt/shop/change_password")
    ResponseDataWrapper<UpdatePwResultEntity> updateShopPassWd(@Field("shopid") String shopId,
                                                               @Field("password") String password);

    /**
     * Sends only the new name and no shopid, unlike getShopNameApplyInfo.
     */
    @FormUrlEncoded
    @POST("/mchnt/shop/apply_name")
    ResponseDataWrapper changShopName(@Field("shopname") String shopName);

    /**
     * Reads name-change application details for one shop by its shopid.
     */
    @GET("/mchnt/shop/name_apply_info")
    ResponseDataWrapper<ShopNameApplyEntity> getShopNameApplyInfo(@Query("shopid") String shopId);

    /**
     * opuid 为收银员的码，shopid 为分店的码，都为空时为主账号的收款码
     */
    @GET("/mchnt/qrcode/info")
    ResponseDataWrapper<UserQrcodeEntity> getUserQrcode(@Query("opuid") String opuid,
                                                        @Query("shopid") String shopId);

    /* 密码 */

    @FormUrlEncoded
    @POST("/mchnt/user/validate_password")
    ResponseDataWrapper<ValidatePwResultEntity> validatePasswd(@Field("password") String password,
                                                               @Field("type") String type,
                                                               @Field("opuid") String opuid);

    /**
     * Setting the management password takes an SMS code. The reset call takes the old and new
     * passwords instead.
     */
    @FormUrlEncoded
    @POST("/mchnt/user/set_manage_password")
    ResponseDataWrapper setManagePasswrod(@Field("manage_password") String managePassword,
                                          @Field("code") String smsCode);

    /**
     * Both values are posted as plain form fields, old_password and new_password.
     */
    @FormUrlEncoded
    @POST("/mchnt/user/reset_manage_password")
    ResponseDataWrapper resetManagePasswrod(@Field("old_password") String originalPassword,
                                            @Field("new_password") String newPassword);

    /* 收银员推送 */

    @GET("/mchnt/opuser/receive_status")
    ResponseDataWrapper<OperatorTransactionEntity> getOperatorTransactionStatus();

    /**
     * is_receive is a primitive int, so it is always sent. The call returns
     * ValidatePwResultEntity, the same type as validatePasswd.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/set_receive_status")
    ResponseDataWrapper<ValidatePwResultEntity> setOperatorTransactionStatus(@Field("is_receive") int isReceive);

    /* 银行卡 */

    @GET("/mchnt/bankcard/list")
    ResponseDataWrapper<BankCardListEntity> getBankCardList();

    /**
     * A parameterless GET for the cities offered when changing a bank card. It returns the same
     * CityInfoEntity type as getCityList.
     */
    @GET("/mchnt/bankcard/cities")
    ResponseDataWrapper<CityInfoEntity> getBankCardChangeCities();

    /**
     * A parameterless GET for the account types. Their ids are what the int account_type field of
     * validate and change carries.
     */
    @GET("/mchnt/bankcard/account_types")
    ResponseDataWrapper<BankCardAccountTypeEntity> getBankCardTypeInfo();

    /**
     * A parameterless GET that returns a BankCardChangeConfirmEntity.
     */
    @GET("/mchnt/bankcard/change_confirm")
    ResponseDataWrapper<BankCardChangeConfirmEntity> getBankCardChangeConfirmInfo();

    /**
     * Uses the same account_type, bankuser and bankaccount keys, in the same order, as the first
     * three fields of changeBankCard.
     */
    @FormUrlEncoded
    @POST("/mchnt/bankcard/validate_account")
    ResponseDataWrapper<BankCardValidateAccountEntity> validateBankCardAccount(@Field("account_type") int accountType,
                                                                               @Field("bankuser") String accountName,
                                                                               @Field("bankaccount") String cardNo);

    /**
     * The argument named branchCode is posted as bankcode, the key regist also uses. The call
     * posts an SMS code and a password together with the card fields.
     */
    @FormUrlEncoded
    @POST("/mchnt/bankcard/change")
    ResponseDataWrapper<BankCardChangeInfoSuccessEntity> changeBankCard(@Field("account_type") int accountType,
                                                                        @Field("bankuser") String accountName,
                                                                        @Field("bankaccount") String cardNo,
                                                                        @Field("provinceid") String provinceId,
                                                                        @Field("cityid") String cityId,
                                                                        @Field("bankcode") String branchCode,
                                                                        @Field("bankmobile") String phoneNum,
                                                                        @Field("account") String account,
                                                                        @Field("code") String smsCode,
                                                                        @Field("password") String password);

    /* 首页与我的 */

    @GET("/mchnt/account/pay_state")
    ResponseDataWrapper<AccountPayStateEntity> userPayInfo(@Query("userid") String userId);

    /**
     * A parameterless GET for home-page service configuration and state.
     */
    @GET("/mchnt/home/service")
    ResponseDataWrapper<UserMainServiceConfigAndStateEntity> homePageService();

    /**
     * A parameterless GET that returns the module list.
     */
    @GET("/mchnt/home/modules")
    ResponseDataWrapper<MerchantServiceModuleListEntity> mchtServices();

    /**
     * A parameterless GET that returns the statistics list.
     */
    @GET("/mchnt/home/statistics")
    ResponseDataWrapper<UserStatisticsDataListEntity> homeStatisticsData();

    /**
     * num is a primitive int, so it is always sent, while a null adviceType drops the type key.
     */
    @GET("/mchnt/home/advice")
    ResponseDataWrapper<MerchantAdviceEntity> homeAdvice(@Query("type") String adviceType,
                                                         @Query("num") int num);

    /**
     * A parameterless GET that returns the protocol list.
     */
    @GET("/mchnt/protocol/list")
    ResponseDataWrapper<NearProtocolListEntity> getProtocol();

    /**
     * A parameterless GET that returns the contact entity.
     */
    @GET("/mchnt/contact_us")
    ResponseDataWrapper<ContactUsEntity> getContactUs();

    /**
     * The tab list returned depends on the role String sent.
     */
    @GET("/mchnt/me/tabs")
    ResponseDataWrapper<MeTabEntity> getTabList(@Query("role") String role);

    /**
     * tradeId is sent as syssn, the same key PayNetService uses for trade lookups, together with
     * an optional shopid.
     */
    @GET("/mchnt/trade/extra_info")
    ResponseDataWrapper<TradeExtraInfoEntity> getTradeExtraInfo(@Query("syssn") String tradeId,
                                                                @Query("shopid") String shopId);
}
