/*
 * Home video response that also serves as a list row through MultiItemEntity, whose getItemType
 * value an adapter can use to pick a row layout. JSON fills the new-video, recommended,
 * collection, type-list and shared sections, together with update_count and sys_time. itemType is
 * changed only by setItemType; it starts at 0, which is the same value as TYPE_SEARCH, so callers
 * set one of the TYPE constants to mark the scene a row belongs to.
 */
package com.ixrivex.android.apis;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideorecommend;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolMainVideoResponse extends ResponseBase implements MultiItemEntity {

    /* 首页展示视频请求场景  */
    public static final int TYPE_RECENT_UPDATE = 1;         //  最近更新视频列表

    /* 搜索视频请求场景  */
    public static final int TYPE_SEARCH = 0;

    /* 视频集锦请求场景 */
    public static final int TYPE_VIDEO_COLLECTIONS = 2;

    /* 推荐更多类型视频请求场景 */
    public static final int TYPE_RECOMMEND = 3;

    /* 分享视频请求场景 */
    public static final int TYPE_SHARE = 4;

    /* 列表项类型 */
    private int itemType = 0;

    @JsonProperty("video_new")
    public StarPlanVideoListResponse video_new;

    @JsonProperty("video_recommend")
    public HomePageMainFeedVideorecommend video_recommend;

    @JsonProperty("video_collection")
    public StarPlanVideoCollectionListResponse video_collection;

    @JsonProperty("type_list")
    public VideoCollectionTypeResponse type_list;

    @JsonProperty("update_count")
    public int update_count;

    @JsonProperty("sys_time")
    public String sys_time;

    @JsonProperty("video_share")
    public HomePageMainFeedVideorecommend video_share;

    /**
     * Returns the value last passed to setItemType, or 0 if it was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int type) {
        itemType = type;
    }
}
