/*
 * Unchecked exception that carries only a message.
 */
package com.cyrabex.essential.exception;

/**
 * 网络请求失败（连接、解析、HTTP 错误），message 为给用户看的提示
 */
public class RequestException extends RuntimeException {

    public RequestException(String message) {
        super(message);
    }
}
