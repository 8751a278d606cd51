// Stand-in for Huawei HMSAgent push (not served by any registry): the outcome of connecting to HMS (here always a failure code).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
