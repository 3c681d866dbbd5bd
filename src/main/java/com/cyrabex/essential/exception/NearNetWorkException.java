/*
 * Unchecked exception carrying a message and an optional error code. The code stays null when the
 * one-argument constructor is used.
 */
package com.cyrabex.essential.exception;

/**
 * 接口返回失败时的异常，携带服务端的错误信息和错误码
 */
public class NearNetWorkException extends RuntimeException {

    private String errorCode;

    public NearNetWorkException(String message) {
        super(message);
    }

    public NearNetWorkException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
