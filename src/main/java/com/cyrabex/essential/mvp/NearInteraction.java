package com.cyrabex.essential.mvp;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 宿主 Activity 提供给 presenter 的页面跳转能力
 */
public interface NearInteraction {

    /**
     * 打开应用内的页面（带切换动画）
     */
    void startNearActivity(Intent intent);

    /**
     * 打开应用内的页面，intent 的目标设为 target
     */
    void startNearActivity(Intent intent, Class<?> target);

    /**
     * The requestCode identifies this request when its result comes back to the host.
     */
    void startNearActivityForResult(Intent intent, int requestCode);

    void startNearActivityForResult(Intent intent, int requestCode, Class<?> target);

    /**
     * 打开应用外的页面，如拨号、浏览器
     */
    void startOutsideActivity(Intent intent);

    /**
     * Sets the result handed back to the caller when the page finishes; call it before
     * finishActivity.
     */
    void setActivityResult(int resultCode, Intent data);

    void finishActivity();

    /**
     * 关闭页面，用指定的切换动画
     */
    void finishActivityWithAnim(int enterAnim, int exitAnim);

    /**
     * 延迟 delayMillis 毫秒后关闭页面
     */
    void finishActivityDelay(long delayMillis);

    /**
     * 刚打开的页面使用指定的切换动画
     */
    void startActivityWithAnim(int enterAnim, int exitAnim);

    /**
     * 打开新的 Fragment 盖在当前的上面，返回时回到当前的
     */
    void changeFragment(Fragment fragment);

    /**
     * 添加一个 Fragment 盖在当前的上面
     *
     * @param addToBackStack 是否进回退栈（返回时回到当前的）
     */
    void addFragment(Fragment fragment, boolean addToBackStack);

    /**
     * 回到上一个 Fragment
     */
    void popFragment();
}
