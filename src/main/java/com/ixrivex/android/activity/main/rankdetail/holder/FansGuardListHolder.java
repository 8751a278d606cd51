/*
 * Binds one row of a fan guard list, showing the user's count of continual days instead of a
 * score. setData takes a FansItem and stores its Activity and UserInfo in fields. The row-tap and
 * avatar-tap listeners are built in the constructor and read those fields when tapped. setData
 * then fills the nickname, the day count, a circular avatar, optional honor background and pendant
 * images, and a rank badge chosen from the item's position. Each view's visibility is written on
 * every branch, so a reused holder never keeps a view from its previous row.
 */
package com.ixrivex.android.activity.main.rankdetail.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.FansItem;
import com.ixrivex.android.apis.bean.RankHonor;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.pickers.util.ScreenUtils;

public class FansGuardListHolder extends BaseViewHolder {
    private final TextView tvRank;
    private final ImageView ivRank;
    private final ImageView ivLogo;
    private final ImageView ivPendant;
    private final ImageView ivHonorBg;
    private final TextView tvName;
    private final TextView tvDays;

    /**
     * Set by setData and read by the listeners at tap time; until the first bind, both are null
     * and every tap is ignored.
     */
    private Activity context;
    private UserInfo userInfo;

    public FansGuardListHolder(View itemView) {
        super(itemView);

        tvRank = itemView.findViewById(R.id.tv_rank);
        ivRank = itemView.findViewById(R.id.iv_rank);
        ivLogo = itemView.findViewById(R.id.iv_avatar_logo);
        ivPendant = itemView.findViewById(R.id.iv_avatar_pendant);
        ivHonorBg = itemView.findViewById(R.id.iv_honor_bg);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDays = itemView.findViewById(R.id.tv_days);

        // The row tap calls DialogMethod.showGuardRankDialog only for a bound user that carries an
        // honor.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && userInfo != null && userInfo.getHonor() != null) {
                    DialogMethod.showGuardRankDialog(context, userInfo);
                }
            }
        });

        // The avatar tap requires a non-empty user id and uses the application context, not the
        // bound Activity, for JumpUtil.jumpToPersonalCenter.
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo != null && !StringUtil.stringIsEmpty(userInfo.get_id())) {
                    JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userInfo.get_id());
                }
            }
        });
    }

    public void setData(Activity context, FansItem fansItem) {
        this.context = context;
        userInfo = fansItem != null ? fansItem.userInfo : null;
        // Without an item, the position becomes -1 and the user becomes null. Below, that means an
        // empty name, 0 days, no decorations and no rank badge.
        int position = fansItem != null ? fansItem.position : -1;
        String nick_name = userInfo != null ? userInfo.getNickname() : "";
        String logo = "";
        // Only a present image with a non-empty middle-size URL replaces the empty default logo.
        if (userInfo != null && userInfo.getImage() != null && !StringUtil.stringIsEmpty(userInfo.getImage().getMiddle_pic())) {
            logo = userInfo.getImage().getMiddle_pic();
        }
        int continualDays = userInfo != null ? userInfo.getContinual_days() : 0;

        // The day count is the format argument of the continual_days string resource; a missing
        // user shows 0.
        tvDays.setText(IdolApplication.getContext().getString(R.string.continual_days, continualDays));

        //昵称
        tvName.setText(nick_name);
        //装饰效果
        RankHonor honor = userInfo != null ? userInfo.getHonor() : null;
        // Each decoration depends on its own URL. An honor with only an icon shows the pendant and
        // hides the background, and no honor hides both.
        if (honor != null) {
            if (!StringUtil.stringIsEmpty(honor.getBackground())) {
                ivHonorBg.setVisibility(View.VISIBLE);
                Glide.with(IdolApplication.getContext())
                        .load(honor.getBackground())
                        .centerCrop()   // 将图片按比例缩放到最小的一边等于或大于view的大小，然后截取中间的显示。
                        .into(ivHonorBg);

                //修改头饰大小
                ViewGroup.LayoutParams layoutParams = ivHonorBg.getLayoutParams();
                // The width is the screen width minus 20 dp, and the height keeps a 750:158 ratio.
                // For example, a 720 px screen at density 2.0 gives 720 - 40 = 680 px, and 680 *
                // 158 / 750 = 143 px after integer truncation.
                layoutParams.width = ScreenUtils.widthPixels(IdolApplication.getContext())
                        - (int) (ScreenUtils.density(IdolApplication.getContext()) * 20);
                layoutParams.height = layoutParams.width * 158 / 750;

                Logs.i("honor width ==" + layoutParams.width);
                Logs.i("honor height ==" + layoutParams.height);
                // setLayoutParams is called so the view lays out again with the computed width and
                // height.
                ivHonorBg.setLayoutParams(layoutParams);
            } else {
                ivHonorBg.setVisibility(View.GONE);
            }

            if (!StringUtil.stringIsEmpty(honor.getIcon())) {
                ivPendant.setVisibility(View.VISIBLE);
                Glide.with(IdolApplication.getContext())
                        .load(honor.getIcon())
                        .centerCrop()   // 将图片按比例缩放到最小的一边等于或大于view的大小，然后截取中间的显示。
                        .into(ivPendant);
            } else {
                ivPendant.setVisibility(View.GONE);
            }
        } else {
            ivHonorBg.setVisibility(View.GONE);
            ivPendant.setVisibility(View.GONE);
        }

        Glide.with(IdolApplication.getContext())    // 开始Glide加载图片
                .load(logo)
                .centerCrop()
                .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(ivLogo);
        // A negative position, which comes from a null item, hides both badge views. Otherwise
        // zero-based positions 0 to 2 get the medal images, and later positions show position + 1
        // as text, so position 3 shows 4.
        if (position < 0) {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.GONE);
        } else {
            switch (position) {
                case 0:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    ivRank.setImageResource(R.drawable.ic_fans_first);
                    break;
                case 1:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    ivRank.setImageResource(R.drawable.ic_fans_second);
                    break;
                case 2:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    ivRank.setImageResource(R.drawable.ic_fans_three);
                    break;
                default:
                    tvRank.setText(String.valueOf(position + 1));
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
