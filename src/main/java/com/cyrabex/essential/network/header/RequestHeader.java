/*
 * Immutable key-value pair for one request header; both fields are final and set only in the
 * constructor.
 */
package com.cyrabex.essential.network.header;

/**
 * 一个请求头
 */
public class RequestHeader {

    private final String key;
    private final String value;

    public RequestHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
