/*
 * Stand-in for the Huawei HMS agent's ConnectHandler (not served by any registry): told how
 * connecting to HMS went.
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
