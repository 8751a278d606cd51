/*
 * Response holding a list of StarInfoListItem users, exposed through a getter and setter. The list
 * is null until it is set.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class SinaFollowList extends ResponseBase{

    private List<StarInfoListItem> users;

    public List<StarInfoListItem> getUsers() {
        return users;
    }

    public void setUsers(List<StarInfoListItem> users) {
        this.users = users;
    }

}
