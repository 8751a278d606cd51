/*
 * Binds each past ranking period to a row that shows its top three idols' names, scores and
 * avatars, plus a period label built from the begin and end dates. convert computes a final ranked
 * flag once per bind, and the row and avatar click listeners capture it together with the item, so
 * a recycled row always acts on the period it currently shows. Tapping the row opens
 * IdolSignRankPreviousDetailActivity with begindate, enddate and the value set through setFrom,
 * which is read at tap time rather than at bind time. All avatar loading, for filled and cleared
 * slots alike, goes through setHeadImageView.
 */
package com.ixrivex.android.activity.main.signrank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.IdolRankingPrevious;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class IdolSignRankPreviousActivityAdapter extends BaseAdapterHelper<IdolRankingPrevious> {

    private static final String TAG = "IdolSignRankPreviousListAdapter";
    private Context context;
    /**
     * Sent as the "from" extra to the detail activity. It stays 0 unless setFrom is called, and a
     * new value takes effect on the next tap without rebinding.
     */
    private int from;

    public IdolSignRankPreviousActivityAdapter(Context context, List<IdolRankingPrevious> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder holder, final IdolRankingPrevious item, int position) {
        // Index 0 fills the first slot, 1 the second and 2 the third, in array order; this adapter
        // does not sort them.
        final IdolRanking[] idolRankings = item.getList();
        Logger.LOG(TAG,"convert >>>>" +item.toString());
        // The views below read indices 0, 1 and 2 without further checks, so a period with fewer
        // than three rankings is logged and its slots are cleared. Entries after the third are
        // never shown here.
        final boolean ranked = idolRankings != null && idolRankings.length >= 3;
        if(!ranked) {
            Logger.LOG(TAG,"convert length>>>>" +(idolRankings == null ? 0 : idolRankings.length));
            clearRankSlots(holder);
        }
        if (ranked) {
            TextView idolNameTextViewFirst = (TextView) holder.getView(R.id.idol_name_first);
            setIdolName(idolNameTextViewFirst, idolRankings[0].getStarinfo().getName());

            TextView tv_idol_scroeTextViewFirst = (TextView) holder.getView(R.id.tv_idol_scroe_first);
            setIdolScore(tv_idol_scroeTextViewFirst, idolRankings[0].getScore());

            ImageView headImageViewFirst = (ImageView) holder.getView(R.id.imgv_idolhead_first);
            setHeadImageView(headImageViewFirst, idolRankings[0].getStarinfo().getLogo_img());

            TextView idolNameTextViewSecond = (TextView) holder.getView(R.id.idol_name_second);
            setIdolName(idolNameTextViewSecond, idolRankings[1].getStarinfo().getName());
            TextView tv_idol_scroeTextViewSecond = (TextView) holder.getView(R.id.tv_idol_scroe_second);
            setIdolScore(tv_idol_scroeTextViewSecond, idolRankings[1].getScore());
            ImageView headImageViewSecond = (ImageView) holder.getView(R.id.imgv_idolhead_second);
            setHeadImageView(headImageViewSecond, idolRankings[1].getStarinfo().getLogo_img());

            TextView idolNameTextViewThird = (TextView) holder.getView(R.id.idol_name_third);
            setIdolName(idolNameTextViewThird, idolRankings[2].getStarinfo().getName());
            TextView tv_idol_scroeTextViewThird = (TextView) holder.getView(R.id.tv_idol_scroe_third);
            setIdolScore(tv_idol_scroeTextViewThird, idolRankings[2].getScore());
            ImageView headImageViewThird = (ImageView) holder.getView(R.id.imgv_idolhead_third);
            setHeadImageView(headImageViewThird, idolRankings[2].getStarinfo().getLogo_img());
        }
        // The label joins the raw begin and end strings with a hyphen and appends 期, so begin "A"
        // and end "B" show as "A-B期". It is set for every row, ranked or not.
        holder.setText(R.id.tv_time, item.getBegindate()+"-"+item.getEnddate()+"期");


        // Listeners are replaced on every bind, so a recycled view never keeps the previous item's
        // handler or captured rankings.
        holder.setOnClickListener(R.id.rl_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent previousIntent = new Intent();
                previousIntent.setClass(context, IdolSignRankPreviousDetailActivity.class);
                // Lets the launch work when the stored Context is not an Activity.
                previousIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("begindate", item.getBegindate());
                bundle.putString("enddate", item.getEnddate());
                bundle.putInt("from", getFrom());
                previousIntent.putExtras(bundle);
                context.startActivity(previousIntent);
            }
        });
        holder.setOnClickListener(R.id.imgv_idolhead_first, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with fewer than three rankings still get this listener, so the captured
                // flag keeps a tap from indexing past the end of the array.
                if (!ranked) return;
                StarInfoListItem starInfoListItem = idolRankings[0].getStarinfo();
                JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
            }
        });

        holder.setOnClickListener(R.id.imgv_idolhead_second, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ranked) return;
                StarInfoListItem starInfoListItem = idolRankings[1].getStarinfo();
                JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
            }
        });

        holder.setOnClickListener(R.id.imgv_idolhead_third, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ranked) return;
                StarInfoListItem starInfoListItem = idolRankings[2].getStarinfo();
                JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
            }
        });
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns month.day-month.day; Calendar months start at
     * 0, hence the +1. If a parse fails, the exception is printed and that calendar keeps the
     * current time, so that side shows today's month and day.
     */
    private String formatDate(String begindate, String enddate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        try {
            beginCalendar.setTime(sdf.parse(begindate));
            endCalendar.setTime(sdf.parse(enddate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (beginCalendar.get(Calendar.MONTH) + 1) + "." + beginCalendar.get(Calendar.DATE) + "-" + (endCalendar.get(Calendar.MONTH) + 1) + "." + endCalendar.get(Calendar.DATE);
    }
    /**
     * Empties all three name and score texts and resets all three avatars to the default image by
     * passing a null URL, so a recycled row does not show an earlier period's top three.
     */
    private void clearRankSlots(MyViewHolder holder) {
        holder.setText(R.id.idol_name_first, "");
        holder.setText(R.id.idol_name_second, "");
        holder.setText(R.id.idol_name_third, "");
        holder.setText(R.id.tv_idol_scroe_first, "");
        holder.setText(R.id.tv_idol_scroe_second, "");
        holder.setText(R.id.tv_idol_scroe_third, "");
        setHeadImageView((ImageView) holder.getView(R.id.imgv_idolhead_first), null);
        setHeadImageView((ImageView) holder.getView(R.id.imgv_idolhead_second), null);
        setHeadImageView((ImageView) holder.getView(R.id.imgv_idolhead_third), null);
    }

    /**
     * Prefixes the score with the 积分： label, so 120 becomes 积分：120.
     */
    private void setIdolScore(TextView idolScoreTextView, int score) {
        idolScoreTextView.setText("积分：" + score);
    }

    /**
     * A null, empty or case-insensitive "null" URL shows the default avatar from resources. Any
     * other URL is stored as the view's tag and handed to the shared loader, with the same default
     * image used as placeholder and error image.
     */
    private void setHeadImageView(ImageView headImageView, String url) {
        ImageManager imageManager = IdolApplication.getImageLoader();
        if (url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")) {
            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
            imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
            headImageView.setTag(imageTagFactory.build(url, context));
            imageManager.getLoader().load(headImageView, isBusy());
        } else {
            imageManager.cacheResourceImage(new ImageWrapper(headImageView), R.drawable.idol_userinfo_avatar_default);
        }
    }
    /**
     * A null or empty name leaves the view's current text as it is.
     */
    private void setIdolName(TextView idolNameTextView, String name) {
        if (!TextUtils.isEmpty(name)) {
            idolNameTextView.setText("" + name);
        }
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
