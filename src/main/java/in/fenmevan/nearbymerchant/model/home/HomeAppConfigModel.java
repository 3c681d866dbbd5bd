/*
 * Groups the parts of the home page configuration so they can be set and read as one object: the
 * header buttons, the banner settings and a page notice. Each part is null until its setter runs.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;

import java.util.List;

/**
 * 首页配置：顶部按钮、轮播图、重要通知
 */
public class HomeAppConfigModel {

    /**
     * There is no default list; callers must handle null before iterating.
     */
    private List<HomeHeadBtnModel> homeHeadBtnModels;
    private BannerConfig bannerConfig;
    private NotifyMsgModel pageNotify;

    public List<HomeHeadBtnModel> getHomeHeadBtnModels() {
        return homeHeadBtnModels;
    }

    public void setHomeHeadBtnModels(List<HomeHeadBtnModel> homeHeadBtnModels) {
        this.homeHeadBtnModels = homeHeadBtnModels;
    }

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public void setBannerConfig(BannerConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public NotifyMsgModel getPageNotify() {
        return pageNotify;
    }

    public void setPageNotify(NotifyMsgModel pageNotify) {
        this.pageNotify = pageNotify;
    }

    /**
     * 首页顶部按钮：服务端下发的用图标地址，默认按钮用本地图片资源
     */
    public static class HomeHeadBtnModel {
        /**
         * btnIconId is a plain int, so it reads 0 when no local image was set, while btnIconUrl
         * reads null.
         */
        private String btnText;
        private String btnIconUrl;
        private int btnIconId;
        /**
         * Address opened on tap, stored exactly as given.
         */
        private String btnClickUrl;

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public String getBtnIconUrl() {
            return btnIconUrl;
        }

        public void setBtnIconUrl(String btnIconUrl) {
            this.btnIconUrl = btnIconUrl;
        }

        public int getBtnIconId() {
            return btnIconId;
        }

        public void setBtnIconId(int btnIconId) {
            this.btnIconId = btnIconId;
        }

        public String getBtnClickUrl() {
            return btnClickUrl;
        }

        public void setBtnClickUrl(String btnClickUrl) {
            this.btnClickUrl = btnClickUrl;
        }
    }
}
