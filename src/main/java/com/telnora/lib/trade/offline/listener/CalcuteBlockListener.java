/*
 * Callback for a block calculation: the block string on success, error text on failure.
 */
package com.telnora.lib.trade.offline.listener;

/**
 * 数据块（磁道密文、MAC 等）计算结果
 */
public interface CalcuteBlockListener {

    void onSuccess(String block);

    void onFailure(String error);
}
