package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.GetAdminAuthorityResponse;

/**
 * <p/>
 * 请求圈子的管理权限回调
 */
public interface AdminPermissionCallback {
    /**
     * 请求管理权限成功
     */
    void getPermissionSuccess(GetAdminAuthorityResponse response);

    /**
     * 请求管理权限失败
     */
    void getPermissionError();

}
