package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

/**
 * The reply to GetUserPraiseListRequest. No caller reads it yet, so it carries no fields of its own.
 */
public class GetUserPraiseListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;
}
