/*
 * Wraps the merchant app's user, shop, region, bank-card, QR-code, push and password requests in
 * RxJava 1 Observables, and keeps a few results locally. Most methods follow one shape: when
 * subscribed, call a blocking method on userNetService (or messageNetService for push), pass the
 * returned ResponseDataWrapper and the subscriber to netMsgHandler.handleError, then emit the
 * wrapper's data, or a Boolean derived from it, and complete. Nothing is sent until subscription,
 * and each new subscription repeats the request on whatever thread subscribes. State is shared
 * across calls in three places. login writes a SimpleAccountInfo row that getCachedAccount reads
 * back. getUserServiceConfigAndState stores home services as JSON in SpManager for
 * getHomeServiceFromCache. getAllShop fills ShopAndOperatorCache and reuses it on later calls.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.exception.RequestException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.network.HRetrofitCreator;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.cache.ShopAndOperatorCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.DaoSession;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfoDao;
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
import in.fenmevan.nearbymerchant.data.entity.OperatorTransactionEntity;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.RegionsEntity;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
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
import in.fenmevan.nearbymerchant.data.exception.LoginFailAlertException;
import in.fenmevan.nearbymerchant.data.exception.PasswordErrorException;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.LoginChengduRequest;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.network.service.UserNetService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Each instance builds its own service handles in the constructor and keeps them for its lifetime.
 * The remaining collaborators are looked up through their getHandler, getInstance and
 * getDaoSession methods.
 */
public class UserDataRepositoryIml implements UserDataRepository {
    /**
     * Server flag value compared against is_saleman in checkIsCorrectSaleManPhone; 1 means the
     * referrer phone belongs to a salesman.
     */
    public static final int SALE_MAN_PHONE_CORRECT = 1;
    /**
     * Server flag value compared against is_receive in getReceivePushStatus; 1 maps to true, any
     * other value to false.
     */
    public static final int ALLOW_OPERATOR_RECEIVE_PUSH = 1;
    /**
     * Server flag value compared against is_signup in checkIsSigned; 1 maps to true, any other
     * value to false.
     */
    public static final int USER_ALREADY_REGISTER = 1;
    private NetMsgHandler netMsgHandler;
    private UserNetService userNetService;
    private MessageNetService messageNetService;
    private SpManager spManager;
    /**
     * Kept because several requests read the device ID, the app's PUSH_APP_TYPE meta value or
     * UserCache at subscription time, not at construction.
     */
    private Context context;
    /**
     * greenDAO session backing the SimpleAccountInfo table, which is written by saveAccount2Db and
     * read by getCachedAccount.
     */
    private DaoSession daoSession;
    private final int state = 1;

    /**
     * Static factory that only forwards to the public constructor, so both give an instance with
     * the same wiring.
     */
    public static UserDataRepositoryIml createUserDataRepository(Context context) {
        return new UserDataRepositoryIml(context);
    }

    /**
     * Wires two separate Retrofit-style creators: user and shop calls go to the server returned by
     * createQtServerInstance, and push token calls go to the push server.
     */
    public UserDataRepositoryIml(Context context) {
        HRetrofitCreator qtCreator = RetrofitCreatorFactory.createQtServerInstance();
        userNetService = qtCreator.getService(UserNetService.class);
        HRetrofitCreator pushCreator = RetrofitCreatorFactory.createPushServerInstance();
        messageNetService = pushCreator.getService(MessageNetService.class);
        // The handler, SpManager and DAO session are all obtained from the same context, so
        // callers should pass a context that outlives the repository.
        netMsgHandler = NetMsgHandler.getHandler(context);
        spManager = SpManager.getInstance(context);
        daoSession = DbProvider.getDaoSession(context);
        this.context = context;
    }

