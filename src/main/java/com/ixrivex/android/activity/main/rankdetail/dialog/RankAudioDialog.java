/*
 * Dialog that introduces a star with a name, an avatar and an audio clip played through the shared
 * RankAudioManager singleton. show(item) opens the dialog, then setData fills the views and hands
 * the clip URL to the manager to prepare without playing. The play button then pauses, resumes, or
 * prepares-and-plays according to the manager's status. While the dialog is attached it listens to
 * the manager, and a one-second RxJava timer moves the seek bar to the current position. Detaching
 * removes the listener, pauses playback when the status is 0, and stops the timer.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.utils.AudioListener;
import com.ixrivex.android.activity.main.rankdetail.utils.PlayAudioEntity;
import com.ixrivex.android.activity.main.rankdetail.utils.RankAudioManager;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.widget.TouchSeekBar;
import com.ixrivex.android.widget.glide.CircleTransform;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RankAudioDialog extends Dialog {

    private TextView tvIntroName;
    private ImageView ivAvatar;
    private ImageView ivStartPause;
    private TouchSeekBar touchSeekBar;
    private TextView tvTime;
    private TextView tvPlay;
    private ImageView ivClose;
    private StarInfoListItem starInfoListItem;
    /**
     * The running progress timer; startTimer replaces it and stopTimer ends it, so at most one
     * ticks at a time.
     */
    private Subscription mSubscription;
    private PlayAudioEntity mPlayAudioEntity;
    //这个只适用于第一次播放没有准备，开始准备
    private boolean canStarPlay = false;

    /**
     * Only this constructor removes the title bar and makes the window background transparent.
     */
    public RankAudioDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public RankAudioDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RankAudioDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_audio_dialog);
        tvIntroName = findViewById(R.id.tv_intro_name);
        ivAvatar = findViewById(R.id.iv_avatar_logo);
        ivStartPause = findViewById(R.id.iv_start_pause);
        touchSeekBar = findViewById(R.id.touch_seek_bar);
        tvTime = findViewById(R.id.tv_time);
        tvPlay = findViewById(R.id.tv_play);
        ivClose = findViewById(R.id.iv_close);

        addListener();
    }

    private void addListener() {
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivStartPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an item, or with an empty audio URL, the tap does nothing.
                if (starInfoListItem == null || TextUtils.isEmpty(starInfoListItem.getStar_audio()))
                    return;
                // Status 0 is handled by pausing, 1 by resuming with star(), and 2 by setting the
                // URL again so that playback starts in onPrepared. The icon shows start while
                // paused and pause while playing.
                int status = RankAudioManager.getInstance().getPlayStatus();
                switch (status) {
                    case 0:
                        RankAudioManager.getInstance().pause();
                        ivStartPause.setImageResource(R.drawable.ic_audio_start);
                        stopTimer();
                        break;
                    case 1:
                        RankAudioManager.getInstance().star();
                        ivStartPause.setImageResource(R.drawable.ic_audio_pause);
                        startTimer();
                        break;
                    case 2:
                        // The flag is set before setAudioUrl, so it is already true whenever the
                        // manager reports onPrepared.
                        canStarPlay = true;
                        RankAudioManager.getInstance().setAudioUrl(starInfoListItem.getStar_audio());
                        ivStartPause.setImageResource(R.drawable.ic_audio_pause);
                        break;
                }
            }
        });
    }

    public void show(StarInfoListItem item) {
        // show() comes first because onCreate binds the views on the first show; setData returns
        // early if tvIntroName is still null.
        show();
        starInfoListItem = item;
        setData();
    }

    private void setData() {
        if (tvIntroName == null)
            return;
        String starName = starInfoListItem != null ? starInfoListItem.getName() : "";
        String introName = getContext().getResources().getString(R.string.intro_name);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(introName);
        spannableString.append(starName);
        // Only the name part, from introName.length() to the end, is coloured. For example, a
        // 4-character label and a 3-character name colour indices 4 to 7. An empty name adds no
        // span.
        if (!TextUtils.isEmpty(starName)) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light_pink)), introName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvIntroName.setText(spannableString);

        String imageUrl = starInfoListItem != null ? starInfoListItem.getLogo_img_v2() : "";
        // Loads through the application context, centre-cropped and cut to a circle, with a
        // placeholder shown while the image loads.
        Glide.with(IdolApplication.getContext()).load(imageUrl).centerCrop().bitmapTransform(new CircleTransform(IdolApplication.getContext())).placeholder(R.drawable.ic_star_default_logo).crossFade().into(ivAvatar);

        // Prepares the clip without autoplay: canStarPlay set to false keeps onPrepared from
        // calling star(), and the icon is reset to start.
        if (starInfoListItem != null && !TextUtils.isEmpty(starInfoListItem.getStar_audio())) {
            canStarPlay = false;
            RankAudioManager.getInstance().setAudioUrl(starInfoListItem.getStar_audio());
            ivStartPause.setImageResource(R.drawable.ic_audio_start);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and removed in onDetachedFromWindow, so the listener is active only
        // while the dialog is on screen.
        RankAudioManager.getInstance().addAudioListener(audioListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RankAudioManager.getInstance().removeAudioListener(audioListener);
        // Pauses only when the status is 0, the same status in which the play button pauses.
        if (RankAudioManager.getInstance().getPlayStatus() == 0)
            RankAudioManager.getInstance().pause();
        stopTimer();
    }

    private AudioListener audioListener = new AudioListener() {
        @Override
        public void onPrepared(PlayAudioEntity playAudioEntity) {
            // Autoplay happens only after a tap while the status was 2; preparation started by
            // setData leaves playback stopped.
            if (canStarPlay)
                RankAudioManager.getInstance().star();
            mPlayAudioEntity = playAudioEntity;
            if (isShowing()) {
                // The duration is divided by 1000 before formatting, so 65000 becomes 65 seconds.
                // The seek bar maximum uses the undivided value, which matches the units of the
                // getCurrentPosition() values the timer writes.
                tvTime.setText(String.valueOf(StringUtil.secToTime2((int) (playAudioEntity.duration / 1000))));
                touchSeekBar.setMax((int) playAudioEntity.duration);
            }
            startTimer();
        }

        @Override
        public void OnError() {
            // Error and completion are handled the same way: stop the timer, rewind the seek bar
            // to 0 and show the start icon.
            stopTimer();
            touchSeekBar.setProgress(0);
            ivStartPause.setImageResource(R.drawable.ic_audio_start);
        }

        @Override
        public void OnCompletion() {
            stopTimer();
            touchSeekBar.setProgress(0);
            ivStartPause.setImageResource(R.drawable.ic_audio_start);
        }
    };

    private void startTimer() {
        // Any previous timer is unsubscribed first, so repeated calls do not stack tickers.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        // Emits every 1000 ms, with the first tick one second after subscribing; observeOn
        // delivers each tick on the main thread, so setProgress runs on the UI thread.
        mSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (touchSeekBar != null) {
                            touchSeekBar.setProgress((int) RankAudioManager.getInstance().getCurrentPosition());
                        }
                    }
                });
    }

    private void stopTimer() {
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }
}
