/*
 * Callback contract for the user honor list request: success with the response, error, and finish.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor.task;

import com.ixrivex.android.apis.bean.GuardHonorResponse;

public interface UserHonorViewListCallback {
	public void getDetailConfigSuccess(GuardHonorResponse responses);

	public void getDetailConfigError();

	public void getDetailConfigFinish();

}
