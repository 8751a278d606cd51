/*
 * Presenter for a single social-feed detail screen. It shows an item handed in by the caller at
 * once, then fetches the same item from the server by star id, item id and type and shows that
 * copy in its place. Each shown item is broadcast to the app, given a numeric item type chosen
 * from the type string and its content, and paired with a title built from the star's name. A view
 * count is reported at most once per detail request. The view's isActive() guards the network
 * callbacks, and destroy() releases the fetch task.
 */
package com.ixrivex.android.activity.main.social.detail.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivex.android.activity.main.social.detail.v2.task.SocialDetailSingleCallback;
import com.ixrivex.android.activity.main.social.detail.v2.task.SocialDetailSingleTask;
import com.ixrivex.android.activity.main.social.detail.v2.task.SocialDetailViewsCallback;
import com.ixrivex.android.activity.main.social.detail.v2.task.SocialDetailViewsTask;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleResponse;
import com.ixrivex.android.apis.IdolsocialDetailViewsResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.bean.weibo.WeiboFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;

/**
 * Implements the screen contract; the view is held for the presenter's lifetime and is called back
 * from the asynchronous task results.
 */
public class SocialDetailContentPresenter implements SocialDetailContentContract.Presenter {

    /**
     * Every display call goes through this view; the network callbacks check isActive() before
     * using it.
     */
    private SocialDetailContentContract.View mView;

    /**
     * Fetches one feed item; it is the only task torn down in destroy().
     */
    private SocialDetailSingleTask socialDetailSingleTask;
    /**
     * Sends the view-count report for the current id; its result callbacks ignore the outcome.
     */
    private final SocialDetailViewsTask socialDetailViewsTask;

    /**
     * Holds the item currently shown. It starts as the caller's item, which may be null or lack an
     * id, and setDetailData replaces it with each item it displays, including null.
     */
    public MainFoundsocialDetailItem mainFoundsocialDetailItem;

    /**
     * Passed through unchanged to showRequestDetailSuccess alongside the item.
     */
    private StarInfoListItem starInfoListItem;
    /**
     * Time value passed to the view. It is taken from the server's sys_time when present,
     * otherwise the device clock in milliseconds; it stays null until the first display or fetch.
     */
    private String sysTime;
    //════════════════════════════════════════════外部传递过来的值 Start═════════════════════════════════════════════════
    private String type;
    /**
     * Item id used both for the fetch and for the view-count report.
     */
    private String id;
    /**
     * Star id sent with the fetch request only.
     */
    private int starId;
    //════════════════════════════════════════════外部传递过来的值 End═══════════════════════════════════════════════════

    public SocialDetailContentPresenter(SocialDetailContentContract.View mView, MainFoundsocialDetailItem mainFoundsocialDetailItem, StarInfoListItem starInfoListItem, int starId, String id, String type) {
        this.mView = mView;
        this.mainFoundsocialDetailItem = mainFoundsocialDetailItem;
        this.starInfoListItem = starInfoListItem;
        this.type = type;
        this.starId = starId;
        this.id = id;


        // Both tasks are created once here, so requests made after destroy() reuse the same task
        // objects.
        socialDetailSingleTask = new SocialDetailSingleTask();
        socialDetailViewsTask = new SocialDetailViewsTask();
    }

    /**
     * Nothing is loaded here; the screen must call requestSingleDetail to start loading.
     */
    @Override
    public void start() {

    }

    /**
     * Only the fetch task is torn down; the views task has no teardown call here.
     */
    @Override
    public void destroy() {
        socialDetailSingleTask.destroy();
    }

