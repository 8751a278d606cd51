/*
 * Outcome of ThemeMasterDeleteTask: the master-delete response on success, or an error signal with
 * no cause.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteResponse;

public interface ThemeMasterDeleteCallback {
    void masterDeleteSuccess(QuanziGetHuatiMessageMasterDeleteResponse response);
    void masterDeleteError();
}
