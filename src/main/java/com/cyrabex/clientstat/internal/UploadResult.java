/*
 * Holds the response code and message of an upload call. isUploadSuccess compares the code by
 * value, so a null code counts as a failure.
 */
package com.cyrabex.clientstat.internal;

/**
 * 统计文件上传接口的返回，respcd 为 "0000" 表示成功
 */
public class UploadResult {

    private String respcd;
    private String respmsg;

    public String getRespcd() {
        return respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public boolean isUploadSuccess() {
        return "0000".equals(respcd);
    }

    @Override
    public String toString() {
        return "UploadResult{respcd='" + respcd + "', respmsg='" + respmsg + "'}";
    }
}