    /**
     * Two-stage load: the caller's item, if it has an id, is shown at once, and the network copy
     * then replaces it. When offline, the method returns after the local stage, and the timeout
     * state appears only if there was no item at all.
     */
    @Override
    public void requestSingleDetail() {

        // Records whether the views report was already sent for the local item, so the success
        // callback does not send a second one in the same request.
        final boolean viewsReported = mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.get_id() != null;
        if (viewsReported) {
            reportViews();
            // The local item is broadcast with isServiceData false before being shown, so
            // listeners can tell it apart from the later server copy.
            updateItemData(mainFoundsocialDetailItem, false);
            setDetailData(mainFoundsocialDetailItem);
            mView.showDetailTitle(getDetailTitle());
        }
        // With no connection no fetch is made. An item that exists but lacks an id is neither
        // shown nor reported as a timeout.
        if (!NetworkUtil.checkNet(IdolApplication.getContext() )) {
            if (mainFoundsocialDetailItem == null) {
                mView.showRequestDetailTimeout();
            }
            return;
        }
        // Asynchronous fetch; both callbacks return early once the view is no longer active, which
        // keeps a closed screen from being updated.
        socialDetailSingleTask.getSocialDetail(starId, id, type, new SocialDetailSingleCallback() {
            @Override
            public void getDetailSuccess(IdolsocialDetailFeedsingleResponse idolsocialDetailFeedsingleResponse) {
                if (!mView.isActive()) {
                    return;
                }
                // A response counts as usable only if it carries a feed with a non-empty id;
                // anything else leaves the current item and title untouched.
                if (idolsocialDetailFeedsingleResponse != null && idolsocialDetailFeedsingleResponse.feed != null && !StringUtil.stringIsEmpty(idolsocialDetailFeedsingleResponse.feed.get_id())) {
                    // Prefers the server clock; the device time in milliseconds is the fallback
                    // when sys_time is empty.
                    if (!StringUtil.stringIsEmpty(idolsocialDetailFeedsingleResponse.sys_time)) {
                        sysTime = idolsocialDetailFeedsingleResponse.sys_time;
                    } else {
                        sysTime = String.valueOf(System.currentTimeMillis());
                    }
                    // Covers the case where the caller passed no item or one without an id, so
                    // exactly one report is sent per request either way.
                    if (!viewsReported) {
                        reportViews();
                    }
                    // The server copy is broadcast with isServiceData true, then replaces the
                    // shown item through setDetailData, which also sets its item type.
                    updateItemData(idolsocialDetailFeedsingleResponse.feed, true);
                    setDetailData(idolsocialDetailFeedsingleResponse.feed);
                    mView.showDetailTitle(getDetailTitle());
                }
                // Runs whether or not the response was usable: with an unusable response it
                // records the local item, if any, with that item's comment count.
                if (mainFoundsocialDetailItem != null) {
                    IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail(mainFoundsocialDetailItem, mainFoundsocialDetailItem.getComment_num());
                }
            }

            @Override
            public void getDetailError() {
                if (!mView.isActive()) {
                    return;
                }
                // A failed fetch is reported to the user only when nothing is on screen; an item
                // that was handed in stays visible.
                if (mainFoundsocialDetailItem == null) {
                    mView.showRequestDetailTimeout();
                }
            }
        });
    }

    /**
     * Re-fetches the item only to broadcast the fresh server copy. It does not check whether the
     * view is active and does not update the view, sysTime or the stored item.
     */
    @Override
    public void forceGetSingleDetail() {
        socialDetailSingleTask.getSocialDetail(starId, id, type, new SocialDetailSingleCallback() {
            @Override
            public void getDetailSuccess(IdolsocialDetailFeedsingleResponse idolsocialDetailFeedsingleResponse) {
                updateItemData(idolsocialDetailFeedsingleResponse.feed, true);
            }

            @Override
            public void getDetailError() {

            }
        });
    }

    /**
     * Sharing needs a loaded item and does nothing before one exists; the item is handed to the
     * share helper with the fixed argument 2.
     */
    @Override
    public void share() {
        if (mainFoundsocialDetailItem == null) {
            return;
        }
        ShareSdkManagerUtil.getInstance().startSocialShare(mainFoundsocialDetailItem, 2);
    }

    /**
     * Fire-and-forget report of one view for the current id; success and failure are both ignored.
     */
    private void reportViews() {
        socialDetailViewsTask.reportViews(id, new SocialDetailViewsCallback() {
            @Override
            public void reportViewsSuccess(IdolsocialDetailViewsResponse idolsocialDetailViewsResponse) {

            }

            @Override
            public void reportViewsError() {

            }
        });
    }

