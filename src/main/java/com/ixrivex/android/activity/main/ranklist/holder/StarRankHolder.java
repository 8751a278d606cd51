/*
 * Binds one star's entry in a ranking list to a row view and handles taps on it. Views are looked
 * up once when the holder is created, and click handlers are attached in the constructor. setData
 * then stores the star, date type and rank type in fields that those handlers read on each tap, so
 * a tap before the first successful setData call does nothing. Rows whose star carries an honor
 * also get a background banner, a pendant icon and a preferred animated logo.
 */
package com.ixrivex.android.activity.main.ranklist.holder;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.activity.StarRankDetailActivity;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.RankTypeManager;
import com.ixrivex.android.activity.main.ranklist.StarRankItem;
import com.ixrivex.android.apis.bean.RankHonor;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.pickers.util.ScreenUtils;

public class StarRankHolder extends BaseViewHolder {
    /**
     * Field initializers run after super(itemView) has set itemView, so these lookups are already
     * done when the constructor body attaches listeners to them.
     */
    private ImageView ivRank1 = itemView.findViewById(R.id.iv_rank_1);
    private ImageView ivRank2 = itemView.findViewById(R.id.iv_rank_2);
    private ImageView ivRank3 = itemView.findViewById(R.id.iv_rank_3);
    private TextView tvRank = itemView.findViewById(R.id.tv_rank);
    private TextView tvRiseFall = itemView.findViewById(R.id.tv_rise_fall);
    private ImageView ivLogo = itemView.findViewById(R.id.iv_star_logo);
    private ImageView ivPendant = itemView.findViewById(R.id.iv_star_pendant);
    private ImageView ivHonorBg = itemView.findViewById(R.id.iv_honor_bg);
    private TextView tvName = itemView.findViewById(R.id.tv_star_name);
    private TextView tvScore = itemView.findViewById(R.id.tv_rank_score);
    private TextView tvSupport = itemView.findViewById(R.id.tv_support);


    /**
     * Set by setData and read by the click handlers; null until the first bind with a non-null
     * star rank.
     */
    private StarRank starRank;
    private Activity context;
    //传递的值
    private DateType dateType;
    /**
     * Rank category passed in by the caller, mapped to a statistics type when the logo is tapped.
     */
    private int currentRankType;

    public StarRankHolder(View itemView) {
        super(itemView);

        initClickListener();
    }

