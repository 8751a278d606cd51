/*
 * Integer codes telling why rank data is being loaded: initial load, refresh, load more, or a
 * change of rising/falling state.
 */
package com.ixrivex.android.activity.main.ranklist;

public class LoadType {
    public static final int INIT = 0x00000000;//初始加载
    public static final int REFRESH = 0x00000001;//刷新
    public static final int MORE = 0x00000002;//加载更多
    public static final int CHANGE = 0x00000003;//上升下降状态改变
}
