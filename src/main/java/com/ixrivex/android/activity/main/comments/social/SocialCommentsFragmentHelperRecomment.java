/*
 * Fills the nested reply list under one top-level comment. On every bind, convert gives the
 * holder's RecyclerView a fresh vertical layout manager and a fresh
 * SocialCommentsFragmentHelperRecommentAdapter, then loads the included replies along with the ids
 * the reply rows need for navigation. When the reply total is three or more, it appends a
 * placeholder row of item type 4, which the adapter renders as the "more replies" row. Row taps
 * choose between showing options and opening a reply by comparing the reply's author with the
 * signed-in user id.
 */
package com.ixrivex.android.activity.main.comments.social;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;

public class SocialCommentsFragmentHelperRecomment {

    /**
     * type, starid and commentid are only forwarded to the adapter; the caller in this package
     * passes the social post's id as commentid.
     */
    public static void convert(final BaseViewHolder helper, final Activity activity, final String type, final int starid, final String commentid, final BaseCommentsMoreListener listener, final BaseComment item, final MainFoundsocialDetailItem social) {
        if (item == null) {
            return;
        }

        Logs.i("convert item ==" + String.valueOf(item));

        RecyclerView convertRecommentRecyclerView = helper.getView(R.id.recyclerview_recoments);
        // Nested scrolling is turned off so the inner list does not take scroll gestures from the
        // enclosing comment list.
        convertRecommentRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager convertRecommentLinearLayoutManager = new LinearLayoutManager(IdolApplication.getContext());
        convertRecommentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        convertRecommentRecyclerView.setLayoutManager(convertRecommentLinearLayoutManager);
        convertRecommentRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (item != null && item.getRecomment_list() != null) {

            // Logging of each reply happens only when IdolGlobalConfig.DEBUG is set.
            if (IdolGlobalConfig.DEBUG) {
                if (item.getRecomment_list() != null) {
                    RecommentMessage[] recommentMessages = item.getRecomment_list().list;
                    if (recommentMessages != null && recommentMessages.length > 0) {
                        for (int i = 0; i < recommentMessages.length; i++) {
                            Logs.i("convert recomment ==" + String.valueOf(recommentMessages[i]));
                        }
                    }
                }
            }

            // allcount is the reply total and picks the layout. A total of zero or below leaves
            // the new adapter with its initial empty list, so no reply rows show.
            int allcount = item.getRecomment_list().allcount;
            SocialCommentsFragmentHelperRecommentAdapter socialCommentsFragmentHelperRecommentZHAdapter = new SocialCommentsFragmentHelperRecommentAdapter();
            convertRecommentRecyclerView.setAdapter(socialCommentsFragmentHelperRecommentZHAdapter);
            if (allcount == 1 || allcount == 2) {
                // The list must be non-null here, because Arrays.asList of a null array throws;
                // the caller only gets here after checking that it has entries. Totals of 1 or 2
                // show the included replies as they are, with no more row.
                ArrayList<RecommentMessage> datas = new ArrayList<RecommentMessage>(Arrays.asList(item.getRecomment_list().list));
                // Argument order matters: the adapter's fifth parameter, named _id, receives
                // commentid, and its sixth, named commentid, receives this comment's own id; the
                // more row later passes both on to the single-comment screen.
                socialCommentsFragmentHelperRecommentZHAdapter.setData(item, datas, type, starid, commentid, item.get_id(), allcount, item.getUserFloor());
                // The listener is set after setData, but the adapter reads it at click time, so it
                // still applies to the rows just bound.
                socialCommentsFragmentHelperRecommentZHAdapter.setListener(new SocialCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(RecommentMessage recomment) {
                        Logs.i("onItemClick RecommentMessage ==" + String.valueOf(recomment));
                        if (recomment != null) {
                            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                            String _id = userParamSharedPreference.getUserId(IdolApplication.getContext());
                            UserInfo userInfo = recomment.getUserinfo();
                            if (userInfo != null && userInfo.get_id() != null) {
                                // A reply by the signed-in user (ids compared ignoring case) goes
                                // to onshowSocial, anchored on the comment's more button. A reply
                                // by someone else opens a reply to it, and a reply with no author
                                // id also goes to onshowSocial.
                                if (userInfo.get_id().equalsIgnoreCase(_id)) {
                                    if (listener != null) {
                                        listener.onshowSocial(helper.getView(R.id.tv_comments_more), item, recomment, social);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onreplySocial(item, recomment, social);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onshowSocial(helper.getView(R.id.tv_comments_more), item, recomment, social);
                                }
                            }
                        }
                    }
                });
            } else if (allcount >= 3) {
                // An extra "more replies" row closes the list
                RecommentMessage recommentMessage = new RecommentMessage();
                // Item type 4 is the value the adapter's onCreateViewHolder maps to the more-row
                // layout; only the item type is set on this placeholder.
                recommentMessage.setItemType(4);
                // A fresh ArrayList is needed because the list from Arrays.asList is fixed-size,
                // and the add below would throw UnsupportedOperationException. For example, a
                // total of 7 with 2 included replies gives three rows, the last reading 共7条回复>.
                ArrayList<RecommentMessage> datas = new ArrayList<RecommentMessage>(Arrays.asList(item.getRecomment_list().list));
                datas.add(recommentMessage);
                socialCommentsFragmentHelperRecommentZHAdapter.setData(item, datas, type, starid, commentid, item.get_id(), allcount, item.getUserFloor());
                // Taps are routed the same way as for totals of 1 or 2.
                socialCommentsFragmentHelperRecommentZHAdapter.setListener(new SocialCommentsFragmentHelperRecommentAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(RecommentMessage recomment) {
                        Logs.i("onItemClick RecommentMessage ==" + String.valueOf(recomment));
                        if (recomment != null) {
                            UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                            String _id = userParamSharedPreference.getUserId(IdolApplication.getContext());
                            UserInfo userInfo = recomment.getUserinfo();
                            if (userInfo != null && userInfo.get_id() != null) {
                                if (userInfo.get_id().equalsIgnoreCase(_id)) {
                                    if (listener != null) {
                                        listener.onshowSocial(helper.getView(R.id.tv_comments_more), item, recomment, social);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onreplySocial(item, recomment, social);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onshowSocial(helper.getView(R.id.tv_comments_more), item, recomment, social);
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