    private void initClickListener() {
        // A tap on the whole row opens the guard ranking dialog only for stars that carry an
        // honor; without one the tap is ignored.
        itemView.setOnClickListener(v -> {
            if (context != null && starRank != null && starRank.starInfo != null && starRank.starInfo.getHonor() != null) {
                DialogMethod.showGuardRankDialog(context, starRank.starInfo);
            }

        });
        tvSupport.setOnClickListener(v -> {
            if (starRank != null && starRank.starInfo != null && dateType != null) {
                int sid = starRank.starInfo.getSid();
                String sName = starRank.starInfo.getName();
                // Any StarRankDetailActivity already registered with the application manager is
                // finished first, so that page closes before the new one is opened below.
                if (IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()) != null) {
                    IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()).finish();
                }
                // Passes the star id and name, the date type string and a fixed 1 to the detail
                // page.
                JumpUtil.jump2StarRankDetail(sid, sName, dateType.getDateType(), 1);
            }
        });

        ivLogo.setOnClickListener(v -> {
            if (starRank != null && starRank.starInfo != null) {
                JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starRank.starInfo);
                // The statistics event is sent after the jump, using the current rank type mapped
                // through RankTypeManager.
                IdolUtilstatistical.sensorEnterStarPage(RankTypeManager.transformStatisticalType(currentRankType));
            }
        });
    }

    public void setData(Activity context, StarRankItem rankItem, DateType dateType, int currentRankType) {
        // The context is stored even when the item is rejected below; a null item or star rank
        // returns before any other field or view changes.
        this.context = context;
        if (rankItem == null || rankItem.starRank == null) return;

        starRank = rankItem.starRank;
        this.dateType = dateType;
        this.currentRankType = currentRankType;

        //排名
        if (starRank.rank > 3) {
            // Ranks above 3 are shown as plain text with all medal images hidden, e.g. rank 7
            // shows "7".
            tvRank.setVisibility(View.VISIBLE);
            ivRank1.setVisibility(View.GONE);
            ivRank2.setVisibility(View.GONE);
            ivRank3.setVisibility(View.GONE);
            tvRank.setText(String.valueOf(starRank.rank));
        } else {
            // Ranks 1 to 3 each show exactly one medal image; a rank of 0 or less matches no case,
            // leaving the text hidden and the medal images as the last bind left them.
            tvRank.setVisibility(View.GONE);

            switch (starRank.rank) {
                case 1:
                    ivRank1.setVisibility(View.VISIBLE);
                    ivRank2.setVisibility(View.GONE);
                    ivRank3.setVisibility(View.GONE);
                    break;
                case 2:
                    ivRank1.setVisibility(View.GONE);
                    ivRank2.setVisibility(View.VISIBLE);
                    ivRank3.setVisibility(View.GONE);
                    break;
                case 3:
                    ivRank1.setVisibility(View.GONE);
                    ivRank2.setVisibility(View.GONE);
                    ivRank3.setVisibility(View.VISIBLE);
                    break;
            }

        }

        //设置分数
        tvScore.setText(String.valueOf(starRank.score));
        //升降
        if (starRank.rise > 0) {
            // A positive rise wins over any fall value: rise 5 shows "5" in light pink with the
            // rise icon, whatever fall holds.
            tvRiseFall.setText(String.valueOf(starRank.rise));
            tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.light_pink));
            tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rise, 0, 0, 0);
        } else {
            if (starRank.fall > 0) {
                // Only reached when rise is 0 or less; fall 2 shows "2" in green with the fall
                // icon.
                tvRiseFall.setText(String.valueOf(starRank.fall));
                tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.strong_cyan_lime_green));
                tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fall, 0, 0, 0);
            } else {
                // Neither moved: text, colour and icon are all reset, so a reused row does not
                // keep the previous star's arrow.
                tvRiseFall.setText("");
                tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.black));
                tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_change, 0, 0, 0);
            }
        }

        // Both stay empty when starInfo is null, so the name view is cleared rather than keeping
        // an earlier name.
        String name = "";
        String logo = "";
        if (rankItem.starRank.starInfo != null) {
            name = rankItem.starRank.starInfo.getName();
        }

        if (rankItem.starRank.starInfo != null) {
            logo = rankItem.starRank.starInfo.getLogo_img_v2();
        }

        tvName.setText(name);

        // The honor can only be non-null when starInfo is, which is why the honor branch below
        // reads starInfo without its own check.
        RankHonor rankHonor = rankItem.starRank.starInfo != null ? rankItem.starRank.starInfo.getHonor() : null;

        if (rankHonor != null) {
            Logs.i("honor background ==" + rankHonor.getBackground());
            Logs.i("honor widthPixels ==" + ScreenUtils.widthPixels(IdolApplication.getContext()));
            Logs.i("honor densityDpi ==" + ScreenUtils.densityDpi(IdolApplication.getContext()));

            if (!StringUtil.stringIsEmpty(rankHonor.getBackground())) {
                ivHonorBg.setVisibility(View.VISIBLE);
                Glide
                        .with(IdolApplication.getContext())
                        .load(rankHonor.getBackground())
                        .centerCrop()
                        .into(ivHonorBg);

                ViewGroup.LayoutParams layoutParams = ivHonorBg.getLayoutParams();

                // Banner width is the screen width less 20 dp in pixels, and height keeps a
                // 750:158 ratio; on a 1080 px screen at density 3 that is 1080 - 60 = 1020 wide
                // and 1020 * 158 / 750 = 214 high, multiplied before dividing so integer division
                // drops only the final fraction.
                layoutParams.width = ScreenUtils.widthPixels(IdolApplication.getContext()) - (int) (ScreenUtils.density(IdolApplication.getContext()) * 20);
                layoutParams.height = layoutParams.width * 158 / 750;
                Logs.i("honor width ==" + layoutParams.width);
                Logs.i("honor height ==" + layoutParams.height);
                ivHonorBg.setLayoutParams(layoutParams);
            } else {
                ivHonorBg.setVisibility(View.GONE);
            }

            // With an honor the GIF logo is preferred and the v2 logo is the fallback; rows
            // without an honor always use the v2 logo.
            if (!StringUtil.stringIsEmpty(rankItem.starRank.starInfo.getLogo_img_gif())) {
                Glide
                        .with(IdolApplication.getContext())
                        .load(rankItem.starRank.starInfo.getLogo_img_gif())
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                        .placeholder(R.drawable.ic_star_default_logo)
                        .crossFade()
                        .into(ivLogo);
            } else {
                Glide
                        .with(IdolApplication.getContext())
                        .load(logo)
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                        .placeholder(R.drawable.ic_star_default_logo)
                        .crossFade()
                        .into(ivLogo);
            }

            // The pendant shows only when the honor names an icon; otherwise it is hidden so a
            // reused row drops the earlier one.
            if (!StringUtil.stringIsEmpty(rankHonor.getIcon())) {
                ivPendant.setVisibility(View.VISIBLE);
                Glide
                        .with(IdolApplication.getContext())
                        .load(rankHonor.getIcon())
                        .centerCrop()
                        .into(ivPendant);
            } else {
                ivPendant.setVisibility(View.GONE);
            }
        } else {
            Glide
                    .with(IdolApplication.getContext())
                    .load(logo)
                    .centerCrop()
                    .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                    .placeholder(R.drawable.ic_star_default_logo)
                    .crossFade()
                    .into(ivLogo);

            // Honor views are hidden here because the holder may be reused from a row that showed
            // them.
            ivHonorBg.setVisibility(View.GONE);
            ivPendant.setVisibility(View.GONE);
        }
    }
}
