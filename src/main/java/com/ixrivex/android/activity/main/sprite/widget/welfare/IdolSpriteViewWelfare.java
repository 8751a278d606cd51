/*
 * Shows a daily welfare button whose image and animation depend on a draw-status request, and
 * opens VipAreaActivity when tapped. Construction inflates and binds the layout, sets the click
 * listener and sends the request; setSprite sends it again. The response picks the image and, for
 * a non-zero status, starts a floating AnimatorSet kept in a field so window attach and detach can
 * restart or cancel it.
 */
package com.ixrivex.android.activity.main.sprite.widget.welfare;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.vip.VipAreaActivity;
import com.ixrivex.android.apis.bean.DrawStatus;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;

/**
 * 福利控件
 */
public class IdolSpriteViewWelfare extends RelativeLayout implements View.OnClickListener {
    private IdolSprite idolSprite;
    private Activity activity;
    /**
     * Null until the first non-zero status arrives; the attach and detach hooks do nothing while
     * it is null.
     */
    private AnimatorSet floatAnimatorSet;

    public IdolSpriteViewWelfare(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.activity_idol_sprite_view_welfare, this);
        ButterKnife.bind(this, root);
        addListener();
        initViews();
        initTask();
    }

    @BindView(R.id.rl_welfare)
    RelativeLayout welfareRl;
    @BindView(R.id.iv_welfare)
    ImageView welfareIv;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted keeps the set from being started twice when it is still running on re-attach.
        if (floatAnimatorSet != null && !floatAnimatorSet.isStarted()) {
            floatAnimatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps the infinitely repeating animators from running for a view
        // that is off screen.
        if (floatAnimatorSet != null) {
            floatAnimatorSet.cancel();
        }
    }

    public void setSprite(Activity activity, IdolSprite idolSprite) {
        this.activity = activity;
        this.idolSprite = idolSprite;
        Logs.i("setSprite idolSprite==" + idolSprite);
        initTask();
    }

    private void addListener() {
        Logs.i("addListener");
        welfareRl.setOnClickListener(this);
    }

    private void initViews() {
        Logs.i("initViews");
    }

    private void initTask() {
        Logs.i("initTask");
        startGetVipDrawStatus();
    }

    /**
     * Sends an empty parameter map; onError only logs, so a failed request leaves the current
     * image and animation as they are.
     */
    private void startGetVipDrawStatus() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        String url = "https://data.example/api_moblie_idol_member_page.php?action=verify_welfare_chance";
        Observable<DrawStatus> getCategories =
                RetrofitUtil.getRetrofit().create(NApiService.class).getDrawStatus(url, map);
        IdolHttpRequest.setSubscribe(getCategories, new Observer<DrawStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取福利:" + e.toString());
            }

            @Override
            public void onNext(DrawStatus drawStatus) {
                Logs.i("获取福利:" + drawStatus.toString());
                // Status 0 shows the done image and starts nothing, though it does not stop an
                // animation already running; any other value, such as 1, shows the daily image and
                // starts floating.
                if (drawStatus.status == 0) {
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.daily_welfare_done, welfareIv);
                } else {
                    GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.daily_welfare, welfareIv);
                    //上下漂浮动画
                    floatAnim(welfareRl);
                }
            }
        });
    }

    /**
     * Cancels the stored set before building a fresh pair of animators and storing the new set in
     * its place.
     */
    private void floatAnim(View window) {
        if (floatAnimatorSet != null) {
            floatAnimatorSet.cancel();
        }
        List<Animator> animatorList = new ArrayList<>();
        //平移动画,上下浮动
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(window, "translationY", 0f, 10f, 0f);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.INFINITE);
        objectAnimator.start();
        animatorList.add(objectAnimator);

        //缩放动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(window, "scaleY", 1.1f, 0.9f, 1.1f);
        animator.setDuration(1000);
        //无限循环
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.INFINITE);
        animator.start();
        animatorList.add(animator);

        // Both animators play together inside one set, which is the object the lifecycle hooks
        // control.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        floatAnimatorSet = animatorSet;
    }

    @Override
    public void onClick(View view) {
        // Opens VipAreaActivity with the application context rather than the stored activity.
        if (view == welfareRl) {
            JumpUtil.jumpNonData(IdolApplication.getContext(), VipAreaActivity.class);
        }
    }
}
