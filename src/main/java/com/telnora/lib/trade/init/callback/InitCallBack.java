/*
 * Result of CyrabexManager.sdkConfig: a success message, or a failure code with its reason.
 */
package com.telnora.lib.trade.init.callback;

/**
 * 刷卡 SDK 初始化/配置结果
 */
public interface InitCallBack {

    void onSuccess(String msg);

    void onFailure(String code, String msg);
}
