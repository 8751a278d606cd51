/*
 * Result of SetTopTask: the parsed response on success, or an error signal without details.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageTopResponse;

public interface SetTopCallback {
    void setTopSuccess(QuanziGetHuatiMessageTopResponse response);
    void setTopError();
}
