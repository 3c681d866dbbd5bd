/*
 * Adds navigation hooks for the host: return to main, open or clear web screens, and start scan or
 * share screens with a request code to match the returned result.
 */
package in.fenmevan.nearbymerchant.view;

import android.content.Intent;

import com.cyrabex.essential.mvp.NearWebLogicView;

/**
 * 承载 WebLogicFragment 的 Activity 需要实现的接口（网页中的跳转、扫码、分享等）
 */
public interface WebInteraction extends NearWebLogicView.WebLogicListener, Interaction {

    void returnToMainActivity();

    /**
     * 新开一个网页界面
     */
    void openUriActivity(Intent intent);

    /**
     * 关闭当前网页界面及其上层的网页界面
     */
    void clearTopWebActivity();

    void gotoScanQrcodeActivityForResult(int requestCode);

    void gotoShareActivityForResult(int requestCode);
}
