/*
 * Holds a single public flag, isBanned, on top of the ResponseBase fields.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class QuanziBanned extends ResponseBase {

	public boolean isBanned;

}
