package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.List;

public class MemberServiceModel {
    private String currentServiceTitle;
    private String currentServiceIconUrl;

    private String currentStatus;
    private boolean showRenewLayout;
    private String validTime;
    private String shopName;
    private List<ServiceGroupModel> services;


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
