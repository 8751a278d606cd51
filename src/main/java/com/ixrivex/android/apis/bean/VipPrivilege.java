/*
 * Holds one privilege entry as a response object: an integer icon id, a short privilege label and
 * its longer detail text. Each value is read and written unchanged through its own getter and
 * setter.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class VipPrivilege extends ResponseBase {


    private int iconId;

    private String privilege;

    private String privilegeDetail;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getPrivilegeDetail() {
        return privilegeDetail;
    }

    public void setPrivilegeDetail(String privilegeDetail) {
        this.privilegeDetail = privilegeDetail;
    }
}
