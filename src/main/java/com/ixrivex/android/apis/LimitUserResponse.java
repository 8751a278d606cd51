/*
 * Result of the account appeal, carrying just the ok status string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 申诉自己 异常用户恢复
 *
 */
public class LimitUserResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    /**
     * Raw status text from the server; nothing here interprets it.
     */
    @JsonProperty("ok")
    public String ok;
}
