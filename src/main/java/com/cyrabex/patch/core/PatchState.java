package com.cyrabex.patch.core;

/**
 * 补丁查询的结果状态
 */
public enum PatchState {
    /** 有新补丁，已下载 */
    PATCH_NEW_VERSION,
    /** 没有新补丁 */
    PATCH_NO_UPDATE,
    /** 服务端要求回滚补丁 */
    PATCH_ROLLBACK,
    /** 查询或下载失败 */
    PATCH_QUERY_FAIL
}
