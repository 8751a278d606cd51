/*
 * Wraps a tappable area whose click, or a setSprite call with openType 1, opens the steal dialog
 * through StealDialogManage. The constructor inflates the layout, binds the three views with
 * ButterKnife and attaches the click listener, so the views exist before anything else runs.
 * setSprite stores the activity and the ResultListener that the dialog callback later reports back
 * to, so it needs to be called before a click for the dialog to get a non-null activity.
 */
package com.ixrivex.android.activity.main.sprite.widget.steal;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.widget.dialog.StealDialogManage;
import com.ixrivex.android.activity.main.sprite.widget.dialog.StealStarDialog;
import com.ixrivex.android.util.logger.Logs;

/**
 * 大明星偷心控件
 */
public class IdolSpriteViewSteal extends RelativeLayout implements View.OnClickListener {
    private IdolSprite idolSprite;
    private Activity activity;
    private ResultListener resultListener;

    public IdolSpriteViewSteal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Receives the dialog outcome: refresh after a completed steal, close when the dialog closes.
     */
    public interface ResultListener {
        void refresh();

        void close();
    }

    /**
     * Binding must come before addListener, because stealRl is null until ButterKnife fills it.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.activity_idol_sprite_view_steal, this);
        ButterKnife.bind(this, root);
        addListener();
        initViews();
    }

    @BindView(R.id.rl_steal)
    RelativeLayout stealRl;
    @BindView(R.id.iv_steal_icon)
    ImageView stealIcon;
    @BindView(R.id.iv_steal_icon_tip)
    ImageView stealIconTip;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setSprite(Activity activity, IdolSprite idolSprite, int openType, ResultListener resultListener) {
        this.activity = activity;
        this.idolSprite = idolSprite;
        this.resultListener = resultListener;
        Logs.i("setSprite idolSprite==" + idolSprite);
        Logs.i("setSprite opentype==" + openType);
        Logs.i("setSprite resultListener==" + resultListener);
        initViews();
        // openType 1 opens the dialog right away; any other value only stores the arguments and
        // waits for a click.
        if (openType == 1) {
            showStealDialog();
        }

    }

    private void addListener() {
        Logs.i("addListener");
        stealRl.setOnClickListener(this);
    }

    private void initViews() {
        Logs.i("initViews");
    }

    @Override
    public void onClick(View view) {
        if (view == stealRl) {
            showStealDialog();
        }
    }

    /**
     * Passes the activity stored by setSprite, which is null before the first setSprite call, and
     * forwards each dialog callback to the listener only when one is set.
     */
    public void showStealDialog(){
        StealDialogManage.showStealDialog(activity, new StealStarDialog.StealCallback() {
            @Override
            public void stealDone() {
                if (resultListener != null) {
                    resultListener.refresh();
                }
            }

            @Override
            public void close() {
                if (resultListener != null) {
                    resultListener.close();
                }
            }
        });
    }
}
