/*
 * Stand-in for the Huawei HMS agent's GetTokenHandler (not served by any registry): told how the
 * push token request went.
 */
package com.huawei.android.hms.agent.push.handler;

import com.huawei.hms.support.api.push.TokenResult;

public interface GetTokenHandler {
    void onResult(int rtnCode, TokenResult tokenRes);
}
