/*
 * Binds one schedule entry (a StarPlanMonthListItem) to a list row. The row has a timeline column
 * with the date, the weekday and a status icon, and a card with the title, start time, type,
 * location and a live badge. Below the card, up to five stacked thumbnails each are shown for the
 * entry's images and videos. The click listeners are installed once in the constructor and read
 * the item and star id fields at click time, so every tap acts on whatever setStrokeData bound
 * last. Binding goes only through setStrokeData, because the inherited setData and itemClick
 * overrides are empty. Live-badge taps reach the caller only after setItemListener has supplied a
 * listener.
 */
package com.ixrivex.android.activity.main.plan.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.plan.adapter.StrokeListAdapter;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.stroke.StrokeImage;
import com.ixrivex.android.apis.bean.stroke.StrokeVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

/**
 * The view fields below are looked up in their initializers, which Java runs after super(parent,
 * model) returns and before addListener is called. They therefore rely on itemView being set by
 * the base constructor.
 */
public class StrokeViewHolder extends BaseItemViewHolder<StarPlanMonthListItem> {
    /**
     * Entry from the latest setStrokeData call. It is null until the first bind, and every click
     * handler returns early in that case.
     */
    private StarPlanMonthListItem starPlanMonthListItem;
    private StrokeListAdapter.ClickListener clickListener;
    /**
     * Star id passed through to the detail and gallery screens. It stays -1 until the first bind.
     */
    private int starId = -1;

    //左侧时间轴
    private View timeLine = itemView.findViewById(R.id.time_line);
    /**
     * Timeline icon, picked from planType in setStrokeData.
     */
    private final ImageView status = itemView.findViewById(R.id.iv_image_status);
    /**
     * Receives the formatted date string, while weekTv receives the weekday or "今天".
     */
    private final TextView dayWeek = itemView.findViewById(R.id.tv_day_week);
    private final TextView weekTv = itemView.findViewById(R.id.tv_week);
    //行程卡片
    private final RelativeLayout strokeCard = itemView.findViewById(R.id.rl_stroke_card);
    private TextView strokeName = itemView.findViewById(R.id.tv_stroke_name);
    private TextView hourTime = itemView.findViewById(R.id.tv_hour_time);
    private final LinearLayout llLocation = itemView.findViewById(R.id.ll_location);
    private TextView location = itemView.findViewById(R.id.tv_location);
    private final View locationLine = itemView.findViewById(R.id.stroke_locate_line);
    private final TextView strokeType = itemView.findViewById(R.id.tv_stroke_type);
    /**
     * Live badge. It is visible only when the entry has a non-empty live array and islving is not
     * 2, and clicking it calls clickListener.onJoinLive.
     */
    private RelativeLayout rlLiveState = itemView.findViewById(R.id.rl_live_state);
    private TextView tvLiveState = itemView.findViewById(R.id.tv_live_state);
    //多媒体
    private LinearLayout llMulti = itemView.findViewById(R.id.ll_multi);
    private LinearLayout llImage = itemView.findViewById(R.id.ll_image);
    private TextView tvImageCount = itemView.findViewById(R.id.tv_image_count);
    /**
     * Tapping anywhere in the image stack opens the photo and video screen with mode 1.
     */
    private final FrameLayout imageContainer = itemView.findViewById(R.id.fl_image_container);
    /**
     * Five image slots, filled in list order. Slots past the list size are set to GONE.
     */
    private final ImageView stackImage1 = itemView.findViewById(R.id.stack_image_1);
    private final ImageView stackImage2 = itemView.findViewById(R.id.stack_image_2);
    private final ImageView stackImage3 = itemView.findViewById(R.id.stack_image_3);
    private final ImageView stackImage4 = itemView.findViewById(R.id.stack_image_4);
    private final ImageView stackImage5 = itemView.findViewById(R.id.stack_image_5);
    //视频
    private LinearLayout llVideo = itemView.findViewById(R.id.ll_video);
    private TextView tvVideoCount = itemView.findViewById(R.id.tv_video_count);
    private final FrameLayout videoContainer = itemView.findViewById(R.id.fl_video_container);

