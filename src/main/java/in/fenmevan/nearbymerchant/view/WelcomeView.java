package in.fenmevan.nearbymerchant.view;

/**
 * 迎宾页面
 */
public interface WelcomeView extends BaseLogicView {

    /**
     * 加载闪屏图
     *
     * @param imageUrl 闪屏图地址
     * @param clickUrl 点击闪屏图时使用的标记
     */
    void showStartPage(String imageUrl, String clickUrl);

    /**
     * 显示登录等引导页
     */
    void showRegisterGuide();

    /**
     * 没有闪屏图时显示默认闪屏
     */
    void showDefaultStartPage();

    /**
     * Text and visibility of the skip button are set by separate calls.
     */
    void setSkipButtonText(String text);

    void setSkipButtonVisible(boolean isVisible);
}
