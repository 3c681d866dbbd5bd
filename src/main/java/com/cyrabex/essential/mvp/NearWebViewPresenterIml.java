/*
 * Drives a web screen from a Bundle: createArgs packs URL, title, JSON parameter and display flags
 * under the ARG_ keys, and init reads them back to configure the view and then load the URL or
 * show the error page. The parsed JSON parameter is kept for provideJsonParam, while back handling
 * and browser hand-off go through the host returned by onGetInteraction and do nothing when it is
 * null.
 */
package com.cyrabex.essential.mvp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.model.ListIconTextModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页页面的 presenter：按参数打开网页，保存传给网页的 JSON 参数，处理返回键。
 */
public abstract class NearWebViewPresenterIml extends NearPresenterIml {

    /**
     * Keys that createArgs writes and init reads; both sides must use these same constants.
     */
    public static final String ARG_URL = "arg_web_url";
    public static final String ARG_TITLE = "arg_web_title";
    public static final String ARG_JSON_PARAM = "arg_web_json_param";
    public static final String ARG_SHOW_MAIN_CONTENT = "arg_web_show_main_content";
    public static final String ARG_ANIMATION = "arg_web_animation";
    public static final String ARG_HIDE_TITLE = "arg_web_hide_title";

    protected FileDownLoader fileDownLoader;
    protected Context context;

    private String url;
    /**
     * Never null: init and setJsonParam both fall back to a new empty JSONObject, which
     * provideJsonParam relies on.
     */
    private JSONObject jsonParam = new JSONObject();
    /**
     * Stays true when init returns early on null args or the Bundle lacks ARG_ANIMATION.
     */
    private boolean showLoadProgress = true;

    public NearWebViewPresenterIml(FileDownLoader fileDownLoader, Context context) {
        this.fileDownLoader = fileDownLoader;
        this.context = context;
    }

    /**
     * 网页页面的参数
     *
     * @param jsonParam   传给网页的 JSON 参数，可为空串
     * @param animation   是否显示网页加载进度条
     * @param isHideTitle 是否隐藏页面的标题栏
     */
    public static Bundle createArgs(String url, String title, String jsonParam, boolean showMaincontent,
                                    boolean animation, boolean isHideTitle) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_JSON_PARAM, jsonParam);
        args.putBoolean(ARG_SHOW_MAIN_CONTENT, showMaincontent);
        args.putBoolean(ARG_ANIMATION, animation);
        args.putBoolean(ARG_HIDE_TITLE, isHideTitle);
        return args;
    }

    public abstract NearWebLogicView onGetLogicView();

    public abstract NearWebLogicView.WebLogicListener onGetInteraction();

    /**
     * 点击了标题栏“更多”菜单中的一项
     */
    public abstract void clickMoreMenuItem(ListIconTextModel model);

    /**
     * 点击了标题栏右边的按钮
     */
    public abstract void clickTitleRight(String uri);

    /**
     * 按参数设置标题并加载网页
     */
    public void init(Bundle args) {
        NearWebLogicView view = onGetLogicView();
        if (args == null) {
            view.setErrorPageVisible(true);
            return;
        }
        // Missing keys default to empty strings, so a Bundle without ARG_URL ends at the error
        // page below.
        url = args.getString(ARG_URL, "");
        String title = args.getString(ARG_TITLE, "");
        String param = args.getString(ARG_JSON_PARAM, "");
        // An empty parameter keeps the current jsonParam; malformed JSON resets it to an empty
        // object instead of throwing.
        if (!TextUtils.isEmpty(param)) {
            try {
                jsonParam = new JSONObject(param);
            } catch (JSONException e) {
                jsonParam = new JSONObject();
            }
        }
        // The flag means hide, so it is inverted: ARG_HIDE_TITLE true hides the bar, and a missing
        // key shows it.
        view.setTitleBarVisible(!args.getBoolean(ARG_HIDE_TITLE, false));
        showLoadProgress = args.getBoolean(ARG_ANIMATION, true);
        if (!TextUtils.isEmpty(title)) {
            view.renderTitle(title);
        }
        // Title and flags are already applied, so an empty URL still gets its title bar set up
        // next to the error page.
        if (TextUtils.isEmpty(url)) {
            view.setErrorPageVisible(true);
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * 是否显示网页加载进度条
     */
    public boolean isShowLoadProgress() {
        return showLoadProgress;
    }

    public void setJsonParam(JSONObject jsonParam) {
        this.jsonParam = jsonParam == null ? new JSONObject() : jsonParam;
    }

    /**
     * 传给网页的 JSON 参数
     */
    public String provideJsonParam() {
        // Serialized on each call, so an empty object gives "{}" and later setJsonParam changes
        // appear at once.
        return jsonParam.toString();
    }

    /**
     * 返回：网页能后退时后退一页，否则关闭页面（登录状态不影响返回）
     *
     * @param canGoBack 网页是否能后退
     * @param hasLogin  是否已登录
     */
    public void handleBack(boolean canGoBack, boolean hasLogin) {
        if (canGoBack) {
            onGetLogicView().goBack();
        } else {
            NearWebLogicView.WebLogicListener interaction = onGetInteraction();
            if (interaction != null) {
                interaction.finishActivity();
            }
        }
    }

    /**
     * 用系统浏览器打开
     */
    protected void goToBrowser(String url) {
        // Any app handling ACTION_VIEW for the parsed URL may open it; without a host nothing
        // happens.
        NearWebLogicView.WebLogicListener interaction = onGetInteraction();
        if (interaction != null) {
            interaction.startOutsideActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
