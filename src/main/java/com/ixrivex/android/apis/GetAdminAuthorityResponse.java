/*
 * Holds the admin and superadmin flags parsed from the authority reply, with toString showing
 * both.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetAdminAuthorityResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    @JsonProperty("admin")
    public int admin;

    @JsonProperty("superadmin")
    public int superadmin;


    /**
     * Values to compare admin and superadmin against: 1 for on and 0 for off.
     */
    public static final int ADMIN_AUTHORITY_ON = 1;
    public static final int ADMIN_AUTHORITY_OFF = 0;

    @Override
    public String toString() {
        return "GetAdminAuthorityResponse{" +
                "admin=" + admin +
                ", superadmin=" + superadmin +
                '}';
    }
}
