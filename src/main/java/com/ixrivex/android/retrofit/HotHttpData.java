/*
 * Response type that adds a hot_list of IdolGame entries to the fields inherited from
 * ResponseBase.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class HotHttpData<T> extends ResponseBase {

    private List<IdolGame> hot_list;

    public List<IdolGame> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<IdolGame> hot_list) {
        this.hot_list = hot_list;
    }
}
