/*
 * Holds the combination info reply: an array of info list items under the key list, and the
 * account follow status under the key acount_status, spelled as the JSON key is.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarcombinationInfoAcountstatus;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarcombinationInfoResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;
    /*
     * 饭团信息列表
     */
    @JsonProperty("list")
    public StarInfoListItem[] list;

    /*
     * 账号关注状态
     */
    @JsonProperty("acount_status")
    public StarcombinationInfoAcountstatus acount_status;


    @Override
    public String toString() {
        // Arrays.toString expands each list item, and prints null when the array is absent.
        return "StarcombinationInfoResponse{" +
                "list=" + Arrays.toString(list) +
                ", acount_status=" + acount_status +
                '}';
    }
}