    /**
     * Stores the item first, even when null, so later title and share calls see the same item as
     * the view. It then picks an item type from the type string and shows success, or shows the
     * empty state.
     */
    private void setDetailData(MainFoundsocialDetailItem mainFoundsocialDetailItem) {
        this.mainFoundsocialDetailItem = mainFoundsocialDetailItem;
        // Ensures the view never receives a null time when the local item is shown before any
        // server response.
        if (sysTime == null) {
            sysTime = String.valueOf(System.currentTimeMillis());
        }
        if (this.mainFoundsocialDetailItem == null) {
            mView.showRequestDetailEmpty();
            return;
        }
        // The check is needed because switching on a null String throws a NullPointerException in
        // Java.
        if (type == null) {
            mView.showRequestDetailEmpty();
            return;
        }
        // Each known type sets a fixed item type and shows the item; any unknown type string leads
        // to the empty state, while the item stays stored.
        switch (type) {
            case "weibo_add_follow":
                this.mainFoundsocialDetailItem.setItemType(6);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_new":
                // A weibo_new item counts as a repost (2) only when the retweeted status exists
                // and has an id; otherwise it is 0, or 100 when the source equals the given label,
                // ignoring case.
                if (this.mainFoundsocialDetailItem.getData_weibo_new() == null || this.mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status() == null || this.mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status().getId() == null) {
                    String source = this.mainFoundsocialDetailItem.getData_weibo_new() != null ? this.mainFoundsocialDetailItem.getData_weibo_new().getSource() : null;
                    // isEmpty is checked first, so a null source falls to item type 0 rather than
                    // throwing on equalsIgnoreCase.
                    if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("生日动态")) {
                        {
                            this.mainFoundsocialDetailItem.setItemType(100);
                        }
                    } else {
                        this.mainFoundsocialDetailItem.setItemType(0);
                    }

                } else {
                    this.mainFoundsocialDetailItem.setItemType(2);
                }
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_be_rollcall":
                this.mainFoundsocialDetailItem.setItemType(7);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_comment":
                this.mainFoundsocialDetailItem.setItemType(8);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_be_comment":
                this.mainFoundsocialDetailItem.setItemType(10);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_be_like":
                this.mainFoundsocialDetailItem.setItemType(9);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_like":
                this.mainFoundsocialDetailItem.setItemType(1);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_search"://微博热搜
                this.mainFoundsocialDetailItem.setItemType(5);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_history"://历史上的今天
                this.mainFoundsocialDetailItem.setItemType(102);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_top"://微博热门
                this.mainFoundsocialDetailItem.setItemType(4);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "weibo_huati"://热门话题
                this.mainFoundsocialDetailItem.setItemType(3);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "common_reply":
                this.mainFoundsocialDetailItem.setItemType(104);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "common":
                this.mainFoundsocialDetailItem.setItemType(43);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "common_follow":
                this.mainFoundsocialDetailItem.setItemType(105);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "greetings":
                this.mainFoundsocialDetailItem.setItemType(101);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "tw_new":
                // Order decides the type: video wins over images, and images over text. For
                // example, a tweet with no video and three images gets 23, and one with a single
                // image gets 19. If tw_new data is null or has none of these, the item keeps
                // whatever type it already had but is still shown.
                if (this.mainFoundsocialDetailItem.getData_tw_new() != null) {
                    //这个需要判断数据
                    if (this.mainFoundsocialDetailItem.getData_tw_new().getVideo() != null) {
                        this.mainFoundsocialDetailItem.setItemType(20);
                    } else if (this.mainFoundsocialDetailItem.getData_tw_new().getImages() != null) {
                        // An empty but non-null image array also lands on 19, since only a length
                        // above one selects 23.
                        if (this.mainFoundsocialDetailItem.getData_tw_new().getImages().length > 1) {
                            this.mainFoundsocialDetailItem.setItemType(23);
                        } else {
                            this.mainFoundsocialDetailItem.setItemType(19);
                        }
                    } else if (this.mainFoundsocialDetailItem.getData_tw_new().getText() != null) {
                        this.mainFoundsocialDetailItem.setItemType(18);
                    }
                }
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "tw_add_follow":
                this.mainFoundsocialDetailItem.setItemType(21);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "tw_cancel_follow":
                this.mainFoundsocialDetailItem.setItemType(22);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "ins_new":
                if (this.mainFoundsocialDetailItem.getData_ins_new() != null) {
                    //这个需要判断数据
                    if (this.mainFoundsocialDetailItem.getData_ins_new().getMix_pics() != null && this.mainFoundsocialDetailItem.getData_ins_new().getMix_pics().length > 1) {
                        this.mainFoundsocialDetailItem.setItemType(17);
                    } else if (this.mainFoundsocialDetailItem.getData_ins_new().getVideos() != null) {
                        this.mainFoundsocialDetailItem.setItemType(14);
                    } else if (this.mainFoundsocialDetailItem.getData_ins_new().getImages() != null) {
                        this.mainFoundsocialDetailItem.setItemType(13);
                    } else if (this.mainFoundsocialDetailItem.getData_ins_new().getText() != null) {
                        this.mainFoundsocialDetailItem.setItemType(12);
                    }
                }
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "ins_add_follow":
                this.mainFoundsocialDetailItem.setItemType(15);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "ins_cancel_follow":
                this.mainFoundsocialDetailItem.setItemType(16);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            case "idol_message":
                this.mainFoundsocialDetailItem.setItemType(27);
                mView.showRequestDetailSuccess(this.mainFoundsocialDetailItem, starInfoListItem, sysTime);
                break;
            // Types not listed above, for example an empty string, show the empty state.
            default:
                mView.showRequestDetailEmpty();
                break;

        }
    }

    /**
     * Builds the screen title from the stored item and type. It returns an empty string when
     * either is null, and leaves the title empty for follow and unfollow types on Twitter and INS
     * and for unknown types.
     */
    private String getDetailTitle() {
        if (mainFoundsocialDetailItem == null) {
            return "";
        }
        if (type == null) {
            return "";
        }
        String title = "";
        String starName = "";
        // A missing star or an empty star name leaves starName empty, so titles still form,
        // starting directly with the fixed text.
        if (mainFoundsocialDetailItem.getStar() != null && !StringUtil.stringIsEmpty(mainFoundsocialDetailItem.getStar().getName())  ) {
            starName = mainFoundsocialDetailItem.getStar().getName();
        }

        // Person-based types first take the other user's name from the type's data. A non-null
        // order star then overrides that name, and the result is wrapped in fixed text around
        // starName.
        switch (type) {
            case "weibo_add_follow":
                //微博关注
                WeiboFollow weiboFollow = mainFoundsocialDetailItem.getData_weibo_add_follow();
                if (weiboFollow != null && !StringUtil.stringIsEmpty(weiboFollow.getScreen_name()) ) {
                    title = weiboFollow.getScreen_name();
                }

                 // Replaces the followed account's screen name with the order star's name whenever
                 // an order star is present.
                 if(mainFoundsocialDetailItem.getOrder_star()!=null   ){
                     title = mainFoundsocialDetailItem.getOrder_star().getName();
                 }

                // For example, starName "A" and followed name "B" give "A", then the fixed text,
                // then "B"; with no name found the title ends right after the fixed text.
                title = starName + "微博关注了" + title;
                break;
            case "weibo_new":
                // Uses the same repost test as setDetailData, so title and item type agree on
                // whether an item is a repost.
                if (mainFoundsocialDetailItem.getData_weibo_new() == null || mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status() == null || mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status().getId() == null) {
                    //微博发布
                    title = starName + "发布微博";
                } else {
                    //微博转发
                    title = starName + "转发了微博";
                }
                break;
            case "weibo_be_rollcall":
                //微博被@了
                Weibo weibo = mainFoundsocialDetailItem.getData_weibo_be_rollcall();
                if (weibo != null && weibo.getUser() != null && !StringUtil.stringIsEmpty(weibo.getUser().getName()) ) {
                    title = weibo.getUser().getName();
                }

                if(mainFoundsocialDetailItem.getOrder_star()!=null   ){
                    title = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                title = starName + "被" + title + "@了";
                break;
            case "weibo_comment":
                //微博评论
                Weibo binding_bean = mainFoundsocialDetailItem.getData_weibo_comment();
                if (binding_bean != null && binding_bean.getUser() != null && !StringUtil.stringIsEmpty(binding_bean.getUser().getScreen_name())) {
                    title = binding_bean.getUser().getScreen_name();
                }

                if(mainFoundsocialDetailItem.getOrder_star()!=null   ){
                    title = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                title = starName + "评论了" + title + "的微博";
                break;
            case "weibo_be_comment":
                //微博被评论
                Weibo weiboVO = mainFoundsocialDetailItem.getData_weibo_be_comment();
                // The non-empty check is on the user's name, while the value taken is the screen
                // name.
                if (weiboVO != null && weiboVO.getUser() != null && !StringUtil.stringIsEmpty(weiboVO.getUser().getName()) ) {
                    title = weiboVO.getUser().getScreen_name();
                }
                if(mainFoundsocialDetailItem.getOrder_star()!=null   ){
                    title = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                title = starName + "的微博被" + title + "评论了";
                break;
            case "weibo_be_like":
                // 微博被赞
                Weibo weibo1 = mainFoundsocialDetailItem.getData_weibo_be_like();
                if (weibo1 != null && weibo1.getUser() != null && !StringUtil.stringIsEmpty(weibo1.getUser().getScreen_name())) {
                    title = weibo1.getUser().getScreen_name();
                }
                if(mainFoundsocialDetailItem.getOrder_star()!=null   ){
                    title = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                title = starName + "的微博被" + title + "赞了";
                break;
            case "weibo_like":
                //微博赞
                Weibo data_weibo_like = mainFoundsocialDetailItem.getData_weibo_like();
                if (data_weibo_like != null && mainFoundsocialDetailItem.getData_weibo_like().getUser() != null && !StringUtil.stringIsEmpty(data_weibo_like.getUser().getScreen_name())) {
                    title = data_weibo_like.getUser().getScreen_name();
                }
                if(mainFoundsocialDetailItem.getOrder_star()!=null   ){
                    title = mainFoundsocialDetailItem.getOrder_star().getName();
                }
                title = starName + "赞了" + title + "的微博";
                break;
            case "weibo_search":
                //微博热搜
                title = starName + "进入微博热搜榜";
                break;
            case "weibo_huati":
                //热门话题
                title = starName + "进入热门话题榜";
                break;
            case "weibo_history":
                // 历史上的今天
                title = "历史上的今天" + starName + "发微博说了什么";
                break;
            case "weibo_top":
                // 微博热门
                title = starName + "微博进入热门";
                break;
            case "idol_message":
                title = starName + "发爱豆App动态啦";
                break;
            case "common_reply":
                // Title types take the title straight from their own data object and fall back to
                // an empty string only when that object is null.
                title = mainFoundsocialDetailItem.getData_common_reply() != null ? mainFoundsocialDetailItem.getData_common_reply().getTitle() : "";
                break;
            case "common":
                if (mainFoundsocialDetailItem.getData_common() != null && !StringUtil.stringIsEmpty(mainFoundsocialDetailItem.getData_common().getTitle())) {
                    title = mainFoundsocialDetailItem.getData_common().getTitle();
                }
                break;

            case "ins_new":
                title = starName + "发INS啦";
                break;
            // No title is set for these types, so the empty initial value is returned.
            case "ins_add_follow":
                break;
            case "ins_cancel_follow":
                break;
            case "tw_new":
                title = starName + "发Twitter啦";
                break;
            case "tw_add_follow":
                break;
            case "tw_cancel_follow":
                break;
            case "greetings":
                title = mainFoundsocialDetailItem.getData_greetings() != null ? mainFoundsocialDetailItem.getData_greetings().getTitle() : "";
                break;
            case "common_follow":
                title = mainFoundsocialDetailItem.getData_common_follow() != null ? mainFoundsocialDetailItem.getData_common_follow().getTitle() : "";
                break;
            // Unknown types return an empty title; setDetailData shows the empty state for them.
            default:
                break;

        }

        return title;
    }


    /**
     * Sends a broadcast with action "social_update" carrying the item as a parcelable under "item"
     * and the flag under "isServiceData". It is true for server data and false for the caller's
     * item.
     */
    private void updateItemData(MainFoundsocialDetailItem mainFoundsocialDetailItem, boolean isServiceData) {

        Intent intent = new Intent();
        intent.setAction("social_update");
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", mainFoundsocialDetailItem);
        // Receivers rely on this flag to tell the local copy, sent first, from the server copy
        // sent later in the same request.
        bundle.putBoolean("isServiceData", isServiceData);
        intent.putExtras(bundle);
        // Sent through the application context, so it does not depend on the screen's lifecycle.
        IdolApplication.getContext().sendBroadcast(intent);
    }
}
