/*
 * Empty response type for the quanzi view log, with no fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class LogQuanziViewsResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

}
