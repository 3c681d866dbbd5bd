/*
 * Keeps the logged-in user's UserLoginEntity as a process-wide singleton, holding one copy in
 * memory and one in SpManager storage under the key "user". Writes go through cacheUser, which
 * serializes the entity with toJson, passes the text through SecurityUtil.encodeBase64 and saves
 * it. Reads go through loadUser, which rebuilds the entity with Gson on the first read after
 * start-up or after clear, then serves the memory copy. Each update method loads the entity,
 * changes one field and hands the whole entity back to cacheUser, so memory and storage hold the
 * same value. Getters return fixed defaults when no user is stored.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.exception.NearFabric;

import java.util.List;
import java.util.TimeZone;

public class UserCache {

    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile UserCache instance = null;
    private SpManager spManager;

    private UserCache(Context context, boolean commitMode){
        spManager = new SpManager(context);
        spManager.setCommitMode(commitMode);
    }

    public static UserCache getInstance(Context context){
        if (instance == null){
            synchronized(UserCache.class){
                if (instance == null){
                    // Only the context passed on the first call is used; contexts passed on later
                    // calls are ignored.
                    instance = new UserCache(context, true);
                }
            }
        }
        return instance;
    }

    /**
     * In-memory copy of the stored user. Null means either that nothing is stored or that storage
     * has not been read yet, so loadUser reads storage again.
     */
    private UserLoginEntity cachedUser = null;

    public void cacheUser(UserLoginEntity user){
        // Precondition: user is non-null, since toJson is called on it. The memory copy is set
        // before storage is written, so readers see the new value at once.
        cachedUser = user;
        String str = user.toJson();

        String enStr = SecurityUtil.encodeBase64(str);
        spManager.save("user", enStr);
        // Reports the user id as text on every save, including the saves made by the update
        // methods below.
        NearFabric.setUserId(String.valueOf(user.getUserid()));
    }

    private UserLoginEntity loadUser(){
        // Storage is read only while the memory copy is null. If the stored text yields no entity,
        // the field stays null and the next call reads storage again.
        if (cachedUser == null) {
            String enStr = spManager.getString("user", "");
            String str = SecurityUtil.decodeBase64(enStr);
            Gson gson = new Gson();
            cachedUser = gson.fromJson(str, UserLoginEntity.class);
        }
        return cachedUser;
    }

    public void clear(){
        // Both steps are needed: removing only the stored key would leave loadUser returning the
        // old memory copy.
        spManager.remove("user");
        cachedUser = null;
    }

    public boolean hasLogin(){
        // Logged in means a user is stored and its session id is non-empty, so a user saved
        // without a session id counts as logged out.
        return loadUser() != null && !TextUtils.isEmpty(loadUser().getSessionid());
    }

    public void updateShopName(String shopName) {
        cachedUser = loadUser();
        if (cachedUser != null) {
            // Precondition: shop info must be present, because its setter is called without a null
            // check. The same holds for the other shop update methods below.
            UserLoginEntity.ShopInfoEntity shopInfo = cachedUser.getShop_info();
            shopInfo.setShopname(shopName);
            cachedUser.setShop_info(shopInfo);
            cacheUser(cachedUser);
        }
    }

    public void updateLocalShopTel(String shopTel){
        cachedUser = loadUser();
        if (cachedUser != null) {
            UserLoginEntity.ShopInfoEntity shopInfo = cachedUser.getShop_info();
            shopInfo.setTelephone(shopTel);
            cachedUser.setShop_info(shopInfo);
            cacheUser(cachedUser);
        }
    }

    public void updateLocalShopAddress(String address){
        cachedUser = loadUser();
        if (cachedUser != null) {
            UserLoginEntity.ShopInfoEntity shopInfo = cachedUser.getShop_info();
            shopInfo.setAddress(address);
            cachedUser.setShop_info(shopInfo);
            cacheUser(cachedUser);
        }
    }

    public UserLoginEntity.ShopInfoEntity getShopInfo(){
        cachedUser = loadUser();
        return cachedUser != null ? cachedUser.getShop_info() : null;
    }

    public String getUserName(){
        // Returns the mobile number, the same value as getMobile, or "" when no user is stored.
        return loadUser() != null ? loadUser().getMobile() : "";
    }

    public String getShopName(){
        // Returns "" only when the user or its shop info is missing; a missing shop name is passed
        // through as it is.
        return loadUser() != null && loadUser().getShop_info() != null ?
                loadUser().getShop_info().getShopname() : "";
    }

    public String getMobile(){
        return loadUser() != null ? loadUser().getMobile() : "";
    }

    public String getShopContact(){
        return loadUser() != null && loadUser().getShop_info() != null ?
                loadUser().getShop_info().getTelephone() : "";
    }

    public void setLogoUri(Uri logoUri){
        cachedUser = loadUser();
        if (cachedUser != null) {
            UserLoginEntity.ShopInfoEntity shopInfo = cachedUser.getShop_info();
            // logoUri must be non-null. Its string form is stored, and getLogoUri parses it back.
            shopInfo.setLogo_url(logoUri.toString());
            cachedUser.setShop_info(shopInfo);
            cacheUser(cachedUser);
        }
    }

    public void updateHeadUri(Uri headUri) {
        cachedUser = loadUser();
        if (cachedUser != null) {
            UserLoginEntity.ShopInfoEntity shopInfo = cachedUser.getShop_info();
            shopInfo.setHead_img(headUri.toString());
            cachedUser.setShop_info(shopInfo);
            cacheUser(cachedUser);
        }
    }

    public void setNeedUpdateInfo(boolean isNeedUpdate) {
        cachedUser = loadUser();
        if (cachedUser != null) {
            cachedUser.setNeedAddInformation(isNeedUpdate);
            cacheUser(cachedUser);
        }
    }

    public Uri getHeadUri(){
        // Returns null rather than an empty Uri when getHeadUrl gives "". getHeadUrl is evaluated
        // twice here.
        return !TextUtils.isEmpty(getHeadUrl()) ?  Uri.parse(getHeadUrl()) : null;
    }

    public String getHeadUrl(){
        // Reads cachedUser directly after calling loadUser(), because loadUser fills that field.
        // The head image is hidden (returned as "") only when it equals the fixed address below
        // and the stored flag "boolean_is_joint" is true. When the flag is false or absent, that
        // same address is returned unchanged.
        return loadUser() != null && cachedUser.getShop_info() != null && !TextUtils.isEmpty(cachedUser.getShop_info().getHead_img()) ?
                ("http://media.image-host.example/op_upload/21/144706478392.png".equals(cachedUser.getShop_info().getHead_img()) && spManager.getBoolean("boolean_is_joint", false) ?
                        "" : cachedUser.getShop_info().getHead_img())
                : "";
    }

    public Uri getLogoUri(){
        return !TextUtils.isEmpty(getLogoUrl()) ?  Uri.parse(getLogoUrl()) : null;
    }

    public String getLogoUrl(){
        // Same rule as getHeadUrl, but with its own fixed address, compared against the logo.
        return loadUser() != null && cachedUser.getShop_info() != null && !TextUtils.isEmpty(cachedUser.getShop_info().getLogo_url()) ?
                ("http://media.image-host.example/op_upload/37/146226507169.png".equals(cachedUser.getShop_info().getLogo_url()) && spManager.getBoolean("boolean_is_joint", false) ?
                        "" :cachedUser.getShop_info().getLogo_url())
                : "";
    }

    public String getShopAddress(){
        // Unlike getShopName, this can return null when the address field itself is null. It
        // returns "" only when the user or shop info is missing. The same holds for getProvince
        // and getCity.
        return loadUser() != null && cachedUser.getShop_info() != null ?
                loadUser().getShop_info().getAddress() : "";
    }

    public String getProvince(){
        return loadUser() != null && cachedUser.getShop_info() != null ?
                loadUser().getShop_info().getProvince() : "";
    }

    public String getCity(){
        return loadUser() != null && cachedUser.getShop_info() != null ?
                loadUser().getShop_info().getCity() : "";
    }

    public String getUserId(){
        UserLoginEntity loginEntity = loadUser();
        // Turns the numeric id into text, or returns "" when no user is stored.
        return loginEntity !=null ? String.valueOf(loginEntity.getUserid()) : "";
    }

    public String getSessionId(){
        UserLoginEntity loginEntity = loadUser();
        // Returns null when no user is stored, not "" as the other string getters do.
        return loginEntity !=null ? String.valueOf(loginEntity.getSessionid()) : null;
    }

    public String getJoinTime(){
        UserLoginEntity loginEntity = loadUser();
        return loginEntity !=null && loginEntity.getProfile() != null ? loginEntity.getProfile().getJointime() : "";
    }

    public boolean needAddUserInformation(){
        UserLoginEntity loginEntity = loadUser();
        return loginEntity !=null &&  loginEntity.isNeedAddInformation();
    }

    public int getCurrencyNum(){
        UserLoginEntity loginEntity = loadUser();
        // Without channel info the defaults are 156 here, 100 for the rate, "CN" for the country
        // and "￥" for the symbol.
        return loginEntity !=null &&  loginEntity.getChannel_info() != null ? loginEntity.getChannel_info().getCurrency() : 156;
    }

    public int getCurrencyRate(){
        UserLoginEntity loginEntity = loadUser();
        return loginEntity !=null &&  loginEntity.getChannel_info() != null ? loginEntity.getChannel_info().getRate() : 100;
    }

    public String getCountry(){
        UserLoginEntity loginEntity = loadUser();
        return loginEntity !=null &&  loginEntity.getChannel_info() != null ? loginEntity.getChannel_info().getCountry() : "CN";
    }

    public String getCurrencySymbol(){
        UserLoginEntity loginEntity = loadUser();
        // The space is appended in every case: a sign "$" gives "$ ", and the default gives "￥ ".
        return (loginEntity !=null &&  loginEntity.getChannel_info() != null ? loginEntity.getChannel_info().getCurrency_sign() : "￥") + " ";
    }

    public TimeZone getUserTimeZone(){
        // Only "+0800" and "+0900" are mapped to zone IDs. Any other offset, or missing channel
        // info, keeps the device default.
        TimeZone timeZone = TimeZone.getDefault();
        UserLoginEntity loginEntity = loadUser();
        if(loginEntity !=null &&  loginEntity.getChannel_info() != null){
            String tz = loginEntity.getChannel_info().getTimezone();
            if ("+0800".equals(tz)) {
                timeZone = TimeZone.getTimeZone("Asia/Shanghai");
            }else if ("+0900".equals(tz)) {
                timeZone = TimeZone.getTimeZone("Japan");
            }
        }

        return timeZone;
    }

    public String getUserTimeZoneStr(){
        UserLoginEntity loginEntity = loadUser();
        // Can disagree with getUserTimeZone: with no channel info this reports "+0800", while
        // getUserTimeZone returns the device default.
        return loginEntity !=null &&  loginEntity.getChannel_info() != null ? loginEntity.getChannel_info().getTimezone() : "+0800";
    }

    /**
     * 获得商家身份
     */
    public String getMerchantRole() {
        UserLoginEntity loginEntity = loadUser();
        UserLoginEntity.ProfileEntity profileEntity;
        String cate = "";
        if (loginEntity != null && (profileEntity = loginEntity.getProfile()) != null) {
            cate = profileEntity.getCate();
            // A null or empty category becomes "", so this method never returns null.
            cate = TextUtils.isEmpty(cate) ? "" : cate;
        }
        return cate;
    }

    public List<String> getTerminalIds() {
        UserLoginEntity loginEntity = loadUser();
        // Returns null, not an empty list, when no user is stored.
        return loginEntity != null ? loginEntity.getTerminalids() : null;
    }

    public UserLoginEntity.ChannelInfoEntity getChannelInfo(){
        UserLoginEntity loginEntity = loadUser();
        return loginEntity != null ? loginEntity.getChannel_info() : null;
    }

    public String getOpName(){
        UserLoginEntity loginEntity = loadUser();
        // Reads the opname field (and opuid in getOpId) directly, and returns "" only when the
        // user or operator info is missing.
        return loginEntity != null && loginEntity.getOpinfo() != null ?
                loginEntity.getOpinfo().opname : "";
    }

    public String getOpId(){
        UserLoginEntity loginEntity = loadUser();
        return loginEntity != null && loginEntity.getOpinfo() != null ?
                loginEntity.getOpinfo().opuid : "";
    }

    public String getBindUserId() {
        UserLoginEntity userEntity = loadUser();
        String value;
        if (userEntity != null) {
            UserLoginEntity.ProfileEntity profile = userEntity.getProfile();
            if (profile != null) {
                value = profile.getBind_id();
                // An empty bind id falls through to getUserId, so the result is the account's own
                // user id, or "" when no user is stored.
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return getUserId();
    }

    public boolean hasSetManagePassword() {
        UserLoginEntity loginEntity = loadUser();
        // Only the value 1 counts as set. updateHasSetManagePassword writes 1 and persists it.
        return loginEntity != null && loginEntity.getHasSetManagePassword() == 1;
    }

    public void updateHasSetManagePassword() {
        UserLoginEntity loginEntity = loadUser();
        if(loginEntity != null) {
            loginEntity.setHasSetManagePassword(1);
            cacheUser(loginEntity);
        }
    }

    public String getPayUrl() {
        UserLoginEntity loginEntity = loadUser();
        // Returns null when no user is stored; ConstValue.getPayUrl then falls back to its PAY_URL
        // field.
        return loginEntity != null ? loginEntity.getPayUrl() : null;
    }

    public String getPayTradeQueryUrl() {
        UserLoginEntity loginEntity = loadUser();
        return loginEntity != null ? loginEntity.getPayTradeQueryUrl() : null;
    }
}
