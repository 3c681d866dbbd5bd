/*
 * Stand-in for Tinker's ShareConstants (Tencent's hot-patch loader, not served by any registry):
 * the flags that say which parts of a patch the loader may apply, the result codes of loading
 * and patching, and the names of the patch files.
 */
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {
    public static final int TINKER_DISABLE = 0x00;
    public static final int TINKER_DEX_MASK = 0x01;
    public static final int TINKER_NATIVE_LIBRARY_MASK = 0x02;
    public static final int TINKER_RESOURCE_MASK = 0x04;
    public static final int TINKER_ENABLE_ALL = TINKER_DEX_MASK | TINKER_NATIVE_LIBRARY_MASK | TINKER_RESOURCE_MASK;

    // 补丁目录与文件
    public static final String PATCH_DIRECTORY_NAME = "tinker";
    public static final String PATCH_INFO_NAME = "patch.info";
    public static final String PATCH_RETRY_NAME = "patch.retry";
    public static final String PATCH_BASE_NAME = "patch-";
    public static final String PATCH_SUFFIX = ".apk";
    public static final String PATCH_PROCESS_SUFFIX = ":patch";

    public static final int TYPE_PATCH_FILE = 1;
    // 加载结果（TinkerLoader 写入 tinkerResultIntent）
    public static final String INTENT_RETURN_CODE = "intent_return_code";
    public static final String INTENT_PATCH_COST_TIME = "intent_patch_cost_time";
    public static final String INTENT_PATCH_OLD_VERSION = "intent_patch_old_version";
    public static final String INTENT_PATCH_NEW_VERSION = "intent_patch_new_version";
    public static final String INTENT_PATCH_FILE = "intent_patch_file";
    public static final String INTENT_PATCH_EXCEPTION = "intent_patch_exception";

    public static final int ERROR_LOAD_OK = 0;
    public static final int ERROR_LOAD_DISABLE = -1;
    public static final int ERROR_LOAD_PATCH_INFO_NOT_EXIST = -3;
    public static final int ERROR_LOAD_PATCH_INFO_CORRUPTED = -4;
    public static final int ERROR_LOAD_PATCH_VERSION_FILE_NOT_EXIST = -5;
    public static final int ERROR_LOAD_PATCH_VERSION_FILE_MD5_MISMATCH = -6;
    public static final int ERROR_LOAD_PATCH_PACKAGE_CHECK_FAIL = -7;
    public static final int ERROR_LOAD_EXCEPTION_UNKNOWN = -20;

    // 收到补丁时的检查结果
    public static final int ERROR_PATCH_OK = 0;
    public static final int ERROR_PATCH_DISABLE = -1;
    public static final int ERROR_PATCH_NOTEXIST = -2;

    // 补丁包检查结果
    public static final int ERROR_PACKAGE_CHECK_OK = 0;
    /**
     * Here -1 means the file is not a zip, whereas in Tinker -1 reports a failed signature check;
     * this stub defines no signature or meta-file check codes.
     */
    public static final int ERROR_PACKAGE_CHECK_NOT_A_ZIP = -1;
    public static final int ERROR_PACKAGE_CHECK_EMPTY = -2;
}
