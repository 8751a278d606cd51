/*
 * Receiver for one detail request: success gets the parsed response, and error gets no details.
 */
package com.ixrivex.android.activity.main.social.detail.v2.task;

import com.ixrivex.android.apis.IdolsocialDetailFeedsingleResponse;

public interface SocialDetailSingleCallback {
    void getDetailSuccess(IdolsocialDetailFeedsingleResponse idolsocialDetailFeedsingleResponse);
    void getDetailError();
}
