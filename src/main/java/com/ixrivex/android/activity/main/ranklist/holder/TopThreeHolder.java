/*
 * Shows the first three entries of a star ranking in one header row: each slot gets its score,
 * rise/fall badge, name and round logo, plus labels for the date type and date range. setRankData
 * copies up to three StarRank entries, the DateType and the rank type into fields, then refreshes
 * the labels and each slot in turn. The click listeners are attached once in the constructor and
 * read those fields when tapped, so star-slot taps do nothing until setRankData has supplied data.
 * Date type and date range taps go to a ClickListener given through setItemListener. The rule
 * label opens the cached config's rule address, support labels open a rank detail screen, and
 * logos open the star page and log a statistic.
 */
package com.ixrivex.android.activity.main.ranklist.holder;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.activity.StarRankDetailActivity;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.RankListCache;
import com.ixrivex.android.activity.main.ranklist.RankTypeManager;
import com.ixrivex.android.activity.main.ranklist.adapter.StarRankListAdapter;
import com.ixrivex.android.apis.StarRankConfigResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.widget.glide.CircleTransform;

import java.util.List;

/**
 * Holder for the three-slot header; one instance may be rebound many times, so every bind
 * overwrites all slot fields and views.
 */
public class TopThreeHolder extends BaseViewHolder {

    /**
     * Rank type from the last setRankData call, mapped through RankTypeManager when a logo tap is
     * logged.
     */
    private int currentRankType;

    /**
     * Receiver for date type and date range taps; stays null until setItemListener is called, and
     * the listeners check for that.
     */
    private StarRankListAdapter.ClickListener clickListener;

    /**
     * Date type from the last bind; a support tap is ignored while this is null.
     */
    private DateType dateType;

    /**
     * Slot entries stay null when the list has too few items, and both the renderers and the click
     * handlers treat null as an empty slot.
     */
    private StarRank firstStarRank;

    private StarRank secondStarRank;

    private StarRank thirdStarRank;

    private final TextView tvDateRange;
    private final ImageView ivFirstLogo;
    private final TextView tvFirstName;
    private final TextView tvFirstRiseFall;
    private final TextView tvFirstRankScore;
    private final TextView tvFirstSupport;
    private final TextView tvDateType;

    private final ImageView ivSecondLogo;
    private final TextView tvSecondName;
    private final TextView tvSecondRiseFall;
    private final TextView tvSecondRankScore;
    private final TextView tvSecondSupport;
    private final TextView tvRankRule;

    private final ImageView ivThirdLogo;
    private final TextView tvThirdName;
    private final TextView tvThirdRiseFall;
    private final TextView tvThirdRankScore;
    private final TextView tvThirdSupport;

    /**
     * Looks up every child view once so each rebind only sets values, then attaches the listeners
     * that read the slot fields at tap time.
     */
    public TopThreeHolder(View itemView) {
        super(itemView);

        tvDateRange = (TextView) itemView.findViewById(R.id.tv_date_range);
        ivFirstLogo = (ImageView) itemView.findViewById(R.id.iv_first_logo);
        tvFirstName = (TextView) itemView.findViewById(R.id.tv_first_star_name);
        tvFirstRiseFall = (TextView) itemView.findViewById(R.id.tv_first_rise_fall);
        tvFirstRankScore = (TextView) itemView.findViewById(R.id.tv_first_rank_score);
        tvFirstSupport = (TextView) itemView.findViewById(R.id.tv_first_support);

        tvDateType = (TextView) itemView.findViewById(R.id.tv_date_type);

        ivSecondLogo = (ImageView) itemView.findViewById(R.id.iv_second_logo);
        tvSecondName = (TextView) itemView.findViewById(R.id.tv_second_star_name);
        tvSecondRiseFall = (TextView) itemView.findViewById(R.id.tv_second_rise_fall);
        tvSecondRankScore = (TextView) itemView.findViewById(R.id.tv_second_rank_score);
        tvSecondSupport = (TextView) itemView.findViewById(R.id.tv_second_support);
        tvRankRule = (TextView) itemView.findViewById(R.id.tv_rank_rule);

        ivThirdLogo = (ImageView) itemView.findViewById(R.id.iv_third_logo);
        tvThirdName = (TextView) itemView.findViewById(R.id.tv_third_star_name);
        tvThirdRiseFall = (TextView) itemView.findViewById(R.id.tv_third_rise_fall);
        tvThirdRankScore = (TextView) itemView.findViewById(R.id.tv_third_rank_score);
        tvThirdSupport = (TextView) itemView.findViewById(R.id.tv_third_support);

        // Listeners are registered here and not per bind, so each view holds a single listener
        // that always sees the latest fields.
        addListener();
    }

