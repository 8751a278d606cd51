/*
 * Binds photo comments into a BaseMultiItemQuickAdapter list, where view type 4 is a title row
 * that gets no binding and type 5 is a comment row. setData keeps its own running list of
 * comments, refills the adapter's backing list from it and redraws everything. For each type-5
 * row, convert calls setItemData, which draws divider lines from that list's size and the row's
 * adapter position, fills in avatar, badges, text, floor, time, reply and like counts, and wires
 * up clicks. Reply and "more" taps go to the BaseCommentsMoreListener. Like taps go through
 * commentLike, which tells the CommentsLikeListener and then flips the like state on the row in
 * place.
 */
package com.ixrivex.android.activity.main.photo.v2.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.photo.v2.NewStarPhotoDetailListFragment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.view.HighlightTextView;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailListAdapter extends BaseMultiItemQuickAdapter<BaseComment,BaseViewHolder> {

    /**
     * Every comment handed to setData so far, separate from the adapter's backing list. Its size
     * is the count that setItemData uses for divider lines, so it must track what is on screen.
     */
    private List<BaseComment> commentArrayList = new ArrayList<>();

    private BaseCommentsMoreListener moreListener;

    /**
     * Told about every like tap that passes the guards in commentLike; may be null.
     */
    private NewStarPhotoDetailListFragment.CommentsLikeListener commentsLikeListener;

    /**
     * The given list becomes the adapter's backing list. Both listeners may be null, and each use
     * checks for null before calling.
     */
    public PhotoDetailListAdapter(List<BaseComment> data, BaseCommentsMoreListener moreListener, NewStarPhotoDetailListFragment.CommentsLikeListener commentsLikeListener) {
        super(data);
        this.moreListener = moreListener;
        this.commentsLikeListener = commentsLikeListener;
        // 4: title item, 5: comment body item
        addItemType(4, R.layout.fragment_comments_item_title_news);
        addItemType(5, R.layout.fragment_comments_item_new);
    }

    /**
     * With regenerate true, the held comments are replaced; otherwise the new ones are appended.
     * For example, 3 held plus 2 appended gives 5. The backing list is then rebuilt from these 5
     * and the whole list redraws.
     */
    public void setData(List<BaseComment> list , boolean regenerate) {
        if (regenerate) {
            commentArrayList.clear();
            commentArrayList.addAll(list);
        } else {
            commentArrayList.addAll(list);
        }
        // The backing list is cleared before the copy because commentArrayList already holds the
        // earlier items, so appending straight to it would duplicate them.
        this.getData().clear();
        this.getData().addAll(commentArrayList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseComment item) {

        // The count passed on is the number of held comments, not the adapter's item count, so any
        // title rows are not counted.
        switch (helper.getItemViewType()) {
            case 4:

                break;
            case 5:
                setItemData(helper, moreListener, item, commentArrayList.size());
                break;
        }

    }

    /**
     * The divider checks treat adapter position 1 as the first comment and position count as the
     * last. In this library, setGone(id, true) shows a view and false hides it. The top line is
     * shown on every row that sets it. The bottom line is hidden except on the single row when
     * count is 1, the second row when count is 2, and position 3 when count is 3. With 4 or more
     * comments, every row shows the top line and hides the bottom one.
     */
    private void setItemData(final BaseViewHolder helper, final BaseCommentsMoreListener listener, final BaseComment item, int count) {

        // With one comment, only position 1 sets the lines, so a row at another position keeps
        // whatever state its recycled view had.
        if (count == 1) {
            if (helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (count == 2) {
            if (helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            }
        } else if (count == 3) {
            if (helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            } else if (helper.getAdapterPosition() == count) {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, true);
            } else {
                helper.setGone(R.id.view_line_top, true);
                helper.setGone(R.id.view_line_bottom, false);
            }
        } else {
            helper.setGone(R.id.view_line_top, true);
            helper.setGone(R.id.view_line_bottom, false);
        }

        // The avatar is set before the name because both methods set the same VIP views, and
        // setUserName's settings are the ones that remain.
        if(item != null){
            //avatar
            setAvatarImage(helper, item.getUserinfo());
            //nickname and badges
            setUserName(helper, item.getUserinfo());
        }

        //content
        if (item != null && item.getText() != null && !TextUtils.isEmpty(item.getText())) {
            // The reply prefix is only built when the replied-to comment has text and its author
            // has a nickname; otherwise the plain text is shown.
            if (item.getRecomment() != null && item.getRecomment().getText() != null) {
                if (item.getRecomment() != null && item.getRecomment().getUserinfo() != null && item.getRecomment().getUserinfo().getNickname() != null) {
                    HighlightTextView highlightView = (HighlightTextView) helper.getView(R.id.tv_comment);
                    highlightView.newInstance()
                            .addContent("回复@" + item.getRecomment().getUserinfo().getNickname() + " : " + item.getText());
                    // The colour range starts at 2, just after the two-character reply label, and
                    // ends at the prefix length. For a three-character nickname the prefix is 6
                    // characters long, so the range is 2 to 6, covering the "@" and the nickname.
                    highlightView.addFontColorStyle(Color.parseColor("#FF488D"), 2, ("回复@" + item.getRecomment().getUserinfo().getNickname()).length());
                    highlightView.build();
                } else {
                    helper.setText(R.id.tv_comment, item.getText());
                }
            } else {
                helper.setText(R.id.tv_comment, item.getText());
            }
        }

        // user floor
        if(item != null && item.getUserFloor() > 0){
            helper.setText(R.id.tv_comment_floor,item.getUserFloor()+"楼");
            helper.setGone(R.id.tv_comment_floor,true);
        }else{
            helper.setGone(R.id.tv_comment_floor,false);
        }

        //public time
        if (item != null && item.getPublic_time() != null && !TextUtils.isEmpty(item.getPublic_time())) {
            // The time must be a decimal millisecond count; any other non-empty text makes
            // Long.parseLong throw NumberFormatException during binding. It is formatted relative
            // to the current time.
            helper.setText(R.id.tv_comment_time, com.ixrivex.android.util.StringUtil.timeFormat(Long.parseLong(item.getPublic_time()), System.currentTimeMillis()));
        }

        //count of replys
        if (item != null && item.getRecomment_list() != null && item.getRecomment_list().list != null && item.getRecomment_list().list.length > 0) {
            // Shows the number of replies as the length of the reply array. With no replies, it
            // shows the fixed reply label instead.
            helper.setText(R.id.tv_comment_reply, ""+item.getRecomment_list().list.length);
        } else {
            helper.setText(R.id.tv_comment_reply, "回复");
        }

        //count of supports
        if (item != null && item.getAttitude() > 0) {
            // Shows the like count when it is positive and the fixed like label at zero or below.
            // commentLike uses the same rule.
            helper.setText(R.id.tv_comment_like, ""+item.getAttitude());
        } else {
            helper.setText(R.id.tv_comment_like, "赞");
        }

        // support isattituded
        if(item != null){
            // Any positive value counts as liked for the icon.
            if(item.getIsattituded() > 0){
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) helper.getView(R.id.imgv_comment_like));
            }else{
                GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) helper.getView(R.id.imgv_comment_like));
            }
        }

        //onClick reply to another user's comment
        helper.getView(R.id.ll_rootview).setOnClickListener(new View.OnClickListener() {
            // Replying is only offered on other users' comments. The author id is compared
            // case-insensitively with the stored id of the current user, and nothing happens if
            // the author has no id.
            @Override
            public void onClick(View v) {
                if (item != null) {
                    String myUserId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                    UserInfo userInfo = item.getUserinfo();
                    if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase(myUserId)) {
                        if (listener != null) {
                            listener.onreplyPhoto(item);
                        }
                    }
                }
            }
        });

        //onClick more replyMore
        helper.getView(R.id.tv_comments_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the "more" view so the listener can anchor its menu or popup to it.
                    listener.onshowPhoto(helper.getView(R.id.tv_comments_more), item);

                }
            }
        });

        // The holder and item captured here are what commentLike updates, so a tap changes this
        // row directly.
        helper.getView(R.id.rl_comment_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentLike(helper,item);
            }
        });

    }

    /**
     * Badge priority is pendant image, then pendant title, then SVIP, then VIP, then nothing. Only
     * one of these groups is made visible. When the user has no middle-size avatar URL, the avatar
     * view is left as it was.
     */
    private void setAvatarImage(BaseViewHolder helper, UserInfo userInfo){

        RelativeLayout rlAvatar;
        ImageView ivAvatar;
        RelativeLayout rlPendant;
        ImageView ivPendant;
        TextView tvPendant;
        RelativeLayout rlVip;
        ImageView ivSvip;
        ImageView ivVip;

        rlAvatar = (RelativeLayout) helper.getView(R.id.rl_user_info_avatar);
        ivAvatar = (ImageView) helper.getView(R.id.iv_head_user_avatar);
        rlPendant = (RelativeLayout) helper.getView(R.id.rl_head_user_pendant);
        ivPendant = (ImageView) helper.getView(R.id.iv_head_user_pendant);
        tvPendant = (TextView) helper.getView(R.id.tv_head_user_pendant);
        rlVip = (RelativeLayout)helper.getView(R.id.rl_iv_comment_userInfo_vip);
        ivSvip = (ImageView) helper.getView(R.id.iv_comment_userInfo_svip);
        ivVip = (ImageView) helper.getView(R.id.iv_comment_userInfo_vip);
        // Opens the personal centre only when the user has a non-empty id.
        rlAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userInfo != null && !StringUtil.stringIsEmpty(userInfo.get_id())){
                    JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userInfo.get_id());
                }
            }
        });
        if(userInfo != null && userInfo.getImage() != null && !StringUtil.stringIsEmpty(userInfo.getImage().getMiddle_pic())){
            GlideManager.loadImgCircle(userInfo.getImage().getMiddle_pic(), ivAvatar, R.drawable.ic_star_default_logo);
        }
        // Empty strings stand for "no pendant", so the checks below choose the branch.
        String pendantImageUrl = "";
        String pendantTitle = "";
        if(userInfo != null && userInfo.getPendant() != null && !StringUtil.stringIsEmpty(userInfo.getPendant().getImg_url())){
            pendantImageUrl = userInfo.getPendant().getImg_url();
        }
        if(userInfo != null && userInfo.getPendant() != null && !StringUtil.stringIsEmpty(userInfo.getPendant().getTitle())){
            pendantTitle = userInfo.getPendant().getTitle();
        }
        // An image pendant takes precedence over a text title, and either one hides the VIP icons
        // at this stage.
        if(!TextUtils.isEmpty(pendantImageUrl)){
            ivPendant.setVisibility(View.VISIBLE);
            tvPendant.setVisibility(View.GONE);
            rlVip.setVisibility(View.GONE);
            ivSvip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            GlideManager.loadImgCircle(pendantImageUrl, ivPendant, R.drawable.idol_user_head_pendant_normal);
        }else if(!TextUtils.isEmpty(pendantTitle)){
            ivPendant.setVisibility(View.GONE);
            tvPendant.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            ivSvip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            tvPendant.setText(pendantTitle);
        }else{
            if(userInfo != null && userInfo.getIs_svip() == 1){
                ivPendant.setVisibility(View.GONE);
                tvPendant.setVisibility(View.GONE);
                rlVip.setVisibility(View.VISIBLE);
                ivSvip.setVisibility(View.VISIBLE);
                ivVip.setVisibility(View.GONE);
            }else if(userInfo != null && userInfo.getIs_vip() == 1){
                ivPendant.setVisibility(View.GONE);
                tvPendant.setVisibility(View.GONE);
                rlVip.setVisibility(View.VISIBLE);
                ivSvip.setVisibility(View.GONE);
                ivVip.setVisibility(View.VISIBLE);
            }else{
                ivPendant.setVisibility(View.GONE);
                tvPendant.setVisibility(View.GONE);
                rlVip.setVisibility(View.GONE);
                ivSvip.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Runs after setAvatarImage and sets the same three VIP views again, so the SVIP/VIP icons end
     * up following the user flags even when a pendant is shown.
     */
    private void setUserName(BaseViewHolder helper, UserInfo userInfo) {
        helper.setVisible(R.id.ll_comment_userInfo_nickname, true);
        // When the nickname is null, the previous text in a recycled view stays in place.
        if(userInfo != null && userInfo.getNickname() != null){
            helper.setText(R.id.tv_comment_userInfo_nickname, userInfo.getNickname());
        }
        //vip
        if(userInfo != null && userInfo.getIs_vip() == 1){
            ((TextView) helper.getView(R.id.tv_comment_userInfo_nickname)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_on));
        }else{
            ((TextView) helper.getView(R.id.tv_comment_userInfo_nickname)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_off));
        }

        ImageView ivFc = (ImageView) helper.getView(R.id.iv_comment_userInfo_fc);
        if(userInfo != null && userInfo.getIs_fc() == 1){
            ivFc.setVisibility(View.VISIBLE);
        }else{
            ivFc.setVisibility(View.GONE);
        }

        RelativeLayout rlVip;
        ImageView ivSvip;
        ImageView ivVip;
        rlVip = (RelativeLayout)helper.getView(R.id.rl_iv_comment_userInfo_vip);
        ivSvip = (ImageView) helper.getView(R.id.iv_comment_userInfo_svip);
        ivVip = (ImageView) helper.getView(R.id.iv_comment_userInfo_vip);
        if(userInfo != null && userInfo.getIs_svip() == 1){
            rlVip.setVisibility(View.VISIBLE);
            ivSvip.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
        }else if(userInfo != null && userInfo.getIs_vip() == 1){
            rlVip.setVisibility(View.VISIBLE);
            ivSvip.setVisibility(View.GONE);
            ivVip.setVisibility(View.VISIBLE);
        }else{
            rlVip.setVisibility(View.GONE);
            ivSvip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }

        ImageView ivVerify = (ImageView) helper.getView(R.id.iv_comment_userInfo_verify);
        // Verify values 1 and 2 both show the same icon, and any other value hides it.
        if(userInfo != null && userInfo.getVerify() == 1){
            ivVerify.setVisibility(View.VISIBLE);
        }else if(userInfo != null && userInfo.getVerify() == 2){
            ivVerify.setVisibility(View.VISIBLE);
        }else{
            ivVerify.setVisibility(View.GONE);
        }
        ImageView ivQuanziAdmin = (ImageView) helper.getView(R.id.iv_comment_userInfo_quanzi_admin);
        if(userInfo != null && userInfo.getQz_admin() == 1){
            ivQuanziAdmin.setVisibility(View.VISIBLE);
        }else{
            ivQuanziAdmin.setVisibility(View.GONE);
        }
        ImageView ivLevel = (ImageView) helper.getView(R.id.iv_comment_userInfo_level);
        // The level image is only shown to non-VIP users who have a level image URL, so VIP users
        // show the VIP icon instead of a level.
        if(userInfo != null && userInfo.getIs_vip() != 1 && !StringUtil.stringIsEmpty(userInfo.getLevel_img_v6())){
            ivLevel.setVisibility(View.VISIBLE);
            Glide.with(IdolApplication.getContext()).load(userInfo.getLevel_img_v6()).into(ivLevel);
        }else{
            ivLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Guards run in order: a repeat tap within 1000 ms, a login state other than 1 (which opens
     * login), and no network (which shows a toast). Each guard stops the method. The item must be
     * non-null, because its fields are read without checks.
     */
    private void commentLike(BaseViewHolder holder, BaseComment item) {

        if (IdolUtil.isFastDoubleClick(1000)) {
            return;
        }

        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        if (loginState != 1) {
            IdolUtil.jumpTouserLogin(4);
            return;
        }

        boolean bConnected = NetworkUtil.checkNet(IdolApplication.getContext());
        if (!bConnected) {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }

        // The listener is told before the local change, so it sees the item's state as it was
        // before the tap.
        if (commentsLikeListener != null) {
            commentsLikeListener.commentsLike(item);
        }
        // Updates the model and this row right away instead of asking the adapter to rebind.
        // Unliking at 5 gives 4. Unliking at 0 stays at 0 and shows the label. Liking at 0 gives
        // 1.
        if (item.getIsattituded() == 1) {
            item.setIsattituded(0);
            // The count is kept from going below zero.
            item.setAttitude(item.getAttitude() - 1 >= 0 ? item.getAttitude() - 1 : 0);
            if (item.getAttitude() > 0) {
                holder.setText(R.id.tv_comment_like, ""+item.getAttitude());
            } else {
                holder.setText(R.id.tv_comment_like, "赞");
            }
            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_n, (ImageView) holder.getView(R.id.imgv_comment_like));
        } else if (item.getIsattituded() == 0) {
            item.setIsattituded(1);
            item.setAttitude(item.getAttitude() + 1);
            holder.setText(R.id.tv_comment_like, ""+item.getAttitude());
            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.ic_like_p, (ImageView) holder.getView(R.id.imgv_comment_like));
        }

    }


}
