/*
 * Binds one list row for a card the user has obtained: image, title, star name and exclusive
 * badge. Tapping the row opens the card detail with the card's status set to 1. The click listener
 * is installed by setData and captures the item passed to it.
 */
package com.ixrivex.android.activity.main.idolcard.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.idolcard.IdolCardItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class IdolCardObtainedListHolder extends BaseViewHolder {
    RelativeLayout rlCard;
    TextView tvTitle;
    ImageView ivCard;
    TextView tvStar;
    TextView tvExclusive;

    public IdolCardObtainedListHolder(View view) {
        super(view);
        rlCard = view.findViewById(R.id.rl_card);
        tvTitle = view.findViewById(R.id.tv_title);
        tvStar = view.findViewById(R.id.tv_star);
        ivCard = view.findViewById(R.id.iv_card);
        tvExclusive = (TextView)view.findViewById(R.id.tv_exclusive);
    }

    public void setData(final IdolCardItem item) {
        Logs.i(">>>+++setData item+++>>>" + item);

        rlCard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(item != null && item.idolCard != null) {
                    Logs.i(">>>+++rlCard onClick idolCard+++>>>" + item.idolCard);
                    // Sets status 1 on the shared card object before the jump, so the detail
                    // screen receives it as obtained.
                    item.idolCard.status = 1;
                    JumpUtil.jump2CardDetail(item.idolCard);
                }
            }
        });

        // A null image, title or name skips that view's update, leaving its previous content in
        // place.
        if (item != null && item.idolCard != null) {
            if (item.idolCard.mini_img != null) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), item.idolCard.mini_img, ivCard);
            }
        }

        if (item != null && item.idolCard != null) {
            if (item.idolCard.title != null) {
                tvTitle.setText(item.idolCard.title);
            }
        }

        if (item != null && item.idolCard != null) {
            if (item.idolCard.name != null) {
                tvStar.setText(item.idolCard.name);
            }
        }

        // Only the exact value "1" (any case) shows the badge; null or other values hide it, so
        // recycled rows are reset.
        if (item != null && item.idolCard != null && item.idolCard.is_exclusive != null && item.idolCard.is_exclusive.equalsIgnoreCase("1")) {
            tvExclusive.setVisibility(View.VISIBLE);
        }else{
            tvExclusive.setVisibility(View.GONE);
        }
    }

}
