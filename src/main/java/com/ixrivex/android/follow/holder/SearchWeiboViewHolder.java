/*
 * Binds one followable star row in a search list. setData stores the entity, picks the follow or
 * followed drawable, shows a verification badge and reason text by the star's verify code, sets
 * the name and loads a circular avatar. The constructor looks up the row's views once and attaches
 * tap handlers to the status and logo images. Those handlers read the entity last passed to
 * setData and the listener given through setClickListener, so both must be set before taps do
 * anything.
 */
package com.ixrivex.android.follow.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.ItemClickListener;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class SearchWeiboViewHolder extends BaseItemViewHolder<FollowStarEntity> {

    /**
     * Last entity bound by setData. The click handlers pass this same object to the listener, so
     * once the holder is rebound, taps refer to the new row.
     */
    private FollowStarEntity followStarEntity;
    private ImageView starLogo;
    private TextView starName;
    private TextView starIntroduction;
    private ImageView starStatus;
    private ImageView starVerify;
    private ItemClickListener listener;

    public SearchWeiboViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);

        starLogo = itemView.findViewById(R.id.iv_weibo_star_logo);
        starName = itemView.findViewById(R.id.tv_weibo_star_name);
        starIntroduction = itemView.findViewById(R.id.tv_weibo_star_introduction);
        starStatus = itemView.findViewById(R.id.iv_weibo_star_status);
        starVerify = itemView.findViewById(R.id.iv_weibo_star_verify);

        starStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that arrives before setData or setClickListener is dropped instead of
                // going through a null reference.
                if (listener != null && followStarEntity != null){
                    listener.followStatusClick(followStarEntity);
                }
            }
        });

        starLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null  && followStarEntity != null){
                    listener.logoClick(followStarEntity);
                }
            }
        });
    }

    /**
     * Row-level clicks are not wired here; taps reach the owner only through the ItemClickListener
     * given to setClickListener.
     */
    @Override
    public void itemClick(OnItemClickListener<FollowStarEntity> listener) {


    }

    /**
     * Expects a non-null entity whose starInfoListItem is non-null, since both are read without
     * checks.
     */
    @Override
    public void setData(FollowStarEntity followStarEntity) {
        this.followStarEntity = followStarEntity;

        if (followStarEntity.isFollowed) {
            starStatus.setImageResource(R.drawable.followed_idol);
        } else {
            starStatus.setImageResource(R.drawable.follow_idol);
        }

        //1:黄v  2:蓝v  3:红v
        switch (followStarEntity.starInfoListItem.getVerify()) {
            // Code 0 hides both the badge and the introduction; 1, 2 and 3 show both and differ
            // only in the badge drawable. For example, a verify of 2 shows weibo_v_blue and fills
            // the introduction from the weibo_verify format string, with getVerified_reason as its
            // argument. Any other code touches neither view.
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


        // The name comes from starInfoListItem, not from the entity's own starName field.
        starName.setText(followStarEntity.starInfoListItem.getName());

        // The avatar is center-cropped, then clipped to a circle by CircleTransform, with
        // ic_star_default_logo shown until the image arrives. The request uses the application
        // context rather than the view's.
        Glide.with(IdolApplication.getContext())
                .load(followStarEntity.imageUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(starLogo);

    }

    public void setClickListener(ItemClickListener itemClickListener){
        this.listener = itemClickListener;
    }
}
