/*
 * Holds one decoded page of typed interactive notices. The server time, the unread count and the
 * items come from three separate JSON keys and are not checked against one another. toString
 * prints all three.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.NotificationListInteractivewithType;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of interactive notices of one type, with the unread count.
 */
public class NotificationListInteractivewithTypeResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as the server's own string and never parsed here, so callers must parse any format
     * themselves.
     */
    @JsonProperty("sys_time")
    public String sys_time;

    /**
     * Taken from the "unread" key, not counted from list; it is 0 when the key is missing.
     */
    @JsonProperty("unread")
    public int unread;

    @JsonProperty("list")
    public NotificationListInteractivewithType[] list;

    @Override
    public String toString() {
        return "NotificationListInteractivewithTypeResponse{" +
                "sys_time='" + sys_time + '\'' +
                ", unread=" + unread +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
