/*
 * Shows the previous ranking champion's rank-list back image in the row's ImageView; if the item,
 * its lastRankChampion or that champion's starInfo is null, an empty URL is passed.
 */
package com.ixrivex.android.activity.main.ranklist.holder;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.ranklist.StarRankItem;
import com.ixrivex.android.application.IdolApplication;

public class LastChampionHolder extends BaseViewHolder {

    private ImageView lastChampion;

    public LastChampionHolder(View itemView) {
        super(itemView);
        lastChampion = itemView.findViewById(R.id.iv_last_champion);
    }

    public void setData(StarRankItem item) {
        String imageUrl = "";
        if (item != null && item.lastRankChampion != null && item.lastRankChampion.starInfo != null) {
            imageUrl = item.lastRankChampion.starInfo.getRankListBackImage();
        }
        // Glide loading goes through GlideManager with the default header drawable as placeholder,
        // so an empty URL still leaves a visible image.
        GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), imageUrl, lastChampion, R.drawable.bg_main_header_default);
    }
}
