/*
 * Binds one followable star row for an adapter built on BaseViewHolder. setData records the
 * entity, then sets the follow or followed drawable, a verification badge and reason text by
 * verify code, the name, and a circular avatar. Only the status image reacts to taps: it forwards
 * the last bound entity to the WeiboStarAdapter.OnItemClickListener given through
 * setClickListener.
 */
package com.ixrivex.android.follow.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.adapter.WeiboStarAdapter;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.glide.CircleTransform;

public class WeiBoStarViewHolder extends BaseViewHolder {

    private FollowStarEntity followStarEntity;
    private ImageView starLogo;
    private TextView starName;
    private TextView starIntroduction;
    private ImageView starStatus;
    private ImageView starVerify;
    /**
     * Set through setClickListener and null until then, so taps before that do nothing.
     */
    private WeiboStarAdapter.OnItemClickListener listener;

    public WeiBoStarViewHolder(View parent) {
        super(parent);

        starLogo = itemView.findViewById(R.id.iv_star_logo);
        starName = itemView.findViewById(R.id.tv_star_name);
        starIntroduction = itemView.findViewById(R.id.tv_star_introduction);
        starStatus = itemView.findViewById(R.id.iv_star_status);
        starVerify = itemView.findViewById(R.id.iv_star_verify);

        // The constructor skips the tap handler when the layout has no iv_star_status. setData
        // still calls starStatus directly, so any layout that gets bound with data needs that
        // view.
        if (starStatus != null) {
            starStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both checks are needed because a tap can arrive before setData or
                    // setClickListener has run.
                    if (listener != null && followStarEntity != null){
                        listener.followStatusClick(followStarEntity);
                    }
                }
            });
        }
    }

    /**
     * Needs a non-null entity and starInfoListItem. The view ids differ from the search row's
     * layout, for example iv_star_logo rather than iv_weibo_star_logo, but the binding steps are
     * the same.
     */
    public void setData(FollowStarEntity followStarEntity) {
        this.followStarEntity = followStarEntity;

        if (followStarEntity.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol);
        }

        //1:黄v  2:蓝v  3:红v
        switch (followStarEntity.starInfoListItem.getVerify()) {
            // Verify 0 hides both the badge and the introduction; 1, 2 and 3 show both with the
            // yellow, blue or red badge. For example, verify 3 sets weibo_v_red and formats
            // weibo_verify with the verified reason. Any other code leaves both views untouched.
            case 0:
                starVerify.setVisibility(View.GONE);
                starIntroduction.setVisibility(View.GONE);

                break;
            case 1:
                starVerify.setVisibility(View.VISIBLE);
                starIntroduction.setVisibility(View.VISIBLE);
                starVerify.setImageResource(R.drawable.weibo_v_yellow);
                starIntroduction.setText(IdolApplication.getContext().getString(R.string.weibo_verify,followStarEntity.starInfoListItem.getVerified_reason()));

                break;
            case 2:
                starVerify.setVisibility(View.VISIBLE);
                starIntroduction.setVisibility(View.VISIBLE);
                starVerify.setImageResource(R.drawable.weibo_v_blue);
                starIntroduction.setText(IdolApplication.getContext().getString(R.string.weibo_verify,followStarEntity.starInfoListItem.getVerified_reason()));

                break;
            case 3:
                starVerify.setVisibility(View.VISIBLE);
                starIntroduction.setVisibility(View.VISIBLE);
                starVerify.setImageResource(R.drawable.weibo_v_red);
                starIntroduction.setText(IdolApplication.getContext().getString(R.string.weibo_verify,followStarEntity.starInfoListItem.getVerified_reason()));
                break;
            default:
                break;
        }


        // The name is read from starInfoListItem rather than from the entity's starName.
        starName.setText(followStarEntity.starInfoListItem.getName());

        // Loaded through the application context: center crop, then circle clipping, with the
        // default star logo as placeholder and a cross-fade when the image arrives.
        Glide.with(IdolApplication.getContext())
                .load(followStarEntity.imageUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(starLogo);

    }

    public void setClickListener(WeiboStarAdapter.OnItemClickListener itemClickListener){
        this.listener = itemClickListener;
    }
}
