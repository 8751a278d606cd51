/*
 * Renders a row of up to two lucky-draw cards, left and right, from the BannerItem list of a
 * LuckyDraws item. onBindViewHolder fills the left card from the first entry and the right card
 * from the second, each through fillView. It also attaches a click listener that opens the entry's
 * web URL through JumpUtil when the URL is non-empty and the network check passes. The ViewHolder
 * resolves all ten views once, so binding only sets content and visibility.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.BannerItem;
import com.ixrivex.android.apis.bean.LuckyDraws;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class LuckyDrawViewBinder extends ItemViewBinder<LuckyDraws, LuckyDrawViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_lucky_draw, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder mHolder, LuckyDraws luckyDraws) {
        final List<BannerItem> drawList = luckyDraws.getList();
        // The right card is hidden first on every bind so that a recycled row which earlier showed
        // two entries keeps no stale right card when this list has one; only the size >= 2 branch
        // shows it again.
        mHolder.mLlRit.setVisibility(View.INVISIBLE);
        // Example: a list of three entries fills the left card from index 0 and the right card
        // from index 1; index 2 is not shown.
        if (drawList.size() >= 1) {
            fillView(mHolder.mIvCoverLf, mHolder.mTvTagLf, mHolder.mTvStaLf, mHolder.mTvTitleLf, drawList.get(0));
            mHolder.mLlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is read from the captured list when tapped, not when bound. An
                    // empty URL makes the tap do nothing, and a failed network check shows a toast
                    // instead of navigating.
                    BannerItem bannerItem = drawList.get(0);
                    String url = bannerItem.getWeb_url();
                    if (!TextUtils.isEmpty(url)) {
                        if (!IdolUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), "网络连接失败哦");
                        } else {
                            //跳到活动页面
                            JumpUtil.jump2TransitActivity(Uri.parse(url));
                        }
                    }
                }
            });
        }
        if (drawList.size() >= 2) {
            mHolder.mLlRit.setVisibility(View.VISIBLE);
            fillView(mHolder.mIvCoverRit, mHolder.mTvTagRit, mHolder.mTvStaRit, mHolder.mTvTitleRit, drawList.get(1));

            mHolder.mLlRit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the left card, applied to the second entry.
                    BannerItem bannerItem = drawList.get(1);
                    String url = bannerItem.getWeb_url();
                    if (!TextUtils.isEmpty(url)) {
                        if (!IdolUtil.checkNet(IdolApplication.getContext())) {
                            UIHelper.ToastMessage(IdolApplication.getContext(), "网络连接失败哦");
                        } else {
                            //跳到活动页面
                            JumpUtil.jump2TransitActivity(Uri.parse(url));
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills one card. The cover loads through GlideManager. The tag label shows only for a
     * non-empty tag string and is otherwise GONE, so it takes no space. The title is set as is.
     * The status label shows only when getEnd() is exactly 1, so 0 or 2 hides it.
     */
    private void fillView(RoundedImageView mIvCover, TextView tvTag, TextView tvStauts, TextView tvTitle, BannerItem item) {
        GlideManager.loadCommonImg(IdolApplication.getContext(), item.getImg_upload(), mIvCover);
        if (!TextUtils.isEmpty(item.getTag_str())) {
            tvTag.setText(item.getTag_str());
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getTitle());
        tvStauts.setVisibility(item.getEnd() == 1 ? View.VISIBLE : View.GONE );
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlLeft;
        RoundedImageView mIvCoverLf;
        TextView mTvTagLf;
        TextView mTvStaLf;
        TextView mTvTitleLf;
        LinearLayout mLlRit;
        RoundedImageView mIvCoverRit;
        TextView mTvTagRit;
        TextView mTvStaRit;
        TextView mTvTitleRit;

        /**
         * Each card's container, cover, tag, status and title are found once here; fillView takes
         * one card's four content views as a set.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mLlLeft = (LinearLayout) itemView.findViewById(R.id.ll_root_left);
            mLlRit = (LinearLayout) itemView.findViewById(R.id.ll_rit);
            mIvCoverLf = itemView.findViewById(R.id.iv_cover_left);
            mTvTagLf = itemView.findViewById(R.id.tv_star_tag_left);
            mTvStaLf = itemView.findViewById(R.id.tv_stauts_left);
            mTvTitleLf = itemView.findViewById(R.id.tv_title_left);
            mIvCoverRit = itemView.findViewById(R.id.iv_cover_rit);
            mTvTagRit = itemView.findViewById(R.id.tv_star_tag_rit);
            mTvStaRit = itemView.findViewById(R.id.tv_stauts_rit);
            mTvTitleRit = itemView.findViewById(R.id.tv_title_rit);
        }
    }
}
