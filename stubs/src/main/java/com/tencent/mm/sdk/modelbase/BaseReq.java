// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (the served open SDK lacks this package): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