    /**
     * Template for most methods below: the request runs inside OnSubscribe.call, the wrapper goes
     * to handleError, and its data is emitted followed by onCompleted. The data may be null if the
     * server sent none.
     */
    @Override
    public Observable<CascadeShopTypeEntity> getCascadeShopType(){
        return Observable.create(new Observable.OnSubscribe<CascadeShopTypeEntity>() {
            @Override
            public void call(Subscriber<? super CascadeShopTypeEntity> subscriber) {
                ResponseDataWrapper<CascadeShopTypeEntity> cascadeShopTypeEntityResponseDataWrapper = userNetService.getCascadeShopTypes();
                netMsgHandler.handleError(subscriber, cascadeShopTypeEntityResponseDataWrapper);
                subscriber.onNext(cascadeShopTypeEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same request, handleError, emit-data pattern as getCascadeShopType, against the flat
     * shop-type endpoint.
     */
    @Override
    public Observable<ShopTypeEntity> getShopType(){
        return Observable.create(new Observable.OnSubscribe<ShopTypeEntity>() {
            @Override
            public void call(Subscriber<? super ShopTypeEntity> subscriber) {
                ResponseDataWrapper<ShopTypeEntity> shopTypeEntityResponseDataWrapper = userNetService.getShopTypes();
                netMsgHandler.handleError(subscriber, shopTypeEntityResponseDataWrapper);
                subscriber.onNext(shopTypeEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * superId is passed through unchanged, including null; the no-argument overload relies on that
     * to request the top level.
     */
    @Override
    @Deprecated
    public Observable<RegionsEntity> getRegionInfos(final Integer superId) {
        return Observable.create(new Observable.OnSubscribe<RegionsEntity>() {
            @Override
            public void call(Subscriber<? super RegionsEntity> subscriber) {
                ResponseDataWrapper<RegionsEntity> regionInfos = userNetService.getRegionList(superId);
                netMsgHandler.handleError(subscriber, regionInfos);
                subscriber.onNext(regionInfos.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Delegates with a null superId, so both overloads share one request path.
     */
    @Override
    @Deprecated
    public Observable<RegionsEntity> getRegionInfos() {
        return getRegionInfos(null);
    }

    /**
     * Latitude is passed before longitude here, which is the reverse of the two register-region
     * methods below.
     */
    @Override
    public Observable<RegionInfoEntity> getRegionInfosByLocation(double lat, double lng) {
        return Observable.create(new Observable.OnSubscribe<RegionInfoEntity>() {
            @Override
            public void call(Subscriber<? super RegionInfoEntity> subscriber) {
                ResponseDataWrapper<RegionInfoEntity> regionLocation = userNetService.getRegionsByLocation(lat, lng);
                netMsgHandler.handleError(subscriber,regionLocation);
                subscriber.onNext(regionLocation.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Arguments reach the service in the order lng, lat, cityId, matching this method's signature.
     */
    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfos(Double lng, Double lat, String cityId) {
        return Observable.create(new Observable.OnSubscribe<RegionInfoEntity>() {
            @Override
            public void call(Subscriber<? super RegionInfoEntity> subscriber) {
                ResponseDataWrapper<RegionInfoEntity> regionsWithLocation = userNetService.getRegionsWithLocation(lng, lat, cityId);
                netMsgHandler.handleError(subscriber,regionsWithLocation);
                subscriber.onNext(regionsWithLocation.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same inputs as getRegisterRegionInfos, but the service expects cityId first, so the
     * arguments are reordered to (cityId, lng, lat).
     */
    @Override
    public Observable<RegionInfoEntity> getRegisterRegionInfoWithCity(Double lng, Double lat, String cityId) {
        return Observable.create(new Observable.OnSubscribe<RegionInfoEntity>() {
            @Override
            public void call(Subscriber<? super RegionInfoEntity> subscriber) {
                ResponseDataWrapper<RegionInfoEntity> regionsWithCityId = userNetService.getRegionsWithCityId(cityId, lng, lat);
                netMsgHandler.handleError(subscriber,regionsWithCityId);
                subscriber.onNext(regionsWithCityId.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Maps the logout reply to a Boolean by itself, without calling handleError. A missing wrapper
     * or any respcd other than "0000" emits false.
     */
    @Override
    public Observable<Boolean> logout() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper responseDataWrapper = userNetService.logoutQianTai();
                // A null wrapper is tested first so that reading respcd below cannot throw.
                if (responseDataWrapper == null) {
                    subscriber.onNext(false);
                } else if (responseDataWrapper.respcd.equals("0000")) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        });
    }

    /**
     * Plain phone login: the operator ID is the empty string and the password is kept. That empty
     * operator ID is what getCachedAccount later uses to tell main accounts from operator
     * accounts.
     */
    @Override
    public Observable<UserLoginEntity> login(String phone, String password) {
        return login(phone, "", password, true);
    }

    /**
     * Two response codes are turned into dedicated exceptions before the generic handling. The
     * account is stored locally only when the wrapper reports success.
     */
    @Override
    public Observable<UserLoginEntity> login(final String phone, final String operatorId,final String password,final boolean isSavePass) {
        return Observable.create(new Observable.OnSubscribe<UserLoginEntity>() {
            @Override
            public void call(Subscriber<? super UserLoginEntity> subscriber) {
                // The device ID from DeviceUtil is sent along with the credentials on every login
                // attempt.
                ResponseDataWrapper<UserLoginEntity> loginEntityResponseDataWrapper = userNetService.loginQianTai(phone, operatorId, password, DeviceUtil.getDeviceID(context));
                // respcd "2101" becomes a PasswordErrorException carrying the server's message,
                // and the method returns without saving the account.
                if ("2101".equals(loginEntityResponseDataWrapper.respcd)) {
                    PasswordErrorException passwordErrorException = new PasswordErrorException(loginEntityResponseDataWrapper.respmsg);
                    subscriber.onError(passwordErrorException);
                    return;
                } else if ("2102".equals(loginEntityResponseDataWrapper.respcd)) {
                    LoginFailAlertException loginFailAlertException = new LoginFailAlertException(loginEntityResponseDataWrapper.respmsg);
                    subscriber.onError(loginFailAlertException);
                    return;
                }else {
                    // Every other code goes through handleError; the early return then stops a
                    // failed login from being saved or emitted.
                    netMsgHandler.handleError(subscriber, loginEntityResponseDataWrapper);
                    if (!loginEntityResponseDataWrapper.isSuccess()) {
                        return;
                    }
                }
                // The account row is written before onNext, so a subscriber that reads cached
                // accounts as soon as login emits already sees this login.
                saveAccount2Db(phone,operatorId, password,isSavePass);
                subscriber.onNext(loginEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Upserts one saved login keyed by the pair (phone, operatorId). Existing rows for that pair
     * are deleted, then a fresh row is inserted, so repeated logins through this path leave a
     * single row per pair.
     */
    public void saveAccount2Db(String phone,String operatorId,String password,boolean isSavePass) {
        // The password is stored Base64-encoded. getCachedAccount reverses this with
        // SecurityUtil.decodeBase64.
        String encodePassWord = SecurityUtil.encodeBase64(password);
        SimpleAccountInfo loginInfo = new SimpleAccountInfo();
        loginInfo.setUserName(phone);
        loginInfo.setOperatorId(operatorId);
        // When the user chose not to save the password, an empty string is stored instead.
        // Username and operator ID are still kept for prefilling.
        if (isSavePass) {
            loginInfo.setPassWord(encodePassWord);
        }else {
            loginInfo.setPassWord("");
        }
        SimpleAccountInfoDao simpleAccountInfoDao = daoSession.getSimpleAccountInfoDao();
        // Both conditions are added with separate where calls, which greenDAO combines with AND.
        // Only rows matching phone and operatorId together are deleted.
        WhereCondition  wherePhone = SimpleAccountInfoDao.Properties.UserName.eq(phone);
        WhereCondition  whereOperator = SimpleAccountInfoDao.Properties.OperatorId.eq(operatorId);
        QueryBuilder<SimpleAccountInfo> simpleAccountInfoQueryBuilder = simpleAccountInfoDao.queryBuilder()
                .where(wherePhone)
                .where(whereOperator);
        // The delete skips detaching cached entities, then the new row is inserted. The row
        // therefore gets a new Id, which moves it to the front of getCachedAccount's descending-Id
        // order.
        DeleteQuery<SimpleAccountInfo> deleteQuery = simpleAccountInfoQueryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        simpleAccountInfoDao.insert(loginInfo);
    }

    /**
     * Unlike the other requests, this one emits the service's return value directly and never
     * calls handleError.
     */
    @Override
    public Observable<ChengduUser> loginChengdu(final String phone, final String password) {
        return Observable.create(new Observable.OnSubscribe<ChengduUser>() {
            @Override
            public void call(Subscriber<? super ChengduUser> subscriber) {
                // The request is built from the phone, the password and a fixed third string, not
                // the DeviceUtil ID used by login.
                LoginChengduRequest loginRequest = new LoginChengduRequest(phone, password, "864690023764379");
                subscriber.onNext(userNetService.loginChengduQianTai(loginRequest));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same request, handleError, emit-data pattern, keyed by cityId.
     */
    @Override
    public Observable<CityInfoEntity> getCityInfo(String cityId) {
        return Observable.create(new Observable.OnSubscribe<CityInfoEntity>() {
            @Override
            public void call(Subscriber<? super CityInfoEntity> subscriber) {
                ResponseDataWrapper<CityInfoEntity> cityInfoEntityResponseDataWrapper = userNetService.getCityList(cityId);
                netMsgHandler.handleError(subscriber,cityInfoEntityResponseDataWrapper);
                subscriber.onNext(cityInfoEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern; returns the cities under the given provinceId.
     */
    @Override
    public Observable<CityEntity> getCities(String provinceId) {
        return Observable.create(new Observable.OnSubscribe<CityEntity>() {
            @Override
            public void call(Subscriber<? super CityEntity> subscriber) {
                ResponseDataWrapper<CityEntity> cityEntityResponseDataWrapper = userNetService.getCities(provinceId);
                netMsgHandler.handleError(subscriber,cityEntityResponseDataWrapper);
                subscriber.onNext(cityEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Uses unsafeCreate, which, like create above, runs the body once per subscription. Otherwise
     * follows the same handleError-then-emit pattern.
     */
    @Override
    public Observable<CityInfoEntity> getBankCardChangeCities() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<CityInfoEntity>() {
            @Override
            public void call(Subscriber<? super CityInfoEntity> subscriber) {
                ResponseDataWrapper<CityInfoEntity> bankCardChangeCity = userNetService.getBankCardChangeCities();
                netMsgHandler.handleError(subscriber,bankCardChangeCity);
                subscriber.onNext(bankCardChangeCity.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Turns the operator's transaction status into a Boolean saying whether pushes are received.
     */
    @Override
    public Observable<Boolean> getReceivePushStatus() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<OperatorTransactionEntity> operatorTransactionStatus = userNetService.getOperatorTransactionStatus();
                netMsgHandler.handleError(subscriber, operatorTransactionStatus);
                // Example: is_receive 1 emits true; 0 or any other value emits false. This reads
                // data directly, so it depends on the server sending a data object.
                if (operatorTransactionStatus.data.getIs_receive() == ALLOW_OPERATOR_RECEIVE_PUSH) {
                    subscriber.onNext(true);
                }else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Same pattern; returns the list of head banks with no filter.
     */
    @Override
    public Observable<HeadBankInfo> getHeadBanks() {
        return Observable.create(new Observable.OnSubscribe<HeadBankInfo>() {
            @Override
            public void call(Subscriber<? super HeadBankInfo> subscriber) {
                ResponseDataWrapper<HeadBankInfo> headBankInfoResponseDataWrapper = userNetService.getHeadBanks();
                netMsgHandler.handleError(subscriber,headBankInfoResponseDataWrapper);
                subscriber.onNext(headBankInfoResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * headBankId is an int here but is sent to the service as its decimal string, e.g. 102 becomes
     * "102"; cityId stays an int.
     */
    @Override
    public Observable<BranchBankInfo> getBranchBanks(int cityId, int headBankId, String keyword) {
        return Observable.create(new Observable.OnSubscribe<BranchBankInfo>() {
            @Override
            public void call(Subscriber<? super BranchBankInfo> subscriber) {
                ResponseDataWrapper<BranchBankInfo> branchBankInfoResponseDataWrapper = userNetService.getBranchBanks(cityId, String.valueOf(headBankId), keyword);
                netMsgHandler.handleError(subscriber,branchBankInfoResponseDataWrapper);
                subscriber.onNext(branchBankInfoResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Looks up bank details from an account code and emits the wrapper's data as-is.
     */
    @Override
    public Observable<BankCardInfo> getBankInfoByAccount(final String accountCode) {
        return Observable.create(new Observable.OnSubscribe<BankCardInfo>() {
            @Override
            public void call(Subscriber<? super BankCardInfo> subscriber) {
                ResponseDataWrapper<BankCardInfo> bankCardInfoResponseDataWrapper = userNetService.getBankCardInfo(accountCode);
                netMsgHandler.handleError(subscriber,bankCardInfoResponseDataWrapper);
                subscriber.onNext(bankCardInfoResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the full registration form in a single call and emits the resulting login entity.
     * Coordinates are cleaned up first, and this changes the caller's RegisterInfo object itself.
     */
    @Override
    public Observable<UserLoginEntity> register(final RegisterInfo registerInfo) {
        return Observable.create(new Observable.OnSubscribe<UserLoginEntity>() {
            @Override
            public void call(Subscriber<? super UserLoginEntity> subscriber) {
            /*
             * 经纬度可能会是 null 或 "null"
             */
                String lng = registerInfo.getLongitude();
                String lat = registerInfo.getLatitude();
                // Only the literal text "null" is replaced: getLongitude() returning "null"
                // becomes "", while a real null is left untouched and sent as null.
                if(lng != null && "null".equals(lng)) {
                    registerInfo.setLongitude("");
                }
                if(lat != null && "null".equals(lat)) {
                    registerInfo.setLatitude("");
                }
                // The argument order must match the service method exactly, since every field is a
                // separate parameter. The device ID is added next to the SMS code, and provinceId
                // comes last.
                ResponseDataWrapper<UserLoginEntity> loginEntityResponseDataWrapper =
                        userNetService.regist(
                                registerInfo.getPhoneNum(), registerInfo.getPassword(),
                                registerInfo.getSaleManPhone(), registerInfo.getBankuser(),
                                registerInfo.getIdCardNum(), registerInfo.getImgIdCardFrontTag(),
                                registerInfo.getImgIdCardBackTag(), registerInfo.getImgIdCardHandHoldTag(),
                                registerInfo.getBanktype(), registerInfo.getBankprovince(),
                                registerInfo.getBankcity(), registerInfo.getBankname(),
                                registerInfo.getHeadbankname(),
                                registerInfo.getBankcode(), registerInfo.getBankOpenPhone(),
                                registerInfo.getBankaccount(),
                                registerInfo.getShopname(), registerInfo.getShopTypeId(),
                                registerInfo.getProvince(), registerInfo.getCity(),
                                registerInfo.getAddress(), registerInfo.getDetailAddress(),
                                registerInfo.getLandline(),
                                registerInfo.getLongitude(), registerInfo.getLatitude(),
                                registerInfo.getCurLongitude(), registerInfo.getCurLatitude(),
                                registerInfo.getShopOutsideImgTag(), registerInfo.getShopInsideImgTag(),
                                registerInfo.getSmsCheckCode(),DeviceUtil.getDeviceID(context),
                                registerInfo.getProvinceId()
                        );

                // Registration data is emitted only after handleError has seen the wrapper, the
                // same order as the other requests.
                netMsgHandler.handleError(subscriber, loginEntityResponseDataWrapper);
                subscriber.onNext(loginEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits only the user ID from the pre-signup reply, not the whole entity.
     */
    @Override
    public Observable<String> preSignUp(final String phoneNum, final String password, final String saleMan) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ResponseDataWrapper<PreSignupEntity> preSignupEntityResponseDataWrapper = userNetService.preSignUp(phoneNum, password, saleMan);
                netMsgHandler.handleError(subscriber,preSignupEntityResponseDataWrapper);

                subscriber.onNext(preSignupEntityResponseDataWrapper.data.getUserid());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Asks the shared checkIsSigned endpoint about a phone with role "user"; the salesman check
     * below calls the same endpoint with a different role.
     */
    @Override
    public Observable<Boolean> checkIsSigned(final String phoneNum) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<IsSignedEntity> isSignedEntityResponseDataWrapper = userNetService.checkIsSigned(phoneNum, "user");
                netMsgHandler.handleError(subscriber,isSignedEntityResponseDataWrapper);

                // Example: is_signup 1 emits true, meaning the phone is already registered; any
                // other value emits false.
                if (isSignedEntityResponseDataWrapper.data.getIs_signup() == USER_ALREADY_REGISTER) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Validates a referrer phone. Success emits true, and a mismatch is sent as an error rather
     * than as false.
     */
    @Override
    public Observable<Boolean> checkIsCorrectSaleManPhone(final String saleManPhone) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<IsSignedEntity> isSignedEntityResponseDataWrapper = userNetService.checkIsSigned(saleManPhone, "saleman");
                netMsgHandler.handleError(subscriber,isSignedEntityResponseDataWrapper);

                // Only is_saleman equal to 1 counts as valid. Any other value takes the error
                // branch.
                if (isSignedEntityResponseDataWrapper.data.getIs_saleman() == SALE_MAN_PHONE_CORRECT) {
                    subscriber.onNext(true);
                } else {
                    // The server's respmsg is preferred as the error text. The fixed message is
                    // used only when respmsg is null or empty, and both errors carry the code
                    // "-1".
                    if (TextUtils.isEmpty(isSignedEntityResponseDataWrapper.respmsg)) {
                        subscriber.onError(new NearNetWorkException("推荐人手机号错误", "-1"));
                    }else {
                        subscriber.onError(new NearNetWorkException(isSignedEntityResponseDataWrapper.respmsg, "-1"));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Enables or disables push for this device on the push server and emits the raw wrapper so
     * callers can inspect it.
     */
    @Override
    public Observable<ResponseDataWrapper> pushTokenSet(final boolean enabled) {
        return Observable.create(new Observable.OnSubscribe<ResponseDataWrapper>() {
            @Override
            public void call(Subscriber<? super ResponseDataWrapper> subscriber) {
                // This uses DeviceUtil.getUniqueId, not the getDeviceID used by the login and shop
                // calls.
                String deviceId = DeviceUtil.getUniqueId(context);
                // appType comes from the manifest meta-data key PUSH_APP_TYPE and is sent as its
                // string form.
                int appType = ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE");
                // The push SDK type is whatever was last saved under push_sdk_type, or empty if
                // nothing was saved.
                String pushType = spManager.getString("push_sdk_type", "");

                // enabled is encoded as 1 or 0, e.g. true becomes 1.
                ResponseDataWrapper responseDataWrapper =
                        messageNetService.pushTokenSet(deviceId, String.valueOf(appType), enabled?1:0, pushType);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Longitude and latitude may be null; they are passed to createShop unchanged along with the
     * device ID.
     */
    @Override
    public Observable<Boolean> addShopInfo(final String shopName, final String motherTypeId,
                                           final String provinceId, final String cityId,
                                           @Nullable final Double longitude, @Nullable final Double latitude,
                                           final String address) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper responseDataWrapper = userNetService.createShop(shopName, motherTypeId, provinceId,
                        cityId,longitude,latitude, DeviceUtil.getDeviceID(context), address);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                // The emitted Boolean mirrors isSuccess(), so a failed call emits false after
                // handleError has run.
                if (responseDataWrapper.isSuccess()) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Delegates with a null graphcode, for flows that need no image captcha.
     */
    @Override
    public Observable<Boolean> sendSmsCode(String phoneNum, String type) {
        return sendSmsCode(phoneNum, null, type);
    }

    /**
     * type is forwarded as given and selects the SMS purpose on the server. The result is the
     * wrapper's isSuccess() as a Boolean.
     */
    @Override
    public Observable<Boolean> sendSmsCode(final String phoneNum, final String graphcode, final String type) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper responseDataWrapper = userNetService.sendSmsCode(phoneNum, graphcode, type);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                if (responseDataWrapper.isSuccess()) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Verifies an SMS code for a phone and emits isSuccess() of the reply.
     */
    @Override
    public Observable<Boolean> checkSmsCode(final String phoneNum, final String smsCode) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper responseDataWrapper = userNetService.checkSmsCode(phoneNum, smsCode);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                if (responseDataWrapper.isSuccess()) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same request, handleError, emit-data pattern for the user's bank card list.
     */
    @Override
    public Observable<BankCardListEntity> getBankCardList() {
        return Observable.create(new Observable.OnSubscribe<BankCardListEntity>() {
            @Override
            public void call(Subscriber<? super BankCardListEntity> subscriber) {
                ResponseDataWrapper<BankCardListEntity> bankCardListEntityResponseDataWrapper = userNetService.getBankCardList();
                netMsgHandler.handleError(subscriber, bankCardListEntityResponseDataWrapper);
                subscriber.onNext(bankCardListEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * All three QR-code methods hit getUserQrcode. Which argument is non-null picks the scope:
     * here both are null, for the logged-in user.
     */
    @Override
    public Observable<UserQrcodeEntity> getUserQrcode() {
        return Observable.create(new Observable.OnSubscribe<UserQrcodeEntity>() {
            @Override
            public void call(Subscriber<? super UserQrcodeEntity> subscriber) {
                ResponseDataWrapper<UserQrcodeEntity> imagesUrlEntityResponseWrapperData = userNetService.getUserQrcode(null,null);
                netMsgHandler.handleError(subscriber, imagesUrlEntityResponseWrapperData);
                subscriber.onNext(imagesUrlEntityResponseWrapperData.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Operator scope: operatorId is the first argument and shopId stays null.
     */
    @Override
    public Observable<UserQrcodeEntity> getOperatorQrcode(final String operatorId) {
        return Observable.create(new Observable.OnSubscribe<UserQrcodeEntity>() {
            @Override
            public void call(Subscriber<? super UserQrcodeEntity> subscriber) {
                ResponseDataWrapper<UserQrcodeEntity> imagesUrlEntityResponseWrapperData = userNetService.getUserQrcode(operatorId,null);
                netMsgHandler.handleError(subscriber, imagesUrlEntityResponseWrapperData);
                subscriber.onNext(imagesUrlEntityResponseWrapperData.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Child-shop scope: shopId is the second argument and operatorId stays null.
     */
    @Override
    public Observable<UserQrcodeEntity> getChileShopQrcode(final String shopId) {
        return Observable.create(new Observable.OnSubscribe<UserQrcodeEntity>() {
            @Override
            public void call(Subscriber<? super UserQrcodeEntity> subscriber) {
                ResponseDataWrapper<UserQrcodeEntity> imagesUrlEntityResponseWrapperData = userNetService.getUserQrcode(null, shopId);
                netMsgHandler.handleError(subscriber, imagesUrlEntityResponseWrapperData);
                subscriber.onNext(imagesUrlEntityResponseWrapperData.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends every shop field, coordinates included, as strings in one update call and emits
     * isSuccess() of the reply.
     */
    @Override
    public Observable<Boolean> changeShopInfo(final String shopId,final String shopName,final String shopTypeId,
                                         final String provinceId,final String cityId,final String address,
                                         final String detailAddress,final String telNum,final String lng,final String lat) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper responseDataWrapper = userNetService.changeShopInfo(shopId,shopName,shopTypeId,provinceId,cityId,address,detailAddress,telNum,lng,lat);
                netMsgHandler.handleError(subscriber,responseDataWrapper);
                if (responseDataWrapper.isSuccess()){
                    subscriber.onNext(true);
                }else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern; fetches pay state for the given userId.
     */
    @Override
    public Observable<AccountPayStateEntity> getAccountPayState(final String userId) {
        return Observable.create(new Observable.OnSubscribe<AccountPayStateEntity>() {
            @Override
            public void call(Subscriber<? super AccountPayStateEntity> subscriber) {
                ResponseDataWrapper<AccountPayStateEntity> payStateResponseDataWrapper = userNetService.userPayInfo(userId);
                netMsgHandler.handleError(subscriber, payStateResponseDataWrapper);
                subscriber.onNext(payStateResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the home page config and state and also writes its services list to SpManager, so
     * getHomeServiceFromCache can serve it later without a request.
     */
    @Override
    public Observable<UserMainServiceConfigAndStateEntity> getUserServiceConfigAndState() {
        return Observable.create(new Observable.OnSubscribe<UserMainServiceConfigAndStateEntity>() {
            @Override
            public void call(Subscriber<? super UserMainServiceConfigAndStateEntity> subscriber) {
                ResponseDataWrapper<UserMainServiceConfigAndStateEntity> configAndStateEntityResponseDataWrapper = userNetService.homePageService();
                netMsgHandler.handleError(subscriber, configAndStateEntityResponseDataWrapper);
                // The services list is serialised with Gson before saving, because SpManager
                // stores it as a string.
                Gson gson = new Gson();
                List<MerchantServiceEntity> services = configAndStateEntityResponseDataWrapper.data.getServices();
                String gsonService = gson.toJson(services);
                Timber.d("cacheHomeService: gsonService = %s", gsonService);
                // The cache is written before onNext, so a subscriber reacting to this emission
                // already finds fresh services in the cache. This line dereferences data, so it
                // needs a data object in the reply.
                spManager.save("string_home_services",gsonService);
                subscriber.onNext(configAndStateEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Reads back the services JSON written by getUserServiceConfigAndState; no network call is
     * made.
     */
    @Override
    public Observable<List<MerchantServiceEntity>> getHomeServiceFromCache() {
        return Observable.create(new Observable.OnSubscribe<List<MerchantServiceEntity>>() {
            @Override
            public void call(Subscriber<? super List<MerchantServiceEntity>> subscriber) {
                Gson gson = new Gson();
                // A missing key yields the empty default, which the next check treats as no cache.
                String servicesJson = spManager.getString("string_home_services", "");
                List<MerchantServiceEntity> cacheServices = null;
                // TypeToken keeps the generic element type, so Gson builds MerchantServiceEntity
                // objects rather than maps.
                if (!TextUtils.isEmpty(servicesJson)) {
                    cacheServices = gson.fromJson(servicesJson, new TypeToken<List<MerchantServiceEntity>>(){}.getType());
                }
                Timber.d("getHomeServiceFromCache: cacheServices = %s", cacheServices);
                // When nothing was cached, the subscriber gets a RequestException instead of an
                // empty list, so callers can fall back to the network.
                if (cacheServices == null) {
                    RequestException requestException = new RequestException("get home service cache error");
                    subscriber.onError(requestException);
                } else {
                    subscriber.onNext(cacheServices);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern; returns the merchant service module list.
     */
    @Override
    public Observable<MerchantServiceModuleListEntity> getMchtService() {
        return Observable.create(new Observable.OnSubscribe<MerchantServiceModuleListEntity>() {
            @Override
            public void call(Subscriber<? super MerchantServiceModuleListEntity> subscriber) {
                ResponseDataWrapper<MerchantServiceModuleListEntity> moduleListEntityResponseDataWrapper = userNetService.mchtServices();
                netMsgHandler.handleError(subscriber, moduleListEntityResponseDataWrapper);
                subscriber.onNext(moduleListEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern; returns the home statistics data.
     */
    @Override
    public Observable<UserStatisticsDataListEntity> getUserStatisticsData() {
        return Observable.create(new Observable.OnSubscribe<UserStatisticsDataListEntity>() {
            @Override
            public void call(Subscriber<? super UserStatisticsDataListEntity> subscriber) {
                ResponseDataWrapper<UserStatisticsDataListEntity> statisticsDataListEntity = userNetService.homeStatisticsData();
                netMsgHandler.handleError(subscriber, statisticsDataListEntity);
                subscriber.onNext(statisticsDataListEntity.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * shopId and num are forwarded to homeAdvice; num is sent as given.
     */
    @Override
    public Observable<MerchantAdviceEntity> getMchtAdvice(final String shopId, final int num) {
        return Observable.create(new Observable.OnSubscribe<MerchantAdviceEntity>() {
            @Override
            public void call(Subscriber<? super MerchantAdviceEntity> subscriber) {
                ResponseDataWrapper<MerchantAdviceEntity> merchantAdviceEntityResponseDataWrapper = userNetService.homeAdvice(shopId, num);
                netMsgHandler.handleError(subscriber, merchantAdviceEntityResponseDataWrapper);
                subscriber.onNext(merchantAdviceEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern; returns the protocol list.
     */
    @Override
    public Observable<NearProtocolListEntity> getProtocol() {
        return Observable.create(new Observable.OnSubscribe<NearProtocolListEntity>() {
            @Override
            public void call(Subscriber<? super NearProtocolListEntity> subscriber) {
                ResponseDataWrapper<NearProtocolListEntity> protocolListEntityResponseDataWrapper = userNetService.getProtocol();
                netMsgHandler.handleError(subscriber, protocolListEntityResponseDataWrapper);
                subscriber.onNext(protocolListEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Lambda form of the same request, handleError, emit-data pattern.
     */
    @Override
    public Observable<ContactUsEntity> getContactUsEntity() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<ContactUsEntity> contacts = userNetService.getContactUs();
            netMsgHandler.handleError(subscriber, contacts);
            subscriber.onNext(contacts.data);
            subscriber.onCompleted();
        });
    }

    /**
     * role is forwarded to getTabList, so the tabs returned depend on the role passed in.
     */
    @Override
    public Observable<MeTabEntity> getMeTabList(final String role) {
        return Observable.create(new Observable.OnSubscribe<MeTabEntity>() {
            @Override
            public void call(Subscriber<? super MeTabEntity> subscriber) {
                ResponseDataWrapper<MeTabEntity> homeMeTabEntityResponseDataWrapper = userNetService.getTabList(role);
                netMsgHandler.handleError(subscriber, homeMeTabEntityResponseDataWrapper);
                subscriber.onNext(homeMeTabEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Lists saved logins from the local table. hasOperator picks operator accounts (non-empty
     * operatorId) or main accounts (operatorId ""), the latter being what the two-argument login
     * saves.
     */
    @Override
    public Observable<List<SimpleAccountInfo>> getCachedAccount(final boolean hasOperator) {

        return Observable.unsafeCreate(new Observable.OnSubscribe<List<SimpleAccountInfo>>() {
            @Override
            public void call(Subscriber<? super List<SimpleAccountInfo>> subscriber) {
                SimpleAccountInfoDao simpleAccountInfoDao = daoSession.getSimpleAccountInfoDao();
                WhereCondition  whereCondition;
                // The split relies on main-account rows storing exactly "", not null, as
                // saveAccount2Db does for the two-argument login.
                if (hasOperator) {
                    whereCondition = SimpleAccountInfoDao.Properties.OperatorId.notEq("");
                }else {
                    whereCondition = SimpleAccountInfoDao.Properties.OperatorId.eq("");
                }

                // Ordered by Id descending, so the row with the highest Id, such as one just
                // re-inserted by saveAccount2Db, comes first.
                List<SimpleAccountInfo> simpleAccountInfos = simpleAccountInfoDao.queryBuilder()
                        .where(whereCondition)
                        .orderDesc(SimpleAccountInfoDao.Properties.Id)
                        .build()
                        .list();
                // Passwords are decoded in place on the loaded entities. The emitted list
                // therefore holds plain passwords, and rows saved without a password keep an empty
                // stored value as input to the decode.
                for (SimpleAccountInfo account :simpleAccountInfos) {
                    String decodePassword = SecurityUtil.decodeBase64(account.getPassWord());
                    account.setPassWord(decodePassword);
                }

                subscriber.onNext(simpleAccountInfos);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the receive flag as an int and reports success by reading a result string, not by
     * isSuccess().
     */
    @Override
    public Observable<Boolean> setReceivePushStatus(final int isReceiving) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<ValidatePwResultEntity> responseDataWrapper =userNetService.setOperatorTransactionStatus(isReceiving);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                // The result text is taken from data, so a reply without a data object cannot
                // reach the comparison.
                String result = responseDataWrapper.data.result;
                // Example: "success" or "SUCCESS" emits true; null or any other text emits false.
                subscriber.onNext((result == null)?false:result.equalsIgnoreCase("success"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Changes a child shop's password and emits the isUpdateSuc flag from the reply data.
     */
    @Override
    public Observable<Boolean> updateChildShopPw(final String shopId, final String password) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<UpdatePwResultEntity> responseDataWrapper = userNetService.updateShopPassWd(shopId,password);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data.isUpdateSuc());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern; returns the current user's permission entity.
     */
    @Override
    public Observable<PermissionEntity> getUserPermission() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<PermissionEntity>() {
            @Override
            public void call(Subscriber<? super PermissionEntity> subscriber) {
                ResponseDataWrapper<PermissionEntity> responseDataWrapper = userNetService.getUserPermission();
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches extra trade info for a trade and shop pair and emits the data unchanged.
     */
    @Override
    public Observable<TradeExtraInfoEntity> getTradeExtraInfo(final String tradeId, final String shopId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<TradeExtraInfoEntity>() {
            @Override
            public void call(Subscriber<? super TradeExtraInfoEntity> subscriber) {
                ResponseDataWrapper<TradeExtraInfoEntity> responseDataWrapper = userNetService.getTradeExtraInfo(tradeId, shopId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Paged shop listing: pageNo and pageSize are forwarded, and the last argument is null.
     * getAllShop uses the same endpoint with "all" in that position.
     */
    @Override
    public Observable<List<ShopEntity>> getShops(final String userId, final int pageNo, final int pageSize) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<ShopEntity>>() {
            @Override
            public void call(Subscriber<? super List<ShopEntity>> subscriber) {
                ResponseDataWrapper<ShopList> responseDataWrapper =
                        userNetService.getShops(userId, pageNo, pageSize,null);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data.getShops());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Returns every shop, trying three sources in turn: the in-memory ShopAndOperatorCache, a
     * single entry built from UserCache for the merchant role, then the server. The result is
     * sorted before it is emitted.
     */
    @Override
    public Observable<List<ShopEntity>> getAllShop() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<ShopEntity>>() {
            @Override
            public void call(Subscriber<? super List<ShopEntity>> subscriber) {
                ShopAndOperatorCache shopAndOperatorCache = ShopAndOperatorCache.getInstance();
                List<ShopEntity> responseData = null;

                // A cache holding at least one shop is trusted as-is, so later calls skip the
                // network until the cache is cleared elsewhere.
                if(shopAndOperatorCache.getCachedShopsSize() > 0) {
                    Timber.d("getAllShop(): get shop list from cache");
                    responseData = shopAndOperatorCache.getShops();
                } else {
                    UserCache userCache = UserCache.getInstance(context);
                    // The role check ignores case, so "Merchant" also takes the local path.
                    if("merchant".equalsIgnoreCase(userCache.getMerchantRole())) {
                        // 如果是总店账户
                        // 就不需要向服务器请求, 直接使用缓存的个人信息中的店铺信息
                        // 只需要 shopId 和 shopName 即可
                        responseData = new ArrayList<ShopEntity>(0);
                        // The single entry carries only the shop ID, taken from the user ID, and
                        // the shop name, both read from UserCache.
                        ShopEntity shopEntity = new ShopEntity();
                        shopEntity.setShopid(userCache.getUserId());
                        shopEntity.setShopname(userCache.getShopName());
                        responseData.add(shopEntity);
                    } else {
                        Timber.d("getAllShop(): get shop list from server");
                        // The fixed arguments ("2", 0, 0, "all") select the full list rather than
                        // one page.
                        ResponseDataWrapper<ShopList> responseDataWrapper =
                                userNetService.getShops("2", 0, 0, "all");
                        netMsgHandler.handleError(subscriber, responseDataWrapper);
                        responseData = responseDataWrapper.data.getShops();
                        // Only a successful reply fills the cache, so a failed one is retried by
                        // the next call.
                        if (responseDataWrapper.isSuccess()) {
                            shopAndOperatorCache.saveShops(responseData);
                        }
                    }
                }

                // 排序
                Collections.sort(responseData, new ShopEntity());
                // responseData has already been sorted in place with a ShopEntity instance as the
                // comparator, whichever branch filled it.
                subscriber.onNext(responseData);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Same pattern; returns one shop's detail by ID.
     */
    @Override
    public Observable<ShopEntity> getShopDetail(final String shopId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<ShopEntity>() {
            @Override
            public void call(Subscriber<? super ShopEntity> subscriber) {
                ResponseDataWrapper<ShopEntity> responseDataWrapper = userNetService.getShopDetail(shopId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes a shop and emits isSuccess() of the reply.
     */
    @Override
    public Observable<Boolean> delShop(final String shopId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper responseDataWrapper = userNetService.delShop(shopId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.isSuccess());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Delegates with a null manage password, so only the login password is checked.
     */
    @Override
    public Observable<Boolean> validatePassword(String shopId, String loginPassword) {
        return validatePassword(shopId, loginPassword, null);
    }

    /**
     * Empty passwords are turned into null before the request. Example: ("7", "", "abc") is sent
     * as login null and manage "abc".
     */
    @Override
    public Observable<Boolean> validatePassword(String shopId, String loginPassword, String managePassword) {
        // The normalised values are copied into final locals because the anonymous class needs
        // them and the parameters are reassigned.
        managePassword = TextUtils.isEmpty(managePassword) ? null : managePassword;
        loginPassword = TextUtils.isEmpty(loginPassword) ? null : loginPassword;
        final String _managePassword = managePassword;
        final String _loginPassword = loginPassword;

        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<ValidatePwResultEntity> validatePwResultEntityResponseDataWrapper =
                        userNetService.validatePasswd(shopId,_loginPassword,_managePassword);
                netMsgHandler.handleError(subscriber, validatePwResultEntityResponseDataWrapper);
                // As in setReceivePushStatus, a result of "success" in any case emits true, and
                // null or anything else emits false.
                String result = validatePwResultEntityResponseDataWrapper.data.result;
                subscriber.onNext((result == null)?false:result.equalsIgnoreCase("success"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern; returns the account types available for a bank card.
     */
    @Override
    public Observable<BankCardAccountTypeEntity> getBankCardTypeInfo() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<BankCardAccountTypeEntity>() {
            @Override
            public void call(Subscriber<? super BankCardAccountTypeEntity> subscriber) {
                ResponseDataWrapper<BankCardAccountTypeEntity> bankCardAccountTypeEntityResponseDataWrapper = userNetService.getBankCardTypeInfo();
                netMsgHandler.handleError(subscriber, bankCardAccountTypeEntityResponseDataWrapper);
                subscriber.onNext(bankCardAccountTypeEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits only the items string from the confirmation info, not the whole entity.
     */
    @Override
    public Observable<String> getBankCardChangeConfirmEntity() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ResponseDataWrapper<BankCardChangeConfirmEntity> bankCardChangeConfirmEntityResponseDataWrapper =userNetService.getBankCardChangeConfirmInfo();
                netMsgHandler.handleError(subscriber, bankCardChangeConfirmEntityResponseDataWrapper);
                subscriber.onNext(bankCardChangeConfirmEntityResponseDataWrapper.data.getItems());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Passes account type, name and card number to the validation call and emits the reply data
     * unchanged.
     */
    @Override
    public Observable<BankCardValidateAccountEntity> validateBankCardAccount(int accountType, String accountName, String cardNo) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<BankCardValidateAccountEntity>() {
            @Override
            public void call(Subscriber<? super BankCardValidateAccountEntity> subscriber) {
                ResponseDataWrapper<BankCardValidateAccountEntity> bankCardValidateAccountEntityResponseDataWrapper =
                        userNetService.validateBankCardAccount(accountType, accountName, cardNo);
                netMsgHandler.handleError(subscriber, bankCardValidateAccountEntityResponseDataWrapper);
                subscriber.onNext(bankCardValidateAccountEntityResponseDataWrapper.data);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Submits the full card change, including SMS code and password, in one call and emits only
     * the server's message string.
     */
    @Override
    public Observable<String> changeBankCard(int accountType,
                                             String accountName,
                                             String cardNo,
                                             String provinceId,
                                             String cityId,
                                             String branchCode,
                                             String phoneNum,
                                             String account,
                                             String smsCode,
                                             String password) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ResponseDataWrapper<BankCardChangeInfoSuccessEntity> bankCardChangeInfoSuccessEntityResponseDataWrapper =
                        userNetService.changeBankCard(accountType, accountName, cardNo, provinceId, cityId, branchCode, phoneNum, account, smsCode, password);
                netMsgHandler.handleError(subscriber, bankCardChangeInfoSuccessEntityResponseDataWrapper);
                BankCardChangeInfoSuccessEntity bankCardChangeInfoSuccessEntity = bankCardChangeInfoSuccessEntityResponseDataWrapper.data;
                // A reply without data emits null rather than throwing, so subscribers must accept
                // a null message.
                subscriber.onNext(bankCardChangeInfoSuccessEntity == null ? null : bankCardChangeInfoSuccessEntity.getMessage());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Delegates with a null SMS code.
     */
    @Override
    public Observable<Boolean> setManagePassword(String managePwd) {
        return setManagePassword(managePwd, null);
    }

    /**
     * Sets the manage password, optionally with an SMS code, and emits isSuccess().
     */
    @Override
    public Observable<Boolean> setManagePassword(String managePwd, String smsCode) {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.setManagePasswrod(managePwd, smsCode);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Sends the old and new manage passwords together and emits isSuccess().
     */
    @Override
    public Observable<Boolean> resetManagePassword(String orginalPassword, String newPassword) {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.resetManagePasswrod(orginalPassword, newPassword);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Submits a shop name change request; the emitted Boolean only reflects whether the request
     * was accepted.
     */
    @Override
    public Observable<Boolean> applyChangeShopName(String newName) {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper wrapper = userNetService.changShopName(newName);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    /**
     * Same pattern; fetches the name change application state for a shop.
     */
    @Override
    public Observable<ShopNameApplyEntity> getShopNameApplyInfo(String shopId) {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper<ShopNameApplyEntity> wrapper = userNetService.getShopNameApplyInfo(shopId);
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the merchant info, which arrives as the same UserLoginEntity type that login emits.
     */
    @Override
    public Observable<UserLoginEntity> getMchntInfo() {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper<UserLoginEntity> wrapper = userNetService.getMchntInfo();
            netMsgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.data);
            subscriber.onCompleted();
        });
    }
}
