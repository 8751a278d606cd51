/*
 * Gson maps the JSON keys title, url, text and pic onto the share title, link, text and image
 * fields.
 */
package com.ixrivex.android.apis.bean;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class GlowShareData extends ResponseBase {

    @SerializedName("title")
    public String shareTitle;
    @SerializedName("url")
    public String shareUrl;
    @SerializedName("text")
    public String shareContent;
    @SerializedName("pic")
    public String shareImgUrl;
}
