/*
 * Empty result type for the view-logging call; it adds no fields to ResponseBase.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolsocialDetailViewsResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

}