    /**
     * Each video slot is a container (rlVideoN), a thumbnail (stackVideoN) and two overlay views
     * (videoFgN, videoDesN). The overlays are shown only on the last visible slot.
     */
    private final RelativeLayout rlVideo1 = itemView.findViewById(R.id.rl_video_1);
    private final ImageView stackVideo1 = itemView.findViewById(R.id.stack_video_1);
    private final ImageView videoFg1 = itemView.findViewById(R.id.iv_video_fg_1);
    private final ImageView videoDes1 = itemView.findViewById(R.id.iv_video_des_1);

    private final RelativeLayout rlVideo2 = itemView.findViewById(R.id.rl_video_2);
    private final ImageView stackVideo2 = itemView.findViewById(R.id.stack_video_2);
    private final ImageView videoFg2 = itemView.findViewById(R.id.iv_video_fg_2);
    private final ImageView videoDes2 = itemView.findViewById(R.id.iv_video_des_2);

    private final RelativeLayout rlVideo3 = itemView.findViewById(R.id.rl_video_3);
    private final ImageView stackVideo3 = itemView.findViewById(R.id.stack_video_3);
    private final ImageView videoFg3 = itemView.findViewById(R.id.iv_video_fg_3);
    private final ImageView videoDes3 = itemView.findViewById(R.id.iv_video_des_3);


    private final RelativeLayout rlVideo4 = itemView.findViewById(R.id.rl_video_4);
    private final ImageView stackVideo4 = itemView.findViewById(R.id.stack_video_4);
    private final ImageView videoFg4 = itemView.findViewById(R.id.iv_video_fg_4);
    private final ImageView videoDes4 = itemView.findViewById(R.id.iv_video_des_4);


    private final RelativeLayout rlVideo5 = itemView.findViewById(R.id.rl_video_5);
    private final ImageView stackVideo5 = itemView.findViewById(R.id.stack_video_5);
    private final ImageView videoFg5 = itemView.findViewById(R.id.iv_video_fg_5);
    private final ImageView videoDes5 = itemView.findViewById(R.id.iv_video_des_5);



    /**
     * Listeners are attached here, once per holder, rather than on every bind, so recycling the
     * row does not stack duplicate listeners.
     */
    public StrokeViewHolder(ViewGroup parent, int model) {
        super(parent, model);
        addListener();
    }

