package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;

import java.util.List;

/**
 * App 配置信息（由 AppConfigModelMapper 从 AppConfigEntity 转换，AppConfigModelCache 缓存）
 */
public class AppConfigModel {

    /**
     * 是否强制更新 H5 组件
     */
    private boolean forceUpdate;
    /**
     * 服务端 H5 组件的 tag 比本地新时为 true
     */
    private boolean h5NeedUpdate;
    private String tag;
    private String updateZipDownloadUrl;

    /**
     * 收款方式默认都显示，服务端未下发时保持默认
     */
    private boolean payIsShowAlipay = true;
    private boolean payIsShowWxPay = true;
    private boolean payIsShowBaiduPay = true;
    private List<String> supportPayType;

    /**
     * 红包活动限制，服务端未下发时使用默认值
     */
    private int couponExpireDays = 30;
    private int couponMaxPayCouponCount = 5000;
    private int couponMaxShareCouponCount = 5000;

    private List<TradeConfigEntity> tradeConfigs;
    private boolean showResetPwdInRefund;
    private boolean showCreateMemberNotifyBtn;

    private AppInitModel appInitModel;
    private HomeAppConfigModel homeAppConfigModel;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isH5NeedUpdate() {
        return h5NeedUpdate;
    }

    public void setH5NeedUpdate(boolean h5NeedUpdate) {
        this.h5NeedUpdate = h5NeedUpdate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUpdateZipDownloadUrl() {
        return updateZipDownloadUrl;
    }

    public void setUpdateZipDownloadUrl(String updateZipDownloadUrl) {
        this.updateZipDownloadUrl = updateZipDownloadUrl;
    }

    public boolean isPayIsShowAlipay() {
        return payIsShowAlipay;
    }

    public void setPayIsShowAlipay(boolean payIsShowAlipay) {
        this.payIsShowAlipay = payIsShowAlipay;
    }

    public boolean isPayIsShowWxPay() {
        return payIsShowWxPay;
    }

    public void setPayIsShowWxPay(boolean payIsShowWxPay) {
        this.payIsShowWxPay = payIsShowWxPay;
    }

    public boolean isPayIsShowBaiduPay() {
        return payIsShowBaiduPay;
    }

    public void setPayIsShowBaiduPay(boolean payIsShowBaiduPay) {
        this.payIsShowBaiduPay = payIsShowBaiduPay;
    }

    public List<String> getSupportPayType() {
        return supportPayType;
    }

    public void setSupportPayType(List<String> supportPayType) {
        this.supportPayType = supportPayType;
    }

    public int getCouponExpireDays() {
        return couponExpireDays;
    }

    public void setCouponExpireDays(int couponExpireDays) {
        this.couponExpireDays = couponExpireDays;
    }

    public int getCouponMaxPayCouponCount() {
        return couponMaxPayCouponCount;
    }

    public void setCouponMaxPayCouponCount(int couponMaxPayCouponCount) {
        this.couponMaxPayCouponCount = couponMaxPayCouponCount;
    }

    public int getCouponMaxShareCouponCount() {
        return couponMaxShareCouponCount;
    }

    public void setCouponMaxShareCouponCount(int couponMaxShareCouponCount) {
        this.couponMaxShareCouponCount = couponMaxShareCouponCount;
    }

    public List<TradeConfigEntity> getTradeConfigs() {
        return tradeConfigs;
    }

    public void setTradeConfigs(List<TradeConfigEntity> tradeConfigs) {
        this.tradeConfigs = tradeConfigs;
    }

    public boolean isShowResetPwdInRefund() {
        return showResetPwdInRefund;
    }

    public void setShowResetPwdInRefund(boolean showResetPwdInRefund) {
        this.showResetPwdInRefund = showResetPwdInRefund;
    }

    public boolean isShowCreateMemberNotifyBtn() {
        return showCreateMemberNotifyBtn;
    }

    public void setShowCreateMemberNotifyBtn(boolean showCreateMemberNotifyBtn) {
        this.showCreateMemberNotifyBtn = showCreateMemberNotifyBtn;
    }

    public AppInitModel getAppInitModel() {
        return appInitModel;
    }

    public void setAppInitModel(AppInitModel appInitModel) {
        this.appInitModel = appInitModel;
    }

    public HomeAppConfigModel getHomeAppConfigModel() {
        return homeAppConfigModel;
    }

    public void setHomeAppConfigModel(HomeAppConfigModel homeAppConfigModel) {
        this.homeAppConfigModel = homeAppConfigModel;
    }
}
