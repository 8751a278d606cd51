/*
 * Fills the nested reply RecyclerView inside a comment row. Each call builds a new vertical
 * LinearLayoutManager and a new PlanCommentsFragmentHelperRecommentAdapter, then gives the adapter
 * a copy of the reply array. When the reply total is three or more, it also adds a trailing
 * placeholder of item type 4, which the adapter renders as the more row. Reply taps come back
 * through the adapter's ClickItemListener. They are routed to the BaseCommentsMoreListener as
 * either a reply to that reply or a show-menu action.
 */
package com.ixrivex.android.activity.main.comments.plan;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;

public class PlanCommentsFragmentHelperRecomment {
    /**
     * _id is the plan id taken from the response and is stored in the adapter as id, while
     * item.get_id() becomes commentid. A null item returns before the RecyclerView is touched.
     */
    public static void convert(BaseViewHolder helper, Activity activity, String _id, BaseCommentsMoreListener listener, BaseComment item, StarPlanSingleResponse starPlanSingleResponse) {
        if (item == null) {
            return;
        }

        Logs.i("convert item ==" + item);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview_recoments);
        // With nested scrolling off, the inner list lays out fully inside the outer list instead
        // of scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(IdolApplication.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        //取消阴影
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if(item.getRecomment_list() != null){
            // Each reply is logged only in debug builds; this has no effect on what is bound.
            if (IdolGlobalConfig.DEBUG) {
                RecommentMessage[] list = item.getRecomment_list().list;
                if (list != null && list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        Logs.i("convert recomment ==" + list[i]);
                    }
                }
            }

            // allcount selects the layout. A count of 1 or 2 shows the replies as they are, and 3
            // or more appends the more row. A count of 0 or below falls into default without
            // passing any data, so the new adapter keeps its empty list and shows nothing.
            int allcount = item.getRecomment_list().allcount;
            final PlanCommentsFragmentHelperRecommentAdapter starNewsRecommentAdapter = new PlanCommentsFragmentHelperRecommentAdapter();
            recyclerview.setAdapter(starNewsRecommentAdapter);

            switch (allcount) {
            case 1:
            case 2:
                // Arrays.asList returns a fixed-size view of the array, so it is copied into an
                // ArrayList. The list array must be non-null here; PlanCommentsFragmentHelper
                // checks this before calling.
                starNewsRecommentAdapter.setData(item, new ArrayList<RecommentMessage>(Arrays.asList(item.getRecomment_list().list)), _id, item.get_id(), allcount);
                starNewsRecommentAdapter.setListener(new PlanCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                    // A reply by another user opens a reply to that reply. The user's own reply,
                    // or one with no author id, opens the more menu anchored on the row's more
                    // view instead.
                    public void onItemClick(RecommentMessage recomment) {
                        Logs.i("onItemClick RecommentMessage ==" + recomment);
                        if (recomment != null) {
                            String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                            UserInfo userInfo = recomment.getUserinfo();
                            if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(userId)) {
                                if (listener != null) {
                                    listener.onreplyPlan(item, recomment, starPlanSingleResponse);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onshowPlan(helper.getView(R.id.tv_comments_more), item, recomment, starPlanSingleResponse);
                                }
                            }
                        }
                    }
                });
                break;
            default:
                // Example: allcount 7 with three entries in list gives four adapter rows; the last
                // is the placeholder, whose label is built from 7.
                if (allcount >= 3) {
                    //回复数不少于3条时，末尾追加一条“更多”项（类型4）
                    RecommentMessage moreRecommentMessage = new RecommentMessage();
                    moreRecommentMessage.setItemType(4);
                    // The copy must come before add, because adding to the Arrays.asList list
                    // directly throws UnsupportedOperationException.
                    ArrayList<RecommentMessage> dataList = new ArrayList<RecommentMessage>(Arrays.asList(item.getRecomment_list().list));
                    dataList.add(moreRecommentMessage);
                    starNewsRecommentAdapter.setData(item, dataList, _id, item.get_id(), allcount);
                    // Routing is the same as in the short case. A tap on the placeholder row also
                    // arrives here, carrying the placeholder message.
                    starNewsRecommentAdapter.setListener(new PlanCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                        public void onItemClick(RecommentMessage recomment) {
                            Logs.i("onItemClick RecommentMessage ==" + recomment);
                            if (recomment != null) {
                                String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                                UserInfo userInfo = recomment.getUserinfo();
                                if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(userId)) {
                                    if (listener != null) {
                                        listener.onreplyPlan(item, recomment, starPlanSingleResponse);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onshowPlan(helper.getView(R.id.tv_comments_more), item, recomment, starPlanSingleResponse);
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            }
        }
    }
}
