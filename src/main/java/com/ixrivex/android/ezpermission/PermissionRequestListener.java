package com.ixrivex.android.ezpermission;

import java.util.Map;

/**
 * Receives the result of {@link EasyPermission#request(PermissionRequestListener)}.
 */
public abstract class PermissionRequestListener {

    /**
     * Called once the request is answered, with the result of each requested permission.
     */
    public abstract void onGrant(Map<String, GrantResult> grantResultMap);

    /**
     * Called when the request could not be put to the user or was interrupted before an answer.
     */
    public abstract void onCancel(String permission);
}
