/*
 * Holds one public integer, ok, on top of the BaseResponse fields.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.retrofit.BaseResponse;

public class PushToggleCommitResponse extends BaseResponse {

	public int ok;

}
