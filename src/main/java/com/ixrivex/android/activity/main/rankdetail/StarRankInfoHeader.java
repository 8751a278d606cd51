/*
 * Builds the header of a star's rank detail page: name, animated score, circular logo, honor
 * background and pendant, a video or audio tag, and a rolling strip of rank entries. setStarInfo
 * fills the views and stores the activity and star in fields that the click and dismiss listeners
 * read later. Two shared-preference flags control the media prompts. "rank_media_dialog" plus the
 * star id lets the media dialog auto-show once per star, and "rank_media_tips" controls the
 * listen-again tip. Audio goes through the RankAudioManager singleton: audioListener is registered
 * on attach and removed on detach, and it drives the audio tag's frame animation. addScore adds a
 * delta to the shown score and to the stored star.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.dialog.RankAudioDialog;
import com.ixrivex.android.activity.main.rankdetail.dialog.RankVideoDialog;
import com.ixrivex.android.activity.main.rankdetail.utils.AudioListener;
import com.ixrivex.android.activity.main.rankdetail.utils.PlayAudioEntity;
import com.ixrivex.android.activity.main.rankdetail.utils.RankAudioManager;
import com.ixrivex.android.activity.main.ranklist.activity.StarRankListActivity;
import com.ixrivex.android.apis.bean.RankHonor;
import com.ixrivex.android.apis.bean.RankScroll;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.RankRollView;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.pickers.util.ScreenUtils;
import com.ixrivex.android.widget.ticker.TickerView;

import java.util.List;

public class StarRankInfoHeader extends RelativeLayout {
    private RelativeLayout rlDetail;
    private ImageView ivLogo;
    private ImageView ivPendant;
    private ImageView ivHonorBg;
    private TextView tvStarName;
    private TickerView tvMonthValue;
    private TextView tvCheckList;

    private ImageView ivAudioTag;
    private ImageView ivVideoTag;
    private TextView tvListenAgain;
    private View viewBottomListenAgain;

    private RankRollView mRankRollView;


    private RankVideoDialog rankVideoDialog;
    private RankAudioDialog rankAudioDialog;
    /**
     * Host activity from setStarInfo. It is used only to show the guard rank dialog, which is
     * skipped while it is null.
     */
    private Activity context;
    /**
     * The last star passed to setStarInfo, even if that was null. The listeners read it when they
     * fire, so they always act on the current star.
     */
    private StarInfoListItem starInfoListItem;
    private List<RankScroll> scrolls;
    /**
     * Frame animation on the audio tag's background. It starts when audio is prepared and returns
     * to its first frame on error, on completion and on detach.
     */
    private AnimationDrawable animationDrawable;

    public StarRankInfoHeader(Context context) {
        super(context);
        init(context);
    }

    public StarRankInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarRankInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both media dialogs are created here once for the life of the view; setStarInfo and
     * hideDialog only show and dismiss them.
     */
    private void init(final Context context) {
        View root = View.inflate(context, R.layout.layout_rank_detail_info, null);
        rlDetail = (RelativeLayout) root.findViewById(R.id.rl_detail);
        ivLogo = (ImageView) root.findViewById(R.id.iv_logo);
        ivPendant = (ImageView) root.findViewById(R.id.iv_pendant);
        ivHonorBg = (ImageView) root.findViewById(R.id.iv_honor_bg);
        tvStarName = (TextView) root.findViewById(R.id.tv_star_name);
        tvMonthValue = (TickerView) root.findViewById(R.id.tv_month_value);
        tvCheckList = (TextView) root.findViewById(R.id.tv_check_rank_list);

        ivAudioTag = (ImageView) root.findViewById(R.id.iv_audio_tag);
        ivVideoTag = (ImageView) root.findViewById(R.id.iv_video_tag);
        tvListenAgain = (TextView) root.findViewById(R.id.tv_listen_again);
        viewBottomListenAgain = root.findViewById(R.id.view_bottom_listen_again);


        mRankRollView = (RankRollView) root.findViewById(R.id.view_rank_roll);
        rankVideoDialog = new RankVideoDialog(getContext());
        // The back key and outside taps do not close the video dialog; the audio dialog keeps the
        // default behaviour.
        rankVideoDialog.setCancelable(false);
        rankVideoDialog.setCanceledOnTouchOutside(false);
        rankAudioDialog = new RankAudioDialog(getContext());
        addListener(root);
        addView(root);
        // Reads the params that addView assigned, since inflating with a null parent leaves none.
        // This step must stay after addView.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = ViewUtil.getScreenSize()[0];
        root.setLayoutParams(layoutParams);


        // The cast requires anim_audio to be an animation-list drawable.
        AnimationDrawable drawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.anim_audio);
        animationDrawable = drawable;
        ivAudioTag.setBackgroundDrawable(drawable);
    }

    private void addListener(View root) {
        // The guard rank dialog needs the host activity and a star with an honor. A tap before
        // setStarInfo, or on a star with no honor, does nothing.
        rlDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("rlDetail onClick starInfoListItem==" + starInfoListItem);
                if (context != null && starInfoListItem != null && starInfoListItem.getHonor()!=null) {
                    DialogMethod.showGuardRankDialog(context, starInfoListItem);
                }
            }
        });
        // Finishes any open StarRankListActivity before opening a new one. With no star set, it
        // passes id 0 and an empty name.
        tvCheckList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int star_id = 0;
                String star_name = "";
                if (starInfoListItem != null) {
                    star_id = starInfoListItem.getSid();
                    star_name = starInfoListItem.getName();
                }
                if (IdolApplicationManager.getInstance().getActivity(StarRankListActivity.class.getName()) != null) {
                    IdolApplicationManager.getInstance().getActivity(StarRankListActivity.class.getName()).finish();
                }
                JumpUtil.jump2StarRankListActivity(star_id, star_name, -1, 3);

            }
        });

        // Tapping either media tag hides the listen-again tip and writes rank_media_tips as false.
        // Later setStarInfo calls then read false and leave the tip hidden.
        ivVideoTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvListenAgain.setVisibility(INVISIBLE);
                viewBottomListenAgain.setVisibility(INVISIBLE);
                SPUtils.put(getContext(), "rank_media_tips", false);
                if (starInfoListItem != null) {
                    String video = starInfoListItem.getStar_video();
                    Logs.i("video==" + video);
                    JumpUtil.jump2IdolPlayerActivityFromFeed(IdolApplication.getContext(), video, "", -1, starInfoListItem, "");
                }

            }
        });
        // Passes the URL to the shared RankAudioManager, or an empty string if no star is set. The
        // star() call and the tag animation come later, from audioListener.onPrepared.
        ivAudioTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvListenAgain.setVisibility(INVISIBLE);
                viewBottomListenAgain.setVisibility(INVISIBLE);
                SPUtils.put(getContext(), "rank_media_tips", false);
                String audio = "";
                if (starInfoListItem != null) {
                    audio = starInfoListItem.getStar_audio();
                }
                Logs.i("audio==" + audio);
                RankAudioManager.getInstance().setAudioUrl(audio);
            }
        });

        // Writes the same per-star flag that setStarInfo writes before showing a dialog. Star id 0
        // is skipped, because setStarInfo never reads the flag for id 0.
        rankVideoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (starInfoListItem != null) {
                    if (starInfoListItem.getSid() != 0) {
                        SPUtils.put(getContext(), "rank_media_dialog" + starInfoListItem.getSid(), false);
                    }

                }
            }
        });
        rankAudioDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (starInfoListItem != null) {
                    if (starInfoListItem.getSid() != 0) {
                        SPUtils.put(getContext(), "rank_media_dialog" + starInfoListItem.getSid(), false);
                    }

                }
            }
        });

    }

    /**
     * Overload that lets the media dialog auto-show when its flag allows it.
     */
    public void setStarInfo(Activity context, List<RankScroll> scrolls, StarInfoListItem starInfoListItem) {
        setStarInfo(context, scrolls, starInfoListItem, true);
    }

    /**
     * With a null item, only the roll view is updated. The fields are still overwritten, so later
     * clicks see null and use their default values.
     */
    public void setStarInfo(Activity context, List<RankScroll> scrolls, final StarInfoListItem item, boolean showMedia) {
        Logs.i("StarRankInfoHeader setStarInfo starInfoListItem==" + item);
        this.context = context;
        this.scrolls = scrolls;
        this.starInfoListItem = item;
        if (item != null) {
            tvStarName.setText(item.getName());
            tvMonthValue.setText(String.valueOf(item.getScore()));
            RankHonor honor = item.getHonor();
            if (honor != null) {
                if (!StringUtil.stringIsEmpty(honor.getBackground())) {
                    ivHonorBg.setVisibility(VISIBLE);
                    Glide.with(IdolApplication.getContext()).load(honor.getBackground())
                            .centerCrop().into(ivHonorBg);
                    ViewGroup.LayoutParams honorLayoutParams = ivHonorBg.getLayoutParams();
                    honorLayoutParams.width = ScreenUtils.widthPixels(IdolApplication.getContext());
                    // Keeps the honor background at a 750:158 ratio across the screen width. For
                    // example, 1080px wide gives 1080 * 158 / 750 = 227px after integer division.
                    honorLayoutParams.height = honorLayoutParams.width * 158 / 750;
                    Logs.i("honor width ==" + honorLayoutParams.width);
                    Logs.i("honor height ==" + honorLayoutParams.height);
                    ivHonorBg.setLayoutParams(honorLayoutParams);
                } else {
                    ivHonorBg.setVisibility(GONE);
                }
                // The animated logo wins when present; otherwise the static v2 logo is used. Both
                // are cropped to a circle and use the same placeholder.
                if (!StringUtil.stringIsEmpty(item.getLogo_img_gif())) {
                    Glide.with(IdolApplication.getContext())
                            .load(item.getLogo_img_gif())
                            .centerCrop()
                            .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                            .placeholder(R.drawable.ic_star_default_logo)
                            .crossFade()
                            .into(ivLogo);
                } else {
                    Glide.with(IdolApplication.getContext())
                            .load(item.getLogo_img_v2())
                            .centerCrop()
                            .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                            .placeholder(R.drawable.ic_star_default_logo)
                            .crossFade()
                            .into(ivLogo);
                }
                if (!StringUtil.stringIsEmpty(honor.getIcon())) {
                    ivPendant.setVisibility(VISIBLE);
                    Glide.with(IdolApplication.getContext()).load(honor.getIcon())
                            .centerCrop().into(ivPendant);
                } else {
                    ivPendant.setVisibility(GONE);
                }
            } else {
                // Without an honor, the static logo is always used, even if an animated one
                // exists, and both honor images are hidden.
                Glide.with(IdolApplication.getContext())
                        .load(item.getLogo_img_v2())
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                        .placeholder(R.drawable.ic_star_default_logo)
                        .crossFade()
                        .into(ivLogo);
                ivHonorBg.setVisibility(GONE);
                ivPendant.setVisibility(GONE);
            }
            // Stays false for star id 0, so such a star never auto-shows a dialog. For any other
            // id it reads true until the per-star flag has been written as false.
            boolean mediaShow = false;
            if (item.getSid() != 0) {
                mediaShow = (boolean) SPUtils.get(getContext(), "rank_media_dialog" + item.getSid(), true);
            }
            boolean mediaTip = (boolean) SPUtils.get(getContext(), "rank_media_tips", true);
            Logs.i("StarRankDetailFragment setStarInfo showMediaDialog==" + showMedia);
            Logs.i("StarRankDetailFragment setStarInfo mediaShow==" + mediaShow);
            Logs.i("StarRankDetailFragment setStarInfo mediaTip==" + mediaTip);
            // Video takes priority. When a video URL exists, only the video tag is handled and any
            // audio URL is ignored.
            if (!TextUtils.isEmpty(item.getStar_video())) {
                ivVideoTag.setVisibility(VISIBLE);
                if (mediaShow && showMedia) {
                    // The flag is written false before the dialog shows, so it auto-shows at most
                    // once per star id, even if it is never dismissed. For example, id 42 uses the
                    // key rank_media_dialog42.
                    SPUtils.put(getContext(), "rank_media_dialog" + item.getSid(), false);
                    rankVideoDialog.show(item);
                    Logs.i("StarRankDetailFragment setStarInfo rankVideoDialog show");
                }
                if (mediaTip) {
                    tvListenAgain.setVisibility(VISIBLE);
                    viewBottomListenAgain.setVisibility(VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(item.getStar_audio())) {
                    ivAudioTag.setVisibility(VISIBLE);
                    if (mediaShow && showMedia) {
                        SPUtils.put(getContext(), "rank_media_dialog" + item.getSid(), false);
                        rankAudioDialog.show(item);
                        Logs.i("StarRankDetailFragment setStarInfo rankAudioDialog show");
                    }
                    if (mediaTip) {
                        tvListenAgain.setVisibility(VISIBLE);
                        viewBottomListenAgain.setVisibility(VISIBLE);
                    }
                }
            }
        }

        // With no entries the roll view is made INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if (scrolls != null && scrolls.size() > 0) {
            mRankRollView.setVisibility(VISIBLE);
            // Each rolling entry opens the rank list at that entry's rank type, closing any open
            // list first. The star comes from this call's item, not from the field.
            mRankRollView.setTextArraysAndClickListener(scrolls, new RankRollView.MarqueeTextViewClickListener() {
                @Override
                public void onClick(RankScroll rankScroll) {
                    int star_id = 0;
                    String star_name = "";
                    if (item != null) {
                        star_id = item.getSid();
                        star_name = item.getName();
                    }
                    if (IdolApplicationManager.getInstance().getActivity(StarRankListActivity.class.getName()) != null) {
                        IdolApplicationManager.getInstance().getActivity(StarRankListActivity.class.getName()).finish();
                    }
                    JumpUtil.jump2StarRankListActivity(star_id, star_name, rankScroll.getRank_type(), 3);
                }
            });
        } else {
            mRankRollView.setVisibility(INVISIBLE);
        }

    }

    /**
     * Dismisses both dialogs, hides the listen-again tip and hides the audio tag. The video tag is
     * left as it is, and no preference is written.
     */
    public void hideDialog() {
        if (rankVideoDialog != null) {
            rankVideoDialog.dismiss();
        }
        if (tvListenAgain != null) {
            tvListenAgain.setVisibility(INVISIBLE);
            viewBottomListenAgain.setVisibility(INVISIBLE);
        }
        if (rankAudioDialog != null) {
            rankAudioDialog.dismiss();
        }
        if (ivAudioTag != null) {
            ivAudioTag.setVisibility(GONE);
        }
    }

    /**
     * Reads the current total back from the ticker text, not from the star, then adds the delta
     * and writes the sum to both. For example, a text of 1200 plus 50 shows 1250 and sets the
     * star's score to 1250.
     */
    public void addScore(long score) {
        long months = NumberTransformUtils.strToLong(tvMonthValue.getText());
        if (starInfoListItem != null) {
            starInfoListItem.setScore(months + score);
        }
        tvMonthValue.setText(String.valueOf(months + score));
    }

    /**
     * Registered with the singleton only while the view is attached. onPrepared calls neither
     * star() nor the animation while the audio dialog is showing.
     */
    private AudioListener audioListener = new AudioListener() {
        @Override
        public void onPrepared(PlayAudioEntity playAudioEntity) {
            if (rankAudioDialog != null && rankAudioDialog.isShowing()) {
                return;
            }
            RankAudioManager.getInstance().star();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }

        @Override
        public void OnError() {
            if (animationDrawable != null) {
                animationDrawable.stop();
                // selectDrawable(0) after stop returns the tag to its first frame instead of
                // leaving it on a middle frame.
                animationDrawable.selectDrawable(0);
            }
        }

        @Override
        public void OnCompletion() {
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        }
    };

    /**
     * Adds the listener to the singleton; the matching removal is in onDetachedFromWindow.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        RankAudioManager.getInstance().addAudioListener(audioListener);
    }

    /**
     * Stops any audio in the shared manager and unregisters the listener, so the singleton drops
     * its reference to this view. It then resets the animation and releases the roll view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RankAudioManager.getInstance().stop();
        RankAudioManager.getInstance().removeAudioListener(audioListener);
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        if (mRankRollView != null) {
            mRankRollView.releaseResources();
        }
    }

    /**
     * A fromScreen of 1 hides the check-list link; any other value shows it.
     */
    public void setFromScreen(int fromScreen) {
        if (fromScreen == 1) {
            tvCheckList.setVisibility(GONE);
        } else {
            tvCheckList.setVisibility(VISIBLE);
        }
    }
}
