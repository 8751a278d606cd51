/*
 * Binds one top-level comment into a list row held by a BRVAH BaseViewHolder. It first sets the
 * divider lines from the list style and the row position. It then fills avatar, nickname, text,
 * floor, time, images, reply count and like state, and wires three click handlers. Images go to
 * BaseCommentsFragmentHelperCommentImages, nested replies to
 * QuanziCommentsFragmentHelperRecomment, and like taps to QuanziCommentsFragmentHelperCommentLike.
 * The other taps report back through the BaseCommentsMoreListener passed in, carrying the comment
 * along with quanziNew and quanziHuatiMessage.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragmentHelperCommentImages;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.quanzi.helper.QuanziCommentsFragmentHelperCommentLike;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class QuanziCommentsFragmentHelper {

    public static void convert(BaseViewHolder helper, Activity activity, BaseCommentsMoreListener listener, BaseComment item, int from, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int liststyle, boolean showMore) {
        Logs.i("item ==" + item);
        Logs.i("item.getAuthor ==" + item.getUserinfo());
        // In BRVAH, setGone(id, true) makes the view visible and false hides it. The switch key is
        // liststyle - 1, so liststyle 2 picks case 1, 3 picks case 2 and 4 picks case 3. Any other
        // value, including 1, falls to default, which shows the top line and hides the bottom one.
        switch (liststyle - 1) {
            case 1: {
                // For liststyle 2 only the row at adapter position 1 is touched, showing both
                // lines; other rows keep whatever visibility they already had.
                if (helper.getAdapterPosition() == 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
            }
            break;
            case 2: {
                // For liststyle 3, position 1 shows only the top line and every other row shows
                // both.
                if (helper.getAdapterPosition() == 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                }
            }
            break;
            case 3: {
                if (helper.getAdapterPosition() == 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                } else if (helper.getAdapterPosition() == liststyle - 1) {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, true);
                } else {
                    helper.setGone(R.id.view_line_top, true);
                    helper.setGone(R.id.view_line_bottom, false);
                }
            }
            break;
            default: {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }
            break;
        }


        // item must be non-null here; it is dereferenced before any of the null checks below.
        IdolUserLogoview idolUserLogoview = (IdolUserLogoview) helper.getView(R.id.idol_user_info);
        // The pendant is read only when userinfo exists, so a null userinfo passes a null pendant
        // instead of throwing here.
        idolUserLogoview.initViewData(IdolApplication.getContext(), item.getUserinfo(), item.getUserinfo() != null ? item.getUserinfo().getPendant() : null, false, 5);
        IdolUserLogoview idolUserLogoviewNickname = (IdolUserLogoview) helper.getView(R.id.idol_user_info_nickname);
        idolUserLogoviewNickname.initViewData(IdolApplication.getContext(), item.getUserinfo(), false, 11);


        // When the text is empty, tv_comment is cleared.
        if (item != null && item.getText() != null && !TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_comment, item.getText());
        } else {
            helper.setText(R.id.tv_comment, "");
        }
        if (item != null && item.getUserFloor() > 0) {
            // A floor value of 5 renders as "5楼"; zero or a negative value hides the label.
            helper.setText(R.id.tv_comment_floor, item.getUserFloor() + "楼");
            helper.setGone(R.id.tv_comment_floor, true);
        } else {
            helper.setGone(R.id.tv_comment_floor, false);
        }
        if (item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
            // public_time is parsed as a long and formatted by StringUtil.timeFormat against the
            // current time in milliseconds. A non-numeric string makes Long.parseLong throw
            // NumberFormatException. When public_time is null or empty, tv_comment_time is not
            // written at all.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), System.currentTimeMillis()));
        }
        if (item != null && item.getImages() != null && item.getImages().length > 0) {
            helper.setGone(R.id.recyclerview_comments_photo, true);
            BaseCommentsFragmentHelperCommentImages.convert(helper, item);
        } else {
            helper.setGone(R.id.recyclerview_comments_photo, false);
        }
        // The reply block needs a non-empty recomment list and a non-null quanziNew. Otherwise the
        // reply counter shows the label "回复" and the nested list is hidden.
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            if (quanziNew != null) {
                // The counter shows allcount, the total count, not list.length, so it can be
                // larger than the number of replies actually listed.
                helper.setText(R.id.tv_comment_reply, "" + item.getRecomment_list().allcount);
                helper.setGone(R.id.recyclerview_recoments, true);
                // quanziHuatiMessage is dereferenced here, so it must be non-null whenever
                // quanziNew is non-null and replies exist.
                QuanziCommentsFragmentHelperRecomment.convert(helper, activity, from, quanziNew.get_id(), quanziHuatiMessage.get_id(), listener, item, quanziNew, quanziHuatiMessage);
            } else {
                helper.setText(R.id.tv_comment_reply, "回复");
                helper.setGone(R.id.recyclerview_recoments, false);
            }
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
            helper.setGone(R.id.recyclerview_recoments, false);
        }
        // A positive attitude count is shown as the number; zero shows the label "赞".
        if (item != null && item.getAttitude() > 0) {
            helper.setText(R.id.tv_comment_like, "" + item.getAttitude());
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }

        if (item != null) {
            // isattituded > 0 selects the ic_like_p drawable, anything else ic_like_n; nothing is
            // loaded when item is null.
            if (item.getIsattituded() > 0) {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            } else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }

        // A row tap asks for a reply only when the author's id differs, ignoring case, from the
        // user id stored in UserParamSharedPreference. Tapping a comment by that same id, or one
        // without author info or id, does nothing.
        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userInfo = item.getUserinfo();
                    if (userInfo != null) {
                        if (userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(userId)) {
                            if (listener != null) {
                                listener.onreplyQuanzi(item, null, quanziNew, quanziHuatiMessage);
                            }
                        }
                    }
                }
            }
        });
        // The more button passes itself as the anchor view and null for the reply, matching the
        // null the row tap passes to onreplyQuanzi.
        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onshowQuanzi(helper.getView(R.id.tv_comments_more), item, null, quanziNew, quanziHuatiMessage);
                }
            }
        });

        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuanziCommentsFragmentHelperCommentLike.praise(helper, from, item, quanziNew, quanziHuatiMessage);
            }
        });


    }
}
