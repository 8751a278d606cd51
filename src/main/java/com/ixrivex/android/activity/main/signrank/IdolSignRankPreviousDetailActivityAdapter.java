/*
 * Binds one ranking per row of a past period's detail list: idol name, score, a two-digit rank
 * label and the avatar, and a row tap opens that idol's page. The avatar follows the same URL rule
 * as the period list adapter, using the default avatar as placeholder, error image and fallback.
 * idolHeadImageView and url are overwritten on every convert call, so between calls they hold only
 * the most recently bound row's values.
 */
package com.ixrivex.android.activity.main.signrank;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.JumpUtil;

import java.util.List;

public class IdolSignRankPreviousDetailActivityAdapter extends BaseAdapterHelper<IdolRanking> {

    public static final String TAG = "IdolSignRankPreviousDetailActivityAdapter";
    private Context context;

    private ImageManager imageManager;
    private ImageView idolHeadImageView;
    private String url;

    public IdolSignRankPreviousDetailActivityAdapter(Context context, List<IdolRanking> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;

        // One shared image manager is fetched here and reused for every row.
        imageManager = IdolApplication.getImageLoader();
    }

    @Override
    public void convert(MyViewHolder holder, final IdolRanking item, int position) {
        holder.setText(R.id.tv_idol_name, item.getStarinfo().getName());
        holder.setText(R.id.tv_idol_score, "积分：" + item.getScore());
        // Ranks below 10 get a leading zero, so rank 7 shows as "07." and rank 12 as "12.".
        if (item.getRank() < 10)
            holder.setText(R.id.tv_rank, "0" + item.getRank() + ".");
        else
            holder.setText(R.id.tv_rank, item.getRank() + ".");

        idolHeadImageView = (ImageView) holder.getView(R.id.imgv_idolhead);
        url = item.getStarinfo().getLogo_img();
        // Null, empty or case-insensitive "null" URLs skip the network load and show the default
        // avatar straight from resources.
        if (url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")) {
            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
            imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
            idolHeadImageView.setTag(imageTagFactory.build(url, context));
            imageManager.getLoader().load(idolHeadImageView, isBusy());
        } else {
            imageManager.cacheResourceImage(new ImageWrapper(idolHeadImageView), R.drawable.idol_userinfo_avatar_default);
        }
        // The listener captures this row's item, so a recycled view opens the idol it currently
        // shows.
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarInfoListItem starInfoListItem = item.getStarinfo();
                JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
            }
        });
    }
}
