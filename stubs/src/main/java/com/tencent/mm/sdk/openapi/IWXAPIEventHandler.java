// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (the served open SDK lacks this package): receives WeChat's requests and answers (none arrive here).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
