/*
 * Holds the decoded answer to a reply submission. The new reply's id, text, parent message id,
 * publish time and author id, plus a nested UserInfo, are each bound by their JsonProperty key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 提交评论回复
 */
public class IdolsocialDetailRecommentMessagecommitResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    @JsonProperty("_id")
    public String _id;

    @JsonProperty("text")
    public String text;

    @JsonProperty("messageid")
    public String messageid;

    /**
     * Publish time stays the raw string from the server; nothing here parses it.
     */
    @JsonProperty("public_time")
    public String public_time;

    @JsonProperty("userid")
    public String userid;

    @JsonProperty("userinfo")
    public UserInfo userinfo;
}
