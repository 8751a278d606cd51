/*
 * Shows a task-center icon with a dot that flags unclaimed items, and opens the task center when
 * either icon is tapped. Construction inflates and binds the layout, creates the request task,
 * wires the click listeners and immediately runs initTask, which asks GetIdolSpriteUnacclaimedTask
 * for the stored user's count and toggles the dot from the result. setSprite later supplies the
 * from value passed on to the task center and the listener told to finish before the jump.
 */
package com.ixrivex.android.activity.main.sprite.widget.task;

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
import com.ixrivex.android.activity.main.sprite.IdolSpriteTaskResp;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteUnacclaimedCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteUnacclaimedTask;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

/**
 * 任务中心控件
 */
public class IdolSpriteViewTask extends RelativeLayout implements View.OnClickListener {
    /**
     * Defaults to 1, the value sent to the task center when setSprite is never called.
     */
    private int from = 1;
    private IdolSprite idolSprite;
    private Activity activity;
    private ResultListener resultListener;

    public IdolSpriteViewTask(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public interface ResultListener {
        void finish();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.activity_idol_sprite_view_task, this);
        ButterKnife.bind(this, root);

        // The task is created before initTask runs, because initTask uses it straight away.
        task = new GetIdolSpriteUnacclaimedTask();
        addListener();
        initViews();

        initTask();
    }

    /**
     * Public so the count can be requested again; the userId comes from UserParamSharedPreference,
     * not from idolSprite.
     */
    public void initTask() {
        String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        Logs.i("initTask userId==" + userId);
        task.getDetailInfo(userId, new GetIdolSpriteUnacclaimedCallback() {
            @Override
            public void getIdolSpriteUnacclaimedSuccess(IdolSpriteTaskResp idolSpriteTaskResp) {
                Logs.i("getIdolSpriteUnacclaimedSuccess response==" + idolSpriteTaskResp);
                // A count of 3 shows the dot; 0 or a null response hides it, and an error leaves
                // the dot as it was.
                if (idolSpriteTaskResp != null && idolSpriteTaskResp.getNum() > 0) {
                    unreadDot.setVisibility(View.VISIBLE);
                } else {
                    unreadDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void getIdolSpriteUnacclaimedError() {
                Logs.i("getIdolSpriteUnacclaimedError");
            }

            @Override
            public void getIdolSpriteUnacclaimedFinish() {

            }
        });
    }

    private GetIdolSpriteUnacclaimedTask task;
    @BindView(R.id.iv_task_icon)
    ImageView taskIcon;
    @BindView(R.id.iv_task_icon_tip)
    ImageView taskIconTip;
    @BindView(R.id.unread_dot)
    View unreadDot;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * setSprite does not request the count again; only construction or a direct initTask call
     * does.
     */
    public void setSprite(int from, Activity activity, IdolSprite idolSprite, ResultListener resultListener) {
        this.from = from;
        this.activity = activity;
        this.idolSprite = idolSprite;
        this.resultListener = resultListener;
        Logs.i("setSprite idolSprite==" + idolSprite);
        initViews();
    }

    private void addListener() {
        Logs.i("addListener");
        taskIcon.setOnClickListener(this);
        taskIconTip.setOnClickListener(this);
    }

    private void initViews() {
        Logs.i("initViews");
    }

    /**
     * Both icons act the same: the listener's finish runs first, if one is set, then the jump with
     * the current from value.
     */
    @Override
    public void onClick(View view) {
        if (view == taskIcon) {
            if (resultListener != null) {
                resultListener.finish();
            }
            JumpUtil.jump2TaskCenterAc(from);
        } else if (view == taskIconTip) {
            if (resultListener != null) {
                resultListener.finish();
            }
            JumpUtil.jump2TaskCenterAc(from);
        }
    }
}