    /**
     * Attaches all nine tap handlers; the six star handlers do their null checks when tapped, not
     * when registered.
     */
    private void addListener() {
        tvDateType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a date type tap is dropped and no popup is requested.
                if (clickListener != null)
                    clickListener.showPopup(view);
            }
        });

        tvDateRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker request passes no view, unlike the popup request for the date type
                // label.
                if (clickListener != null)
                    clickListener.showPicker();
            }
        });

        tvRankRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rule address comes from the shared RankListCache singleton, not from this
                // holder's data; nothing opens if the config is not cached yet or has no rule.
                StarRankConfigResponse starRankConfigResponse = RankListCache.getInstance().getRankConfigCache();
                if (starRankConfigResponse != null && starRankConfigResponse.rule != null) {
                    JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), starRankConfigResponse.rule);
                }
            }
        });

        tvFirstSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored if the slot is empty, its star info is missing or no date
                // type has been bound.
                if (firstStarRank != null && firstStarRank.starInfo != null && dateType != null) {
                    int starId = firstStarRank.starInfo.getSid();
                    String starName = firstStarRank.starInfo.getName();
                    // An existing StarRankDetailActivity found through the application manager is
                    // finished before the jump, so only the newly opened detail screen is left.
                    if (IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()) != null) {
                        IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName())
                                .finish();
                    }
                    // Opens the detail screen for the slot's star id and name with the bound date
                    // type's value; all three support handlers pass the same last argument 1.
                    JumpUtil.jump2StarRankDetail(starId, starName, dateType.getDateType(), 1);
                }
            }
        });

        tvSecondSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first support label, but using the second slot's entry.
                if (secondStarRank != null && secondStarRank.starInfo != null && dateType != null) {
                    int starId = secondStarRank.starInfo.getSid();
                    String starName = secondStarRank.starInfo.getName();
                    if (IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()) != null) {
                        IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName())
                                .finish();
                    }
                    JumpUtil.jump2StarRankDetail(starId, starName, dateType.getDateType(), 1);
                }
            }
        });

        tvThirdSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow for the third slot; with fewer than three entries thirdStarRank is
                // null and the tap does nothing.
                if (thirdStarRank != null && thirdStarRank.starInfo != null && dateType != null) {
                    int starId = thirdStarRank.starInfo.getSid();
                    String starName = thirdStarRank.starInfo.getName();
                    if (IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()) != null) {
                        IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName())
                                .finish();
                    }
                    JumpUtil.jump2StarRankDetail(starId, starName, dateType.getDateType(), 1);
                }
            }
        });

        // Logo taps need only the slot's star info, not a date type, unlike the support labels.
        ivFirstLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstStarRank != null && firstStarRank.starInfo != null) {
                    JumpUtil.jumpToIdolPage(IdolApplication.getContext(), firstStarRank.starInfo);
                    // The statistic is recorded after the jump with the rank type converted by
                    // RankTypeManager; an empty slot records nothing.
                    IdolUtilstatistical.sensorEnterStarPage(RankTypeManager.transformStatisticalType(currentRankType));
                }
            }
        });

        ivSecondLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondStarRank != null && secondStarRank.starInfo != null) {
                    JumpUtil.jumpToIdolPage(IdolApplication.getContext(), secondStarRank.starInfo);
                    IdolUtilstatistical.sensorEnterStarPage(RankTypeManager.transformStatisticalType(currentRankType));
                }
            }
        });

        ivThirdLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (thirdStarRank != null && thirdStarRank.starInfo != null) {
                    JumpUtil.jumpToIdolPage(IdolApplication.getContext(), thirdStarRank.starInfo);
                    IdolUtilstatistical.sensorEnterStarPage(RankTypeManager.transformStatisticalType(currentRankType));
                }
            }
        });
    }

    /**
     * Main entry point from the adapter: resets and refills the slot fields, then redraws labels
     * and the three slots in order, since each slot renderer reads those fields.
     */
    public void setRankData(List<StarRank> data, DateType dateType, String dateRange, int currentRankType) {
        // Clearing first makes a shorter list empty the extra slots; rebinding with two entries
        // after three leaves thirdStarRank null, not the old third star.
        firstStarRank = null;
        secondStarRank = null;
        thirdStarRank = null;
        this.dateType = dateType;
        this.currentRankType = currentRankType;
        if (data != null && !data.isEmpty()) {
            // Fills slots by list size: 5 entries use indices 0 to 2, 2 entries fill the first
            // two, 1 entry fills only the first, and a null or empty list leaves all three empty.
            if (data.size() >= 3) {
                firstStarRank = data.get(0);
                secondStarRank = data.get(1);
                thirdStarRank = data.get(2);
            } else if (data.size() >= 2) {
                firstStarRank = data.get(0);
                secondStarRank = data.get(1);
            } else if (data.size() >= 1) {
                firstStarRank = data.get(0);
            }
        }
        // Runs after the fields are set; the slot renderers then draw each slot, including empty
        // ones, so no stale score, name or logo stays visible.
        setTypeRule(dateType, dateRange);
        setFirstRank();
        setSecondRank();
        setThirdRank();
    }

    /**
     * Writes the range text and the week or month label for the bound date type.
     */
    private void setTypeRule(DateType dateType, String dateRange) {
        // TextUtils.isEmpty treats null and "" alike, and both clear the label instead of leaving
        // the previous bind's range.
        if (!TextUtils.isEmpty(dateRange)) {
            tvDateRange.setText(dateRange);
        } else {
            tvDateRange.setText("");
        }

        // Only week and month set a label; a null or other date type leaves tvDateType with
        // whatever text it already showed.
        if (dateType != null) {
            if (DateType.week.equals(dateType)) {
                tvDateType.setText(IdolApplication.getContext().getString(R.string.date_week));
            } else if (DateType.month.equals(dateType)) {
                tvDateType.setText(IdolApplication.getContext().getString(R.string.date_month));
            }
        }
    }

    /**
     * Draws slot one: a score of 0 when empty, a signed movement value turned into colour, icon
     * and text, then name and logo.
     */
    private void setFirstRank() {
        // Defaults shown for an empty slot: score "0" and the unchanged badge.
        long rankScore = 0L;
        int riseFall = 0;
        if (firstStarRank != null) {
            rankScore = firstStarRank.score;
        }
        // Rise is checked first, so an entry with both rise and fall positive counts as risen;
        // fall is negated so one signed int holds the direction.
        if (firstStarRank != null && firstStarRank.rise > 0) {
            riseFall = firstStarRank.rise;
        } else if (firstStarRank != null && firstStarRank.fall > 0) {
            riseFall = -firstStarRank.fall;
        }
        tvFirstRankScore.setText(String.valueOf(rankScore));
        if (riseFall > 0) {
            // Example: rise 3 gives riseFall 3, shown as "3" in light pink with the rise icon;
            // fall 5 gives -5, shown as "5" in green with the fall icon.
            tvFirstRiseFall.setText(String.valueOf(Math.abs(riseFall)));
            tvFirstRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.light_pink));
            tvFirstRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rise, 0, 0, 0);
        } else if (riseFall < 0) {
            tvFirstRiseFall.setText(String.valueOf(Math.abs(riseFall)));
            tvFirstRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.strong_cyan_lime_green));
            tvFirstRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fall, 0, 0, 0);
        } else {
            // No movement, or an empty slot, shows no number but still shows the no-change icon in
            // black.
            tvFirstRiseFall.setText("");
            tvFirstRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.black));
            tvFirstRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_change, 0, 0, 0);
        }

        // Star info may be missing even when the entry exists; the name and logo then fall back to
        // empty strings.
        StarInfoListItem starInfoListItem = null;
        if (firstStarRank != null) {
            starInfoListItem = firstStarRank.starInfo;
        }

        String starName = "";
        String logoUrl = "";
        if (starInfoListItem != null) {
            starName = starInfoListItem.getName();
            logoUrl = starInfoListItem.getLogo_img_v2();
        }
        tvFirstName.setText(starName);

        // Loads the logo cropped to a circle; the placeholder shows while loading, and an empty
        // address is still passed to Glide.
        Glide.with(IdolApplication.getContext())
                .load(logoUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(ivFirstLogo);
    }

    /**
     * Same rendering as the first slot, writing to the second slot's views from secondStarRank.
     */
    private void setSecondRank() {
        long rankScore = 0L;
        int riseFall = 0;
        if (secondStarRank != null) {
            rankScore = secondStarRank.score;
        }
        // For example, rise 0 and fall 2 give riseFall -2, shown as "2" in green with the fall
        // icon.
        if (secondStarRank != null && secondStarRank.rise > 0) {
            riseFall = secondStarRank.rise;
        } else if (secondStarRank != null && secondStarRank.fall > 0) {
            riseFall = -secondStarRank.fall;
        }
        tvSecondRankScore.setText(String.valueOf(rankScore));
        if (riseFall > 0) {
            tvSecondRiseFall.setText(String.valueOf(Math.abs(riseFall)));
            tvSecondRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.light_pink));
            tvSecondRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rise, 0, 0, 0);
        } else if (riseFall < 0) {
            tvSecondRiseFall.setText(String.valueOf(Math.abs(riseFall)));
            tvSecondRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.strong_cyan_lime_green));
            tvSecondRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fall, 0, 0, 0);
        } else {
            tvSecondRiseFall.setText("");
            tvSecondRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.black));
            tvSecondRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_change, 0, 0, 0);
        }

        StarInfoListItem starInfoListItem = null;
        if (secondStarRank != null) {
            starInfoListItem = secondStarRank.starInfo;
        }

        String starName = "";
        String logoUrl = "";
        if (starInfoListItem != null) {
            starName = starInfoListItem.getName();
            logoUrl = starInfoListItem.getLogo_img_v2();
        }
        tvSecondName.setText(starName);

        Glide.with(IdolApplication.getContext())
                .load(logoUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(ivSecondLogo);
    }

    /**
     * Same rendering for the third slot from thirdStarRank, which is often empty when the list has
     * fewer than three entries.
     */
    private void setThirdRank() {
        long rankScore = 0L;
        int riseFall = 0;
        if (thirdStarRank != null) {
            rankScore = thirdStarRank.score;
        }
        if (thirdStarRank != null && thirdStarRank.rise > 0) {
            riseFall = thirdStarRank.rise;
        } else if (thirdStarRank != null && thirdStarRank.fall > 0) {
            riseFall = -thirdStarRank.fall;
        }
        // The score is written before the badge branch, so an empty third slot still shows "0".
        tvThirdRankScore.setText(String.valueOf(rankScore));
        if (riseFall > 0) {
            tvThirdRiseFall.setText(String.valueOf(Math.abs(riseFall)));
            tvThirdRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.light_pink));
            tvThirdRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rise, 0, 0, 0);
        } else if (riseFall < 0) {
            tvThirdRiseFall.setText(String.valueOf(Math.abs(riseFall)));
            tvThirdRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.strong_cyan_lime_green));
            tvThirdRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fall, 0, 0, 0);
        } else {
            tvThirdRiseFall.setText("");
            tvThirdRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.black));
            tvThirdRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_change, 0, 0, 0);
        }

        StarInfoListItem starInfoListItem = null;
        if (thirdStarRank != null) {
            starInfoListItem = thirdStarRank.starInfo;
        }

        String starName = "";
        String logoUrl = "";
        if (starInfoListItem != null) {
            starName = starInfoListItem.getName();
            // This slot reads the logo address from getLogo_img, while the first two slots read
            // getLogo_img_v2.
            logoUrl = starInfoListItem.getLogo_img();
        }
        tvThirdName.setText(starName);

        // Each bind requests the image again for this view, which replaces what the previous bind
        // loaded into it.
        Glide.with(IdolApplication.getContext())
                .load(logoUrl)
                .centerCrop()
                .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                .placeholder(R.drawable.ic_star_default_logo)
                .crossFade()
                .into(ivThirdLogo);
    }

    /**
     * Sets the receiver used by the date type and date range taps; until this is called those taps
     * do nothing.
     */
    public void setItemListener(StarRankListAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
