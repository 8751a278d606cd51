/*
 * Binds one photo comment into a recycled list row of a BaseRecyclerViewAdapterHelper adapter.
 * convert is static and keeps no state. It picks the divider lines from the row's adapter position
 * and the list size, then fills the avatar, nickname, text, floor, time, reply count and like
 * count from the BaseComment. It also wires click handlers that pass the comment back through
 * BaseCommentsMoreListener, and those handlers keep the listener and comment for as long as the
 * row keeps them.
 */
package com.ixrivex.android.activity.main.comments.photo;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * 用于处理PhotoCommentsFragment里具体的一些工作
 */

public class PhotoCommentsFragmentHelper {
    public PhotoCommentsFragmentHelper() {
    }

    /**
     * size is listsize minus one, and adapter position 1 is treated as the first comment row. In
     * this library setGone(id, true) shows a view and false hides it, so the top line is always
     * shown and only the bottom line changes.
     */
    public static void convert(final BaseViewHolder helper, Activity activity, final BaseCommentsMoreListener listener, final BaseComment item, int listsize, boolean isfisrt) {
        int size = listsize-1;
        if (size==1){
            if (helper.getAdapterPosition()==1){
                //表示总评论数item只有1个
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        }else if (size==2){
            if (helper.getAdapterPosition()==1){
                //表示总评论数item只有2个
                //first ,but not last
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }else {
                //last
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        }else if (size==3){
            if (helper.getAdapterPosition()==1){
                //表示总评论数item只有3个
                //first ,not last
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }else if (helper.getAdapterPosition()==size){
                //最后一个
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }else {
                //中间
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }
        }else {
            if (helper.getAdapterPosition()==1){
                //表示总评论数item大于3个
                //first ,not last
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }

        }

        // item must be non-null by this point, because it is dereferenced before any null check
        // below.
        IdolUserLogoview idolUserLogoview = helper.getView(R.id.idol_user_info);
        // The pendant is read only when user info exists, so a comment without user info still
        // binds, with a null pendant.
        idolUserLogoview.initViewData(IdolApplication.getContext(),item.getUserinfo(),item.getUserinfo() != null ? item.getUserinfo().getPendant() : null,false, 5);
        IdolUserLogoview idolUserLogoview_name = helper.getView(R.id.idol_user_info_nickname);
        idolUserLogoview_name.initViewData(IdolApplication.getContext(),item.getUserinfo(),false, 11);
        if (item!= null && item.getText() != null && !TextUtils.isEmpty(item.getText())){
            //回复
            if (item.getRecomment()!=null && item.getRecomment().getText()!=null){
                if (item.getRecomment()!=null && item.getRecomment().getUserinfo()!=null && item.getRecomment().getUserinfo().getNickname()!=null){
                    HighlightTextView tvComment = helper.getView(R.id.tv_comment);
                    tvComment.newInstance()
                            .addContent("回复@"+item.getRecomment().getUserinfo().getNickname()+ " : " + item.getText());
                    // Colouring starts at index 2, which is the '@', and ends at the length of the
                    // prefix, so '回复' stays plain and '@nickname' is coloured. For nickname "Ann"
                    // the prefix is 6 characters and the range is 2 to 6.
                    tvComment.addFontColorStyle(Color.parseColor("#FF488D"), 2, ("回复@"+item.getRecomment().getUserinfo().getNickname()).length());
                    tvComment.build();
                }else {
                    //回复才显示回复@NAME:
                    helper.setText(R.id.tv_comment, item.getText());
                }
            }else {
                //回复才显示回复@NAME:
                helper.setText(R.id.tv_comment, item.getText());
            }
        }else {
            // An empty string clears text that a recycled row may still hold.
            helper.setText(R.id.tv_comment, "");
        }
        // Example: floor 3 shows "3楼", while zero or a negative floor hides the label.
        if (item!= null && item.getUserFloor() > 0 ){
            //楼层显示1楼之类的
            helper.setText(R.id.tv_comment_floor, item.getUserFloor() + "楼");
            helper.setGone(R.id.tv_comment_floor, true);
        }else {
            helper.setGone(R.id.tv_comment_floor, false);
        }
        if (item!= null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())){
            // public_time holds a millisecond time as text and is formatted relative to the
            // current time. A non-numeric value makes Long.parseLong throw NumberFormatException.
            helper.setText(R.id.tv_comment_time, StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), System.currentTimeMillis()));
        }

        // The nested reply list is always hidden in this row; only the number of replies is shown.
        helper.setGone(R.id.recyclerview_recoments, false);
        // Example: three replies show "3", while no list or an empty list shows the label "回复".
        if (item != null && item.getRecomment_list()!=null && item.getRecomment_list().list !=null && item.getRecomment_list().list.length > 0){
            helper.setText(R.id.tv_comment_reply, ""+item.getRecomment_list().list.length);
        }else {
            helper.setText(R.id.tv_comment_reply, "回复");
        }
        // A positive like count shows the number, otherwise the label "赞". Below, an isattituded
        // value above zero picks the filled icon and anything else picks the empty one.
        if (item!=null && item.getAttitude() > 0){
            helper.setText(R.id.tv_comment_like, ""+item.getAttitude());
        }else {
            helper.setText(R.id.tv_comment_like, "赞");
        }
        if (item != null){
            if (item.getIsattituded() > 0){
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            }else {
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }
        // Tapping the row asks the listener to reply only when the author id is present and not
        // equal, ignoring case, to the stored current user id. Missing user info or a missing id
        // does nothing.
        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item!=null){
                    String thisuserid = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userInfo = item.getUserinfo();
                    if (userInfo!=null){
                        //不能回复自己的评论
                        if (userInfo.get_id()!=null && !userInfo.get_id().equalsIgnoreCase(thisuserid)){
                            if (listener != null){
                                listener.onreplyPhoto(item);
                            }
                        }

                    }
                }

            }
        });

        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The view handed to the listener is the more button itself, fetched again
                    // from the holder at click time.
                    listener.onshowPhoto(helper.getView(R.id.tv_comments_more), item);
                }
            }
        });


        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

    }


}
