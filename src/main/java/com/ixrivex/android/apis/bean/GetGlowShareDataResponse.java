/*
 * Response type that adds a single public GlowShareData field, share, to ResponseBase.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class GetGlowShareDataResponse extends ResponseBase {

    public GlowShareData share;

}
