// Stand-in for Huawei HMSAgent push (not served by any registry): the outcome of a push token request (here always a failure code).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
