/*
 * Response model for the promotion list: list holds the FaceImgPromote entries and allcount their
 * total.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.FaceImgPromote;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolFaceImgPromoteResponse
    extends ResponseBase
{
    private static final long serialVersionUID = 4496394017185883838L;

    @JsonProperty("list")
    public FaceImgPromote[] list;
    @JsonProperty("allcount")
    public int allcount;
}
