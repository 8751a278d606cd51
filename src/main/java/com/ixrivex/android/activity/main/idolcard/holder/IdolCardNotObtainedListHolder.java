/*
 * Binds one list row for a card the user has not obtained. The row shows the card's image, title
 * and star name, plus an exclusive badge. Tapping the row opens the card detail with the card's
 * status set to 0. setData installs the click listener that captures the item, so the row does
 * nothing on tap until setData has run.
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

public class IdolCardNotObtainedListHolder extends BaseViewHolder {
    RelativeLayout rlCard;
    TextView tvTitle;
    ImageView ivCard;
    TextView tvStar;
    RelativeLayout rlCardLayer;
    TextView tvExclusive;

    public IdolCardNotObtainedListHolder(View view) {
        super(view);
        rlCard = view.findViewById(R.id.rl_card);
        tvTitle = view.findViewById(R.id.tv_title);
        tvStar = view.findViewById(R.id.tv_star);
        ivCard = view.findViewById(R.id.iv_card);
        tvExclusive = (TextView)view.findViewById(R.id.tv_exclusive);
        rlCardLayer = view.findViewById(R.id.rl_card_layer);
    }

    public void setData(final IdolCardItem item) {
        Logs.i(">>>+++setData item+++>>>" + item);

        rlCard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(item != null && item.idolCard != null) {
                    Logs.i(">>>+++rlCard onClick idolCard+++>>>" + item.idolCard);
                    // The status is written into the item's card object itself before it is handed
                    // to the detail screen, so any other holder of that object sees 0 too.
                    item.idolCard.status = 0;
                    JumpUtil.jump2CardDetail(item.idolCard);
                }
            }
        });

        // Each field is written only when present; a null image, title or name leaves whatever the
        // view already showed.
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

        // The badge shows only when is_exclusive equals "1" with case ignored. It is hidden in
        // every other case, including a null item or card, so a reused row never keeps an old
        // badge.
        if (item != null && item.idolCard != null && item.idolCard.is_exclusive != null && item.idolCard.is_exclusive.equalsIgnoreCase("1")) {
            tvExclusive.setVisibility(View.VISIBLE);
        }else{
            tvExclusive.setVisibility(View.GONE);
        }

    }

}
