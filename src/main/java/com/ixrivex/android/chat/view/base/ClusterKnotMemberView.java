/*
 * Member cell for a group: an avatar, a title, a nickname, an admin badge, a daily count and at
 * most one of three badge states, all chosen from a UserInfo. A null user gives an empty
 * placeholder slot with the default head. The avatar goes through the application image loader,
 * which is passed only the view, so the request travels in the view's tag.
 */
package com.ixrivex.android.chat.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.bean.cluster.UserInfo;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.view.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public class ClusterKnotMemberView extends RelativeLayout {
    private Context context;

    private RoundedImageView mUserHead;
    private TextView mIdenty;
    private TextView mReward;
    private TextView mUserNick;
    private TextView mManage;
    private TextView mCount;
    private GifImageView mAngle;
    private TextView mTop;
    private GifImageView mZiNian;
    private GifImageView mBenBen;

    /**
     * The last value passed to setUserInfo, possibly null, returned unchanged by getUserInfo.
     */
    private UserInfo userInfo;

    public ClusterKnotMemberView(Context context) {
        super(context);
        init(context, null);
    }

    public ClusterKnotMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClusterKnotMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater	inflater 	= LayoutInflater.from(context);
        View rootView 				= inflater.inflate(R.layout.item_cluster_knot_member_msg,this);

        RelativeLayout layout      = (RelativeLayout) rootView.findViewById(R.id.item_cluster_knot_member_layout);
        // Replaces the layout params set in XML with wrap_content in both directions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        mUserHead 				= (RoundedImageView)rootView.findViewById(R.id.item_cluster_knot_member_head);
        mIdenty 				= (TextView)rootView.findViewById(R.id.item_cluster_knot_member_identy);
        mReward 				= (TextView)rootView.findViewById(R.id.item_cluster_knot_member_reward);
        mManage 				= (TextView)rootView.findViewById(R.id.item_cluster_knot_member_manage);
        mUserNick 				= (TextView)rootView.findViewById(R.id.item_cluster_knot_member_nick);
        mCount 				    = (TextView)rootView.findViewById(R.id.item_cluster_knot_member_count);
        mAngle 				    = (GifImageView)rootView.findViewById(R.id.item_cluster_knot_member_angle);
        mTop 				    = (TextView)rootView.findViewById(R.id.item_cluster_knot_member_top);
        mZiNian 				= (GifImageView) rootView.findViewById(R.id.item_cluster_knot_member_zinian);
        mBenBen 				= (GifImageView) rootView.findViewById(R.id.item_cluster_knot_member_benben);
        // Hidden at startup; nothing in this class makes it visible again.
        mReward.setVisibility(View.GONE);
    }

    /**
     * The title is set even when user is null. Badge precedence: special 2 together with
     * not_renew_type 2 shows mBenBen, then special 1 shows mZiNian, then acc_count above 0 shows
     * mAngle, and otherwise none. mTop is shown only with mZiNian or mBenBen. mAngle uses
     * INVISIBLE rather than GONE, so its space stays reserved.
     */
    public void setUserInfo(UserInfo user, String title) {
        userInfo = user;
        mIdenty.setText(title);
        if (user != null) {
            // getImage and getAngle are called without a null check, so a non-null user must carry
            // both objects.
            setIdolHeadImageView(user.getImage().getMiddle_pic(), false);
            // Admin is the string "1"; a null value or any other string hides the badge.
            if (user.getIs_admin() != null && user.getIs_admin().equals("1")) {
                mManage.setVisibility(View.VISIBLE);
            } else {
                mManage.setVisibility(View.GONE);
            }
            mUserNick.setText(user.getNickname());
            mCount.setVisibility(View.VISIBLE);
            // The gather count is placed between the text's prefix and its suffix.
            mCount.setText("今日集结 "+user.getGather_times()+"次");
            if(user.getAngle().getSpecial() == 2 && user.getAngle().getNot_renew_type() == 2 ){
                mAngle.setVisibility(View.INVISIBLE);
                mZiNian.setVisibility(View.GONE);
                mBenBen.setVisibility(View.VISIBLE);
                mTop.setVisibility(View.VISIBLE);
            }else if(user.getAngle().getSpecial() == 1){
                mAngle.setVisibility(View.INVISIBLE);
                mZiNian.setVisibility(View.VISIBLE);
                mBenBen.setVisibility(View.GONE);
                mTop.setVisibility(View.VISIBLE);
            } else if (user.getAngle().getAcc_count() > 0) {
                mAngle.setVisibility(View.VISIBLE);
                mZiNian.setVisibility(View.GONE);
                mBenBen.setVisibility(View.GONE);
                mTop.setVisibility(View.GONE);
            } else {
                mAngle.setVisibility(View.INVISIBLE);
                mZiNian.setVisibility(View.GONE);
                mBenBen.setVisibility(View.GONE);
                mTop.setVisibility(View.GONE);
            }
        } else {
            mUserHead.setImageResource(R.drawable.cluster_knot_default_head);
            mManage.setVisibility(View.GONE);
            mUserNick.setText("");
            mCount.setVisibility(View.INVISIBLE);
            mAngle.setVisibility(View.INVISIBLE);
            mZiNian.setVisibility(View.GONE);
            mBenBen.setVisibility(View.GONE);
            mTop.setVisibility(View.GONE);
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The tag must be set before load, because load is passed only the view. The default head
     * drawable serves both while loading and on error.
     */
    public void setIdolHeadImageView(String pic_url, boolean isCircularClip) {
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(getContext(), R.drawable.cluster_knot_default_head);
        imageTagFactory.setErrorImageId(R.drawable.cluster_knot_default_head);
        mUserHead.setTag(imageTagFactory.build(pic_url, getContext()));
        IdolApplication.getImageLoader().getLoader().load(mUserHead, isCircularClip);
    }
}
