/*
 * Callback for key loading: no value on success, error text on failure.
 */
package com.telnora.lib.trade.offline.listener;

/**
 * 密钥加载结果
 */
public interface LoadKeyListener {

    void onSuccess();

    void onFailure(String error);
}
