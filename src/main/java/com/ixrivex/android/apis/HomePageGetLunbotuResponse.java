/*
 * Carousel items decoded from the JSON key list. The class is embedded as the lunbotu section of
 * both home page responses and declares Serializable itself.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarLunbotuItemNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class HomePageGetLunbotuResponse extends ResponseBase implements Serializable {
    private static final long serialVersionUID = -3992034507386338602L;

    @JsonProperty("list")
    public StarLunbotuItemNew[] list;
}
