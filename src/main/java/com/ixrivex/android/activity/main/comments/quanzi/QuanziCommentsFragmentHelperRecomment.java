/*
 * Fills the nested reply RecyclerView inside a comment row. Each call builds a fresh vertical
 * LinearLayoutManager and a new QuanziCommentsFragmentHelperRecommentAdapter. It then picks the
 * rows from allcount: with one or two replies the list is shown as is, and with three or more a
 * synthetic entry of item type 4 is appended so the adapter renders a footer. Taps on reply rows
 * come back through the adapter's ClickItemListener. They are routed to the caller's
 * BaseCommentsMoreListener, either as onreplyQuanzi or as onshowQuanzi.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;

public class QuanziCommentsFragmentHelperRecomment {
    public static void convert(BaseViewHolder helper, Activity activity, int from, String qzid, String _id, BaseCommentsMoreListener listener, BaseComment item, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
        if (item == null) {
            return;
        }
        Logs.i("convert item ==" + item);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview_recoments);
        // Nested scrolling is turned off so the inner list does not take drags from the outer
        // comment list. OVER_SCROLL_NEVER removes the edge glow effect.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(IdolApplication.getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        if (item.getRecomment_list() != null) {
            // Each reply is logged one by one only when IdolGlobalConfig.DEBUG is set.
            if (IdolGlobalConfig.DEBUG) {
                RecommentMessage[] list = item.getRecomment_list().list;
                if (list != null && list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        Logs.i("convert recomment ==" + list[i]);
                    }
                }
            }

            // allcount, not list.length, decides the rows. An allcount of 0 or below matches
            // neither branch, so the new adapter keeps its empty default list and shows no rows.
            int allcount = item.getRecomment_list().allcount;
            QuanziCommentsFragmentHelperRecommentAdapter quanziCommentsFragmentHelperRecommentAdapter = new QuanziCommentsFragmentHelperRecommentAdapter();
            recyclerView.setAdapter(quanziCommentsFragmentHelperRecommentAdapter);
            // The array is copied into an ArrayList because setData takes one; list must be
            // non-null here, which the caller checks before calling.
            if (allcount == 1 || allcount == 2) {
                quanziCommentsFragmentHelperRecommentAdapter.setData(item, new ArrayList<>(Arrays.asList(item.getRecomment_list().list)), from, qzid, _id, item.get_id(), allcount);
                quanziCommentsFragmentHelperRecommentAdapter.setListener(new QuanziCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(RecommentMessage recomment) {
                        Logs.i("onItemClick RecommentMessage ==" + recomment);
                        if (recomment != null) {
                            String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                            UserInfo userInfo = recomment.getUserinfo();
                            // Tapping a reply whose author id differs (ignoring case) from the
                            // stored user id asks to reply to it. Any other tap, including one on
                            // a reply with no author info, calls onshowQuanzi with the row's
                            // tv_comments_more as anchor.
                            if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(userId)) {
                                if (listener != null) {
                                    listener.onreplyQuanzi(item, recomment, quanziNew, quanziHuatiMessage);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onshowQuanzi(helper.getView(R.id.tv_comments_more), item, recomment, quanziNew, quanziHuatiMessage);
                                }
                            }
                        }
                    }
                });
            } else if (allcount >= 3) {
                // Item type 4 equals ITEM_TYPE_MORE, so the adapter builds the footer holder for
                // this entry. Example: allcount 5 with 2 replies in list gives 3 rows, the last
                // being the footer, whose text shows the total of 5.
                RecommentMessage recommentMessageMore = new RecommentMessage();
                recommentMessageMore.setItemType(4);
                ArrayList<RecommentMessage> recommentMessageList = new ArrayList<>(Arrays.asList(item.getRecomment_list().list));
                recommentMessageList.add(recommentMessageMore);
                quanziCommentsFragmentHelperRecommentAdapter.setData(item, recommentMessageList, from, qzid, _id, item.get_id(), allcount);
                quanziCommentsFragmentHelperRecommentAdapter.setListener(new QuanziCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(RecommentMessage recomment) {
                        Logs.i("onItemClick RecommentMessage ==" + recomment);
                        // Routing is the same as in the one-or-two branch; each branch registers
                        // its own listener on the adapter it just created.
                        if (recomment == null) {
                            return;
                        }
                        String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                        UserInfo userInfo = recomment.getUserinfo();
                        if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(userId)) {
                            if (listener != null) {
                                listener.onreplyQuanzi(item, recomment, quanziNew, quanziHuatiMessage);
                            }
                        } else {
                            if (listener != null) {
                                listener.onshowQuanzi(helper.getView(R.id.tv_comments_more), item, recomment, quanziNew, quanziHuatiMessage);
                            }
                        }
                    }
                });
            }
        }
    }
}
