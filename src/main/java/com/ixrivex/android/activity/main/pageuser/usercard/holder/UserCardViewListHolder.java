/*
 * Binds one IdolCardItem to a card row by loading its thumbnail and showing or hiding the
 * exclusive tag. A click sets the card's status from its rank and then opens the card detail.
 */
package com.ixrivex.android.activity.main.pageuser.usercard.holder;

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

public class UserCardViewListHolder extends BaseViewHolder {

    RelativeLayout rlCard;
    ImageView ivCard;
    TextView tvExclusive;

    public UserCardViewListHolder(View view) {
        super(view);
        rlCard = view.findViewById(R.id.rl_card);
        ivCard = view.findViewById(R.id.iv_card);
        tvExclusive = view.findViewById(R.id.tv_exclusive);
    }

    /**
     * The click listener is reassigned on each bind, so a recycled row opens its current item. A
     * null item or card loads no image, hides the tag and leaves a click without effect.
     */
    public void setData(final IdolCardItem item) {

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && item.idolCard != null) {
                    Logs.i("item.idolCard ==" + item.idolCard);
                    // A rank of "1", compared case-insensitively, sets status 1, and any other or
                    // null rank sets 0; the status is written onto the card object itself before
                    // the jump.
                    if(item.idolCard.rank !=null && item.idolCard.rank.equalsIgnoreCase("1")) {
                        item.idolCard.status = 1;
                        JumpUtil.jump2CardDetail(item.idolCard);
                    }else{
                        item.idolCard.status = 0;
                        JumpUtil.jump2CardDetail(item.idolCard);
                    }
                }
            }
        });

        if (item != null && item.idolCard != null) {
            // When mini_img is null no load is issued and ivCard is left as it was.
            if (item.idolCard.mini_img != null) {
                GlideManager.loadCommonImg(IdolApplication.getContext(), item.idolCard.mini_img, ivCard);
            }
        }
        // The tag shows only when is_exclusive equals "1"; otherwise it is set GONE explicitly so
        // a recycled row does not keep it.
        if (item != null && item.idolCard!= null && item.idolCard.is_exclusive!=null&&item.idolCard.is_exclusive.equalsIgnoreCase("1")) {
            tvExclusive.setVisibility(View.VISIBLE);
        } else {
            tvExclusive.setVisibility(View.GONE);
        }
    }
}
