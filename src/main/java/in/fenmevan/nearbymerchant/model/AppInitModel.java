/*
 * Holds start-up data: the splash image URL, its display delay, click target, skip button switch,
 * update info and a reset password link. Several setters are package-private, so only code in this
 * package can fill those fields, while the reset link, click URL and skip switch have public
 * setters.
 */
package in.fenmevan.nearbymerchant.model;

/**
 * App 启动信息
 */
public class AppInitModel {

    /**
     * @see UpdateInfoModel
     */
    private UpdateInfoModel updateInfo;
    private String startPageUrl;
    private long startPageDelayTime;
    private String resetPwdUrl;
    private String clickUrl;
    /**
     * Starts true, so the skip button stays on unless a mapper explicitly sets it false.
     */
    private boolean showSkipButton = true;


    public boolean isShowSkipButton() {
        return showSkipButton;
    }

    public void setShowSkipButton(boolean showSkipButton) {
        this.showSkipButton = showSkipButton;
    }

    public String getStartPageUrl() {
        return startPageUrl;
    }

    public long getStartPageDelayTime() {
        return startPageDelayTime;
    }

    public UpdateInfoModel getUpdateInfo() {
        return updateInfo;
    }

    void setStartPageUrl(String startPageUrl) {
        this.startPageUrl = startPageUrl;
    }

    void setStartPageDelayTime(long startPageDelayTime) {
        this.startPageDelayTime = startPageDelayTime;
    }

    void setUpdateInfo(UpdateInfoModel updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getResetPwdUrl() {
        return resetPwdUrl;
    }

    public void setResetPwdUrl(String resetPwdUrl) {
        this.resetPwdUrl = resetPwdUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
