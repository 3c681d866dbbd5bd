/*
 * Display data for the my-service screen: current service title, icon, status text, valid time and
 * shop name. It also holds a flag for showing the renewal section and the list of service groups.
 * A plain holder; all text arrives preformatted.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.List;

/**
 * “我的服务”页：当前版本及各版本的权益
 */
public class MemberServiceModel {
    private String currentServiceTitle;
    private String currentServiceIconUrl;

    private String currentStatus;
    /**
     * Set by the caller; nothing here derives it from currentStatus or validTime.
     */
    private boolean showRenewLayout;
    private String validTime;
    private String shopName;
    /**
     * Service group models from the home package, stored as given; null until set.
     */
    private List<ServiceGroupModel> services;

    public String getCurrentServiceTitle() {
        return currentServiceTitle;
    }

    public String getCurrentServiceIconUrl() {
        return currentServiceIconUrl;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public boolean isShowRenewLayout() {
        return showRenewLayout;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ServiceGroupModel> getServices() {
        return services;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setShowRenewLayout(boolean showRenewLayout) {
        this.showRenewLayout = showRenewLayout;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setServices(List<ServiceGroupModel> services) {
        this.services = services;
    }

    public void setCurrentServiceTitle(String currentServiceTitle) {
        this.currentServiceTitle = currentServiceTitle;
    }

    public void setCurrentServiceIconUrl(String currentServiceIconUrl) {
        this.currentServiceIconUrl = currentServiceIconUrl;
    }
}
