/*
 * Fills the nested reply list inside one comment row. It configures the row's RecyclerView,
 * attaches a fresh SubscribeCommentsFragmentHelperRecommentAdapter holding the comment's embedded
 * replies, and installs a click listener that routes each tapped reply to the shared
 * BaseCommentsMoreListener. When the total reply count is three or more, a synthetic message of
 * item type 4 is appended so the adapter adds a row showing the total. Replies by a user other
 * than the current one go to onreplySubscribe; the rest go to onshowSubscribe.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 评论Helper-回复评论
 */

public class SubscribeCommentsFragmentHelperRecomment {


    /**
     * _id is the subscription id, handed to the adapter along with the comment's own id. A null
     * item leaves the list untouched.
     */
    public static void convert(BaseViewHolder helper, Activity activity, String _id, BaseCommentsMoreListener commentsMoreShowListener, BaseComment item, IdolsubscribeDetail subscribe) {

        if (item == null) {
            return;
        }

        Logs.i("convert item ==" + item);

        RecyclerView commentsRecyclerView = helper.getView(R.id.recyclerview_recoments);
        // Nested scrolling is off and a vertical LinearLayoutManager is set, so the inner list
        // lays out inside the outer comment list rather than scrolling on its own. A new manager
        // is created on each bind.
        commentsRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(IdolApplication.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentsRecyclerView.setLayoutManager(layoutManager);
        commentsRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (item.getRecomment_list() != null) {

            // Per-reply logging runs only while IdolGlobalConfig.DEBUG is true.
            if (IdolGlobalConfig.DEBUG) {
                RecommentMessage[] recommentList = item.getRecomment_list().list;
                if (recommentList != null &&
                        recommentList.length > 0) {
                    for (int i = 0; i < recommentList.length; i++) {
                        Logs.i("convert recomment ==" + recommentList[i]);
                    }
                }
            }

            int allCount = item.getRecomment_list().allcount;
            // A new adapter is attached on every bind, so no reply data carries over from a
            // recycled holder.
            SubscribeCommentsFragmentHelperRecommentAdapter commentsAdpter = new SubscribeCommentsFragmentHelperRecommentAdapter();
            commentsRecyclerView.setAdapter(commentsAdpter);

            // allCount picks the layout, not list.length. A count of 1 or 2 shows the list as
            // given, 3 or more adds the total row, and zero or less leaves the new adapter with
            // its empty default list. The list must be non-null here, since Arrays.asList on a
            // null array throws; the shown caller checks this.
            if (allCount == 1 || allCount == 2) {
                commentsAdpter.setData(item, new ArrayList<RecommentMessage>(Arrays.asList(item.getRecomment_list().list)), _id, item.get_id(), allCount);
                commentsAdpter.setListener(new SubscribeCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(RecommentMessage recomment) {
                        Logs.i("onItemClick RecommentMessage ==" + recomment);
                        if (recomment != null) {
                            // The user id is read at tap time. A reply by a different author gets
                            // a reply prompt. One's own reply, or one with no author id, goes to
                            // onshowSubscribe anchored on tv_comments_more.
                            String id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                            UserInfo userinfo = recomment.getUserinfo();
                            if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase(id)) {
                                if (commentsMoreShowListener != null) {
                                    commentsMoreShowListener.onreplySubscribe(item, recomment, subscribe);
                                }
                            } else {
                                if (commentsMoreShowListener != null) {
                                    commentsMoreShowListener.onshowSubscribe(helper.getView(R.id.tv_comments_more), item, recomment, subscribe);
                                }
                            }
                        }
                    }
                });
            }else if (allCount >= 3) {
                // extra item of view type 4 shows the "more replies" row
                RecommentMessage recommentMessage = new RecommentMessage();
                // Type 4 is what getItemViewType returns to make the adapter create the more-row
                // holder. For example, 3 embedded replies plus this message give 4 rows, the last
                // showing the total.
                recommentMessage.setItemType(4);
                // Copied into an ArrayList because Arrays.asList returns a fixed-size list that
                // would reject the add below.
                ArrayList<RecommentMessage> dataTemp = new ArrayList<RecommentMessage>(Arrays.asList(item.getRecomment_list().list));
                dataTemp.add(recommentMessage);
                commentsAdpter.setData(item, dataTemp, _id, item.get_id(), allCount);
                commentsAdpter.setListener(new SubscribeCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(RecommentMessage recomment) {
                        Logs.i("onItemClick RecommentMessage ==" + recomment);
                        if (recomment != null) {
                            // Same routing as the one- or two-reply case. A tap on the appended
                            // more row's item view also reaches this listener.
                            String id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                            UserInfo userinfo = recomment.getUserinfo();
                            if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase(id)) {
                                if (commentsMoreShowListener != null) {
                                    commentsMoreShowListener.onreplySubscribe(item, recomment, subscribe);
                                }
                            } else {
                                if (commentsMoreShowListener != null) {
                                    commentsMoreShowListener.onshowSubscribe(helper.getView(R.id.tv_comments_more), item, recomment, subscribe);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

}
