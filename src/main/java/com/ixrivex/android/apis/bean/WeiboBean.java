/*
 * Response object carrying one list of StarInfoListItem entries, exposed through getUsers and
 * setUsers. The list stays null until it is set.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class WeiboBean extends ResponseBase {

    private List<StarInfoListItem> list;

    public List<StarInfoListItem> getUsers() {
        return list;
    }

    public void setUsers(List<StarInfoListItem> list) {
        this.list = list;
    }

}
