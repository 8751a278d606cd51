/*
 * The reply to add_user_visitor, holding only the integer that the server sends under the key ok.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserVistorAddResponse extends ResponseBase {

    private static final long serialVersionUID = 2048586375552434566L;

    @JsonProperty("ok")
    public int ok;

}