    /**
     * Wires four click targets: the card, the live badge, the image stack and the video stack. All
     * of them read the current starPlanMonthListItem and starId at click time.
     */
    private void addListener() {
        strokeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starPlanMonthListItem == null) return;
                // Opens the detail screen for the bound entry's _id together with the current
                // starId.
                JumpUtil.jump2MainPlanDetailV2(starId, starPlanMonthListItem.get_id(), 1);
            }
        });
        rlLiveState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a missing item and a missing listener turn the tap into a no-op, so the
                // badge is inert until setItemListener has been called.
                if (null == starPlanMonthListItem || null == clickListener) return;
                // Both known states, 0 and 1, forward the same _id to onJoinLive. Any other
                // islving value does nothing.
                if (starPlanMonthListItem.getIslving() == 0) {
                    //预告中
                    clickListener.onJoinLive(starPlanMonthListItem.get_id());
                } else if (starPlanMonthListItem.getIslving() == 1) {
                    //直播中
                    clickListener.onJoinLive(starPlanMonthListItem.get_id());
                }
            }
        });
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starPlanMonthListItem == null) return;
                // Image and video taps differ only in the last argument, 1 here and 2 for videos.
                // The other arguments, including the empty string and the "from_main_found_photo"
                // tag, are identical.
                JumpUtil.jump2StarStrokePhotoAndVideo(starId, "", starPlanMonthListItem.get_id(), "from_main_found_photo", 1);
            }
        });

        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starPlanMonthListItem == null) return;
                JumpUtil.jump2StarStrokePhotoAndVideo(starId, "", starPlanMonthListItem.get_id(), "from_main_found_photo", 2);
            }
        });
    }

    /**
     * Fills every part of the row from the entry. Each view it touches is set on every path, so a
     * recycled row does not keep stale text, apart from the cases noted at the planType switch,
     * the live text and the media stacks. starId is stored for the click handlers. A currTime of 0
     * is replaced with the current system time.
     */
    public void setStrokeData(StarPlanMonthListItem starPlanMonthListItem, int starId, long currTime) {
        this.starPlanMonthListItem = starPlanMonthListItem;
        this.starId = starId;
        if (currTime == 0)
            currTime = System.currentTimeMillis();
        String xbegintime = starPlanMonthListItem.getXbegintime();
        String xdate = starPlanMonthListItem.getXdate();
        String area = starPlanMonthListItem.getArea();
        String public_station = starPlanMonthListItem.getPublic_station();
        String city = starPlanMonthListItem.getCity();
        String nation_cn = starPlanMonthListItem.getNation_cn();
        String type_cn = starPlanMonthListItem.getType_cn();

        final String time;
        int planType = starPlanMonthListItem.getPlanType();
        String newDateFormmat;
        String actionDayWeek = null;
        // If xbegintime is present, it supplies the start time, the date and the weekday.
        // Otherwise xdate supplies only the date and weekday, and time stays null. Either string
        // must parse with Long.parseLong, which throws NumberFormatException on non-numeric text,
        // including an empty or null xdate when xbegintime is empty.
        if (!StringUtil.stringIsEmpty(xbegintime)) {
            long xbegintime_long = Long.parseLong(xbegintime);
            time = StringUtil.longToDateFormater11(xbegintime_long);
            newDateFormmat = StringUtil.longToDateFormater8(xbegintime_long);

            String weekDay = StringUtil.longToWeek(xbegintime_long);
            actionDayWeek = weekDay;

        } else {
            time = null;
            long xdate_long = Long.parseLong(xdate);
            newDateFormmat = StringUtil.longToDateFormater8(xdate_long);
            String weekDay = StringUtil.longToWeek(xdate_long);
            actionDayWeek = weekDay;
        }
        // The time-of-day line is hidden when only xdate was available, for example for an entry
        // with no begin time.
        if (time != null) {
            hourTime.setText(time);
            hourTime.setVisibility(View.VISIBLE);
        } else {
            hourTime.setVisibility(View.GONE);
        }
        strokeName.setText(starPlanMonthListItem.getAction());
        strokeType.setText(type_cn);

        // planType 决定时间轴图标和星期文字
        String actionDayWeek_final = "" + actionDayWeek;
        // planType 0 and 1 show ic_before with the weekday, 2 and 3 show ic_today with "今天", and 4
        // shows ic_after with the weekday. Any other value leaves the status icon as it was from
        // the previous bind and shows the weekday.
        switch (planType) {
            case 0:
                actionDayWeek_final = "" + actionDayWeek;
                status.setImageResource(R.drawable.ic_before);
                break;
            case 1:
                actionDayWeek_final = "" + actionDayWeek;
                status.setImageResource(R.drawable.ic_before);
                break;
            case 2:
                actionDayWeek_final = "今天";
                status.setImageResource(R.drawable.ic_today);
                break;
            case 3:
                actionDayWeek_final = "今天";
                status.setImageResource(R.drawable.ic_today);
                break;
            case 4:
                actionDayWeek_final = "" + actionDayWeek;
                status.setImageResource(R.drawable.ic_after);
                break;
        }

        // dayWeek gets the date and weekTv gets the weekday label chosen above.
        dayWeek.setText(newDateFormmat);
        weekTv.setText(actionDayWeek_final);
        //位置
        if (!TextUtils.isEmpty(area)) {
            // Location priority is area, then public_station, then city, then nation_cn. Only the
            // area branch combines fields: with city "Shanghai" and area "Pudong" the text becomes
            // "Shanghai-Pudong", and with an empty city it is just "Pudong".
            locationLine.setVisibility(View.VISIBLE);
            location.setVisibility(View.VISIBLE);
            location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
            if (!TextUtils.isEmpty(city)) {
                location.setText(city + "-" + area);
            } else {
                location.setText(area);
            }
        } else if (!TextUtils.isEmpty(public_station)) {
            locationLine.setVisibility(View.VISIBLE);
            location.setVisibility(View.VISIBLE);
            // public_station is the only location source shown with the ic_stroke_list_tv icon.
            // The others use ic_stroke_locate.
            location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_list_tv, 0, 0, 0);
            location.setText(public_station);
        } else if (!TextUtils.isEmpty(city)) {
            locationLine.setVisibility(View.VISIBLE);
            location.setVisibility(View.VISIBLE);
            location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
            location.setText(city);
        } else if (!TextUtils.isEmpty(nation_cn)) {
            locationLine.setVisibility(View.VISIBLE);
            location.setVisibility(View.VISIBLE);
            location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
            location.setText(nation_cn);
        } else {
            // With no location data, the line and the text are hidden. The icon and text are still
            // reset, so a later bind starts from a known state.
            locationLine.setVisibility(View.GONE);
            location.setVisibility(View.GONE);
            location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
            location.setText("");
        }
        //直播
        if (starPlanMonthListItem.getLive() == null || starPlanMonthListItem.getLive().length == 0 || starPlanMonthListItem.getIslving() == 2) {
            // The badge is hidden when live is null, live is empty, or islving equals 2. Otherwise
            // it is shown whatever the islving value.
            rlLiveState.setVisibility(View.GONE);
        } else {
            rlLiveState.setVisibility(View.VISIBLE);
        }
        // Text and background are set only for islving 0 and 1. A visible badge with any other
        // value keeps the text and background from the previous bind.
        if (starPlanMonthListItem.getIslving() == 0) {
            //预告中
            tvLiveState.setText(context.getResources().getString(R.string.live_pre));
            rlLiveState.setBackgroundResource(R.drawable.ic_live_status_off);
        } else if (starPlanMonthListItem.getIslving() == 1) {
            //直播中
            tvLiveState.setText(context.getResources().getString(R.string.living));
            rlLiveState.setBackgroundResource(R.drawable.ic_live_status_on);
        }
        //设置marge
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) llLocation.getLayoutParams();
        // Margins are converted from dp for the current density. This block must run after the
        // badge visibility is set, because it reads that visibility.
        int top = ViewUtil.dipToPx(context, 4);
        int left = ViewUtil.dipToPx(context, 14);
        int bottom = ViewUtil.dipToPx(context, 16);
        int right = ViewUtil.dipToPx(context, 100);
        // While the badge is visible, the location row keeps 100dp on its right. Otherwise the
        // right margin mirrors the 14dp left margin.
        if (rlLiveState.getVisibility() == View.VISIBLE) {
            lParams.setMargins(left, top, right, bottom);
        } else {
            lParams.setMargins(left, top, left, bottom);
        }
        // The params object is mutated in place, and setLayoutParams applies the new margins.
        llLocation.setLayoutParams(lParams);

        //多媒体信息
        setMultiData(starPlanMonthListItem);
    }

    /**
     * Shows or hides the image and video blocks, then hides the shared container only when both
     * are GONE. The final check reads the visibilities just set, so it must stay last.
     */
    private void setMultiData(StarPlanMonthListItem starPlanMonthListItem) {
        // A block is shown only if its wrapper is non-null, its list is non-null and count > 0.
        // The count comes from the server field, not from list.size().
        if (starPlanMonthListItem.imageList != null && starPlanMonthListItem.imageList.list != null && starPlanMonthListItem.imageList.count > 0) {
            llImage.setVisibility(View.VISIBLE);
            //多图处理
            setStackImage(starPlanMonthListItem);
        } else {
            llImage.setVisibility(View.GONE);
        }
        if (starPlanMonthListItem.videoList != null && starPlanMonthListItem.videoList.list != null && starPlanMonthListItem.videoList.count > 0) {
            llVideo.setVisibility(View.VISIBLE);
            setStackVideo(starPlanMonthListItem);
            // The label shows the full videoList.count, so a count of 9 still reads as 9 even
            // though at most five thumbnails appear.
            tvVideoCount.setText(context.getString(R.string.video_count, starPlanMonthListItem.videoList.count));

        } else {
            llVideo.setVisibility(View.GONE);
        }

        if (llImage.getVisibility() == View.GONE && llVideo.getVisibility() == View.GONE) {
            llMulti.setVisibility(View.GONE);
        } else {
            llMulti.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the first min(list size, 5) videos, for example 7 videos become 5 slots. The overlay
     * appears only on the last visible slot: with 3 videos, slots 1 to 3 are shown and only slot 3
     * has the overlay. An empty list matches no case and leaves all slots as they were.
     */
    private void setStackVideo(StarPlanMonthListItem starPlanMonthListItem) {
        final int showVideoSize = 5;
        int size = starPlanMonthListItem.videoList.list.size() > showVideoSize ? showVideoSize : starPlanMonthListItem.videoList.list.size();
        switch (size) {
            case 1: {
                StrokeVideo video1 = starPlanMonthListItem.videoList.list.get(0);
                // Thumbnails load with the application context, while text lookups elsewhere use
                // the inherited context field.
                Context context = IdolApplication.getContext();
                loadImage(context, video1.img, stackVideo1);
                rlVideo1.setVisibility(View.VISIBLE);
                rlVideo2.setVisibility(View.GONE);
                rlVideo3.setVisibility(View.GONE);
                rlVideo4.setVisibility(View.GONE);
                rlVideo5.setVisibility(View.GONE);
                showVideoDes(videoFg1,videoDes1);
                hideVideoDes(videoFg2,videoDes2);
                hideVideoDes(videoFg3,videoDes3);
                hideVideoDes(videoFg4,videoDes4);
                hideVideoDes(videoFg5,videoDes5);
                break;
            }
            case 2: {
                StrokeVideo video1 = starPlanMonthListItem.videoList.list.get(0);
                StrokeVideo video2 = starPlanMonthListItem.videoList.list.get(1);
                Context context = IdolApplication.getContext();
                loadImage(context, video1.img, stackVideo1);
                loadImage(context, video2.img, stackVideo2);
                rlVideo1.setVisibility(View.VISIBLE);
                rlVideo2.setVisibility(View.VISIBLE);
                rlVideo3.setVisibility(View.GONE);
                rlVideo4.setVisibility(View.GONE);
                rlVideo5.setVisibility(View.GONE);
                hideVideoDes(videoFg1,videoDes1);
                showVideoDes(videoFg2,videoDes2);
                hideVideoDes(videoFg3,videoDes3);
                hideVideoDes(videoFg4,videoDes4);
                hideVideoDes(videoFg5,videoDes5);
                break;
            }
            case 3: {
                StrokeVideo video1 = starPlanMonthListItem.videoList.list.get(0);
                StrokeVideo video2 = starPlanMonthListItem.videoList.list.get(1);
                StrokeVideo video3 = starPlanMonthListItem.videoList.list.get(2);
                Context context = IdolApplication.getContext();
                loadImage(context, video1.img, stackVideo1);
                loadImage(context, video2.img, stackVideo2);
                loadImage(context, video3.img, stackVideo3);
                rlVideo1.setVisibility(View.VISIBLE);
                rlVideo2.setVisibility(View.VISIBLE);
                rlVideo3.setVisibility(View.VISIBLE);
                rlVideo4.setVisibility(View.GONE);
                rlVideo5.setVisibility(View.GONE);

                hideVideoDes(videoFg1,videoDes1);
                hideVideoDes(videoFg2,videoDes2);
                showVideoDes(videoFg3,videoDes3);
                hideVideoDes(videoFg4,videoDes4);
                hideVideoDes(videoFg5,videoDes5);
                break;
            }
            case 4: {
                StrokeVideo video1 = starPlanMonthListItem.videoList.list.get(0);
                StrokeVideo video2 = starPlanMonthListItem.videoList.list.get(1);
                StrokeVideo video3 = starPlanMonthListItem.videoList.list.get(2);
                StrokeVideo video4 = starPlanMonthListItem.videoList.list.get(3);
                Context context = IdolApplication.getContext();
                loadImage(context, video1.img, stackVideo1);
                loadImage(context, video2.img, stackVideo2);
                loadImage(context, video3.img, stackVideo3);
                loadImage(context, video4.img, stackVideo4);
                rlVideo1.setVisibility(View.VISIBLE);
                rlVideo2.setVisibility(View.VISIBLE);
                rlVideo3.setVisibility(View.VISIBLE);
                rlVideo4.setVisibility(View.VISIBLE);
                rlVideo5.setVisibility(View.GONE);
                hideVideoDes(videoFg1,videoDes1);
                hideVideoDes(videoFg2,videoDes2);
                hideVideoDes(videoFg3,videoDes3);
                showVideoDes(videoFg4,videoDes4);
                hideVideoDes(videoFg5,videoDes5);
                break;
            }
            case 5: {
                StrokeVideo video1 = starPlanMonthListItem.videoList.list.get(0);
                StrokeVideo video2 = starPlanMonthListItem.videoList.list.get(1);
                StrokeVideo video3 = starPlanMonthListItem.videoList.list.get(2);
                StrokeVideo video4 = starPlanMonthListItem.videoList.list.get(3);
                StrokeVideo video5 = starPlanMonthListItem.videoList.list.get(4);
                Context context = IdolApplication.getContext();
                loadImage(context, video1.img, stackVideo1);
                loadImage(context, video2.img, stackVideo2);
                loadImage(context, video3.img, stackVideo3);
                loadImage(context, video4.img, stackVideo4);
                loadImage(context, video5.img, stackVideo5);
                rlVideo1.setVisibility(View.VISIBLE);
                rlVideo2.setVisibility(View.VISIBLE);
                rlVideo3.setVisibility(View.VISIBLE);
                rlVideo4.setVisibility(View.VISIBLE);
                rlVideo5.setVisibility(View.VISIBLE);
                hideVideoDes(videoFg1,videoDes1);
                hideVideoDes(videoFg2,videoDes2);
                hideVideoDes(videoFg3,videoDes3);
                hideVideoDes(videoFg4,videoDes4);
                showVideoDes(videoFg5,videoDes5);
                break;
            }
        }

    }

    /**
     * Sets both overlay views of one slot to GONE together.
     */
    private void hideVideoDes(View view, View view1) {
        view.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
    }
    /**
     * Sets both overlay views of one slot to VISIBLE together.
     */
    private void showVideoDes(View view, View view1) {
        view.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
    }

    /**
     * Same clamp as the videos, showing up to five thumbnails in list order, but without overlays.
     * An empty list matches no case, so the slot views keep their previous state.
     */
    private void setStackImage(StarPlanMonthListItem starPlanMonthListItem) {
        final int showImageSize = 5;
        int size = starPlanMonthListItem.imageList.list.size() > showImageSize ? showImageSize : starPlanMonthListItem.imageList.list.size();
        switch (size) {
            case 1: {
                StrokeImage strokeImage = starPlanMonthListItem.imageList.list.get(0);
                Context context = IdolApplication.getContext();
                loadImage(context, strokeImage.thumbnail_pic, stackImage1);
                stackImage1.setVisibility(View.VISIBLE);
                stackImage2.setVisibility(View.GONE);
                stackImage3.setVisibility(View.GONE);
                stackImage4.setVisibility(View.GONE);
                stackImage5.setVisibility(View.GONE);
                break;
            }
            case 2: {
                StrokeImage strokeImage1 = starPlanMonthListItem.imageList.list.get(0);
                StrokeImage strokeImage2 = starPlanMonthListItem.imageList.list.get(1);
                Context context = IdolApplication.getContext();
                loadImage(context, strokeImage1.thumbnail_pic, stackImage1);
                loadImage(context, strokeImage2.thumbnail_pic, stackImage2);
                stackImage1.setVisibility(View.VISIBLE);
                stackImage2.setVisibility(View.VISIBLE);
                stackImage3.setVisibility(View.GONE);
                stackImage4.setVisibility(View.GONE);
                stackImage5.setVisibility(View.GONE);
                break;
            }
            case 3: {
                StrokeImage strokeImage1 = starPlanMonthListItem.imageList.list.get(0);
                StrokeImage strokeImage2 = starPlanMonthListItem.imageList.list.get(1);
                StrokeImage strokeImage3 = starPlanMonthListItem.imageList.list.get(2);
                Context context = IdolApplication.getContext();
                loadImage(context, strokeImage1.thumbnail_pic, stackImage1);
                loadImage(context, strokeImage2.thumbnail_pic, stackImage2);
                loadImage(context, strokeImage3.thumbnail_pic, stackImage3);
                stackImage1.setVisibility(View.VISIBLE);
                stackImage2.setVisibility(View.VISIBLE);
                stackImage3.setVisibility(View.VISIBLE);
                stackImage4.setVisibility(View.GONE);
                stackImage5.setVisibility(View.GONE);
                break;
            }
            case 4: {
                StrokeImage strokeImage1 = starPlanMonthListItem.imageList.list.get(0);
                StrokeImage strokeImage2 = starPlanMonthListItem.imageList.list.get(1);
                StrokeImage strokeImage3 = starPlanMonthListItem.imageList.list.get(2);
                StrokeImage strokeImage4 = starPlanMonthListItem.imageList.list.get(3);
                Context context = IdolApplication.getContext();
                loadImage(context, strokeImage1.thumbnail_pic, stackImage1);
                loadImage(context, strokeImage2.thumbnail_pic, stackImage2);
                loadImage(context, strokeImage3.thumbnail_pic, stackImage3);
                loadImage(context, strokeImage4.thumbnail_pic, stackImage4);
                stackImage1.setVisibility(View.VISIBLE);
                stackImage2.setVisibility(View.VISIBLE);
                stackImage3.setVisibility(View.VISIBLE);
                stackImage4.setVisibility(View.VISIBLE);
                stackImage5.setVisibility(View.GONE);
                break;
            }
            case 5: {
                StrokeImage strokeImage1 = starPlanMonthListItem.imageList.list.get(0);
                StrokeImage strokeImage2 = starPlanMonthListItem.imageList.list.get(1);
                StrokeImage strokeImage3 = starPlanMonthListItem.imageList.list.get(2);
                StrokeImage strokeImage4 = starPlanMonthListItem.imageList.list.get(3);
                StrokeImage strokeImage5 = starPlanMonthListItem.imageList.list.get(4);
                Context context = IdolApplication.getContext();
                loadImage(context, strokeImage1.thumbnail_pic, stackImage1);
                loadImage(context, strokeImage2.thumbnail_pic, stackImage2);
                loadImage(context, strokeImage3.thumbnail_pic, stackImage3);
                loadImage(context, strokeImage4.thumbnail_pic, stackImage4);
                loadImage(context, strokeImage5.thumbnail_pic, stackImage5);
                stackImage1.setVisibility(View.VISIBLE);
                stackImage2.setVisibility(View.VISIBLE);
                stackImage3.setVisibility(View.VISIBLE);
                stackImage4.setVisibility(View.VISIBLE);
                stackImage5.setVisibility(View.VISIBLE);
                break;
            }
        }
        // The count text is set after the switch, whatever the list size. With 8 images it shows
        // five thumbnails and the image_count string built from 8.
        tvImageCount.setText(context.getString(R.string.image_count, starPlanMonthListItem.imageList.count));
    }


    /**
     * Every thumbnail in both stacks goes through this method: corners rounded to 4dp and a 2dp
     * border in R.color.white, all converted for the given context's density.
     */
    private void loadImage(Context context, String url, ImageView imageView) {
        int radius = ViewUtil.dipToPx(context, 4);
        int strokeWidth = ViewUtil.dipToPx(context, 2);
        int strokeColor = ContextCompat.getColor(context, R.color.white);

        GlideManager.loadImgRoundedCorners(context, url, imageView, radius, 0, strokeWidth, strokeColor);
    }



    /**
     * Stores or replaces the callback used by the live badge. Until this is called, badge taps are
     * ignored.
     */
    public void setItemListener(StrokeListAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Left empty. Row clicks are handled by the listeners set in addListener instead.
     */
    @Override
    public void itemClick(OnItemClickListener<StarPlanMonthListItem> listener) {

    }

    /**
     * Left empty. Callers must bind through setStrokeData, which also needs the star id.
     */
    @Override
    public void setData(StarPlanMonthListItem data) {

    }
}
