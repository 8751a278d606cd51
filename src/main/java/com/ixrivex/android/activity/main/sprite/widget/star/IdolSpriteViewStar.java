/*
 * Displays a sprite's star progress in one of three modes chosen by initStar: a speed-multiplier
 * panel while speeding, a collectable star count over a looping background animation when
 * votetimes is positive, or a wave filling toward 100 otherwise. setSprite must run before the
 * star logic, because initStar, the tick loop and countUpdate all read idolSprite. In fill mode,
 * starUpdate starts a once-per-second loop through the handler and nextProgress, which advances
 * idolSprite.percent until the time budget or the level runs out; countUpdate then switches to the
 * count mode. Clicking any of the three clickable views sends the count through the task and asks
 * the listener to refresh.
 */
package com.ixrivex.android.activity.main.sprite.widget.star;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.IdolSpriteStarCollectResp;
import com.ixrivex.android.activity.main.sprite.listener.RefreshListener;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteCollectStarCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteCollectStarTask;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewStar extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rl_sprite_star)
    RelativeLayout spritStar;
    @BindView(R.id.view_star_bg_ani)
    ImageView spritStarBgAni;
    @BindView(R.id.view_star_bg)
    View spritStarBg;
    @BindView(R.id.iv_speed)
    ImageView spriteSpeed;
    @BindView(R.id.rl_speed)
    LinearLayout speedLl;
    @BindView(R.id.tv_speed)
    TextView speedTv;
    @BindView(R.id.rl_collect)
    LinearLayout collectLl;
    @BindView(R.id.tv_collect)
    TextView collectTv;

    @BindView(R.id.wave)
    IdolSpriteViewStarWaveView wave;

    /**
     * Set by setSprite. The tick loop writes back into its percent and countUpdate into its
     * votetimes, so the caller's object sees the progress.
     */
    private IdolSprite idolSprite;
    private RefreshListener listener;
    private GetIdolSpriteCollectStarTask task;

    /**
     * Milliseconds left in the fill. nextProgress subtracts 1000 per tick, and the fill ends once
     * this is no longer positive.
     */
    private double time;
    /**
     * Percentage points added per one-second tick. This works out to 100 / per_votetime_second
     * whenever the fill is not already complete.
     */
    private double upgradespeed;
    /**
     * Last level computed from percent plus upgradespeed; at 100 or more the fill finishes.
     */
    private double upgradetotal;

    private Animation animation;


    public IdolSpriteViewStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A value of 1 lets pending ticks advance the fill. stopUpdateStar sets it to 0, so the next
     * tick does nothing, and because nothing is re-posted the loop ends.
     */
    private int continueupgradespeed = 1;

    /**
     * Handler that passes each message, together with the view, to doHandlerStuff through the
     * WeakReferenceHandler base class.
     */
    private static class myHandler extends WeakReferenceHandler<IdolSpriteViewStar> {

        public myHandler(IdolSpriteViewStar reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolSpriteViewStar reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }
    /**
     * Only UPDATE_PROGRESS is acted on, and only while continueupgradespeed is 1; other codes are
     * ignored.
     */
    public void doHandlerStuff(Message msg) {

        switch (msg.what) {
            case UPDATE_PROGRESS:
                if(continueupgradespeed == 1){
                    nextProgress();
                }
                break;
            default:
                break;
        }
    }
    myHandler handler = new myHandler(this);


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_idol_sprite_view_star, this);

        ButterKnife.bind(this, this);

        // Zero progress with zero duration starts the wave empty and turns off its own
        // auto-increment.
        wave.setWaveHeight(8);
        wave.setTranslateX(10);
        wave.setProgress(0, 0);

        // Loaded once and reused each time the count mode starts the background animation.
        animation = AnimationUtils.loadAnimation(IdolApplication.getContext(), R.anim.anim_sprite_collect_star_bg);

        task = new GetIdolSpriteCollectStarTask();

        addListener();

        initViews();

    }

    /**
     * Stores the sprite and listener, loads the speed image and chooses the display mode. Calling
     * it again replaces the data and cancels any pending tick before the mode is chosen.
     */
    public void setSprite(Activity activity,  IdolSprite idolSprite,  RefreshListener listener) {
        this.activity = activity;
        this.idolSprite = idolSprite;
        this.listener = listener;

        Logs.i("setSprite idolSprite==" + idolSprite);

        initViews();

        initStar();

    }
    private Activity activity;
    public static final int UPDATE_PROGRESS = 100740;

    /**
     * Shows the given level at once. Below 100 it posts the next UPDATE_PROGRESS tick one second
     * later; at 100 no tick is posted, which ends the loop.
     */
    public void updateProgress(int progress){
        Logs.i("updateProgress progress==" + progress);

        wave.setWaveHeight(8);
        wave.setTranslateX(10);
        wave.setProgress(progress, 0);

        if(progress < 100){
            //进行倒计时， 一秒 发送一次消息
            Message msg = Message.obtain();
            msg.what = UPDATE_PROGRESS;
            handler.sendMessageDelayed(msg,1000);
        }

    }

    /**
     * Ends a fill by adding one star to the local votetimes and switching to the count mode with
     * the animated background.
     */
    public void countUpdate() {
        idolSprite.votetimes ++;
        Logs.i("updateProgress votetimesvotetimes==" + idolSprite.votetimes);

        speedLl.setVisibility(GONE);
        collectLl.setVisibility(VISIBLE);

        wave.setVisibility(GONE);
        spritStarBg.setVisibility(VISIBLE);
        spritStarBgAni.setVisibility(VISIBLE);
        spritStarBgAni.startAnimation(animation);
        collectTv.setText("" + idolSprite.votetimes);

    }

    /**
     * Requires a non-null idolSprite. Pending ticks are removed first, so calling this again never
     * runs two loops at once.
     */
    public void initStar() {
        Logs.i("initStar idolSprite==" + idolSprite);
        Logs.i("initStar is_speeding==" + idolSprite.is_speeding);
        Logs.i("initStar votetimes==" + idolSprite.votetimes);
        handler.removeMessages(UPDATE_PROGRESS);

        // Speeding takes priority over a collectable count, and either one skips the fill.
        if(idolSprite.is_speeding == 1){
            speedLl.setVisibility(VISIBLE);
            collectLl.setVisibility(GONE);

            wave.setVisibility(GONE);
            spritStarBg.setVisibility(VISIBLE);
            spritStarBgAni.setVisibility(GONE);
            spritStarBgAni.clearAnimation();
            speedTv.setText("x" + idolSprite.speed_x);
        }else if(idolSprite.votetimes > 0){
            speedLl.setVisibility(GONE);
            collectLl.setVisibility(VISIBLE);

            wave.setVisibility(GONE);
            spritStarBg.setVisibility(VISIBLE);
            spritStarBgAni.setVisibility(VISIBLE);
            spritStarBgAni.startAnimation(animation);
            collectTv.setText("" + idolSprite.votetimes);
        }else{
            speedLl.setVisibility(GONE);
            collectLl.setVisibility(GONE);

            wave.setVisibility(VISIBLE);
            spritStarBg.setVisibility(GONE);
            spritStarBgAni.setVisibility(GONE);
            spritStarBgAni.clearAnimation();

            // Example: percent 0.4 and per_votetime_second 100 give percent 40, needpercent 60,
            // startime 0.6 × 100 × 1000 = 60000 ms, and upgradespeed 60 / 60 = 1 point per second.
            double percent = (idolSprite.percent * 100D);

            double needpercent = (100 - percent);
            double startime = ((needpercent / 100D) * idolSprite.per_votetime_second ) * 1000.0F;
            double upgradespeed = needpercent / (startime/1000);

            Logs.i("initStar per_votetime_second==" + idolSprite.per_votetime_second);
            Logs.i("initStar percentage==" + percent);
            Logs.i("initStar startime==" + startime);
            Logs.i("initStar upgradespeed==" + upgradespeed);

            this.time = startime;
            this.upgradespeed = upgradespeed;

            // When percent is already 1 or more, startime is not positive and no loop starts.
            if(upgradespeed > 0 && startime > 0 ){
                starUpdate();
            }
        }
    }

    /**
     * Shows the first step at once without storing it; the stored percent only advances in
     * nextProgress. With the numbers above, it shows 41 and posts the first tick.
     */
    public void starUpdate(){
        Logs.i("starUpdate");

        continueupgradespeed = 1;
        upgradetotal = idolSprite.percent * 100D + upgradespeed;

        Logs.i("starUpdate upgradetotal==" + upgradetotal);
        if(upgradetotal < 100) {
            // The cast truncates, so 41.7 shows as 41.
            updateProgress((int) upgradetotal);
        } else {
            updateProgress(100);
            countUpdate();
        }

    }

    /**
     * Only stops further advancing. The wave keeps its current level, and the stored percent keeps
     * the value reached so far.
     */
    public void stopUpdateStar(){
        Logs.i("stopUpdateStar");

        continueupgradespeed = 0;
        if(spritStarBgAni != null){
            spritStarBgAni.clearAnimation();
        }
    }

    /**
     * Called once per second from the handler. It stores the advanced percent back in idolSprite,
     * so a later initStar resumes from the level reached; e.g. 40 becomes 0.41 with upgradetotal
     * 41 and time 59000.
     */
    private void nextProgress() {
        Logs.i("nextProgress");

        this.time = this.time - 1000.0F;

        double percent = idolSprite.percent * 100D;
        idolSprite.percent = (percent + upgradespeed)/ 100D;
        upgradetotal = percent + upgradespeed;

        Logs.i("nextProgress time==" + time);
        Logs.i("nextProgress idolSprite.percent==" + idolSprite.percent);
        Logs.i("nextProgress percent==" + percent);
        Logs.i("nextProgress upgradespeed==" + upgradespeed);
        Logs.i("nextProgress upgradetotal==" + upgradetotal);

        // Running out of time or reaching 100 finishes the fill, and the call with 100 posts no
        // further tick.
        if((time > 0) && (upgradetotal < 100)) {
            updateProgress((int) upgradetotal);
        } else {
            updateProgress(100);
            countUpdate();
        }

    }

    private void addListener() {
        Logs.i("addListener");

        root.setOnClickListener(this);
        spritStar.setOnClickListener(this);
        spriteSpeed.setOnClickListener(this);
    }

    /**
     * Returns if binding has not filled spriteSpeed yet. It loads speed_rate_img only once a
     * sprite carrying that image is set.
     */
    private void initViews() {
        Logs.i("initViews");
        Logs.i("initViews this.idolSprite ==" + this.idolSprite);
        Logs.i("initViews this.spriteSpeed ==" + this.spriteSpeed);

        if(this.spriteSpeed == null){
            return ;
        }

        if(this.idolSprite != null && this.idolSprite != null){
            if(this.idolSprite.speed_rate_img != null){
                GlideManager.loadCommonImg(IdolApplication.getContext(), this.idolSprite.speed_rate_img, this.spriteSpeed);
            }
        }
    }

    private void collectStar() {
        if (idolSprite == null) {
            return;
        }

        Logs.i("collectStar votetimes==" + idolSprite.votetimes);

        // Requests collection of all current stars. The other branches only show a toast
        // explaining why nothing was sent.
        if (idolSprite.votetimes > 0) {
            //领取守护星
            task.getDetailInfo(idolSprite.votetimes, new GetIdolSpriteCollectStarCallback() {

                @Override
                public void getIdolSpriteConfigSuccess(IdolSpriteStarCollectResp response) {
                    Logs.i("getIdolSpriteConfigSuccess response==" + response);
                    // A positive error code shows the response's description. Otherwise, ok equal
                    // to "1" (ignoring case) shows a success toast with the collected count.
                    if (response != null && response.getError_code() > 0 ) {
                        UIHelper.ToastMessage(IdolApplication.getContext(), response.getError_description());
                    }else if(response != null && response.getOk() != null && response.getOk().equalsIgnoreCase("1")){
                        UIHelper.ToastMessage(IdolApplication.getContext(), "领取成功，守护星+"+idolSprite.votetimes + "颗");
                    }

                    // Runs after every success callback, whether or not the response reported an
                    // error.
                    if(listener != null){
                        Logs.i("getIdolSpriteConfigSuccess listener.refresh");
                        listener.refresh();
                    }

                }

                @Override
                public void getIdolSpriteConfigError() {
                }

                @Override
                public void getIdolSpriteConfigFinish() {

                }
            });
        } else if (idolSprite.is_speeding == 1) {
            UIHelper.ToastMessage(IdolApplication.getContext(), "正在加速中");
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), "别着急，集满1颗就可以领取了");
        }

    }

    /**
     * All three clickable views trigger the same collect action.
     */
    @Override
    public void onClick(View view) {
        if (view == root) {
            Logs.i("root onClick");
            collectStar();
        } else if (view == spritStar) {
            Logs.i("spritStar onClick");
            collectStar();
        } else if (view == spriteSpeed) {
            Logs.i("spriteSpeed onClick");
            collectStar();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
