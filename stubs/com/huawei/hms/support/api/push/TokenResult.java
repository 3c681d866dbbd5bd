/*
 * Stand-in for HMS push's TokenResult (Huawei Mobile Services, not served by any registry): the
 * answer to a token request.
 */
package com.huawei.hms.support.api.push;

public class TokenResult {

    private final int statusCode;
    private final String token;

    public TokenResult(int statusCode, String token) {
        this.statusCode = statusCode;
        this.token = token;
    }
}
