/*
 * Outcome of ThemeDeleteTask: the server's delete response on success, or a bare error signal.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteResponse;

public interface ThemeDeleteCallback {
    void deleteSuccess(QuanziGetHuatiMessageDeleteResponse response);
    void deleteError();
}
