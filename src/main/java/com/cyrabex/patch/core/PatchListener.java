/*
 * Callback contract for patch queries. CyrabexPatch fills one PatchResult per fetch and posts
 * onQueryResult to the main thread, posting onRollBack just before it on a rollback.
 */
package com.cyrabex.patch.core;

import java.io.File;

/**
 * 补丁查询结果的监听，回调在主线程
 */
public interface PatchListener {

    void onQueryResult(PatchResult result);

    /**
     * 服务端要求回滚已加载的补丁
     */
    void onRollBack();

    /**
     * Plain mutable holder; message is set only on a failed query.
     */
    class PatchResult {
        public PatchState state;
        /** 下载好的补丁文件，只有 PATCH_NEW_VERSION 时有 */
        public File patchFile;
        public String patchVersion;
        /** 1：静默更新，2：提示用户后更新 */
        public int updateType;
        public String updateDesc;
        public String message;

        @Override
        public String toString() {
            return "PatchResult{state=" + state + ", patchFile=" + patchFile + ", patchVersion='"
                    + patchVersion + "', updateType=" + updateType + ", updateDesc='" + updateDesc
                    + "', message='" + message + "'}";
        }
    }
}
