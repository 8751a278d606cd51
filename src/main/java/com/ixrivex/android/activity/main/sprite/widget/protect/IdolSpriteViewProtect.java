/*
 * Shows the sprite's protection state as a circular progress and lets a tap start protection.
 * setSprite stores the sprite and a refresh listener, then initViews draws the elapsed share of
 * the active shield or strong guard card and starts a once-a-second tick. Each tick goes through
 * myHandler to nextProgress, which counts the stored remaining time down, redraws and schedules
 * the next tick until the time runs out, when it asks the listener to refresh. Tapping the root,
 * icon or tip runs protect, which shows a toast or starts the open-protect task and refreshes on
 * success.
 */
package com.ixrivex.android.activity.main.sprite.widget.protect;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.listener.RefreshListener;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteOpenProtectCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteOpenProtectTask;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewProtect extends RelativeLayout implements View.OnClickListener {

    private Activity activity;


    RelativeLayout root;

    ImageView protectIcon;

    IdolSpriteViewProtectProgress progressBar;


    ImageView protectIconTip;

    ImageView protectaIconTip;

    ImageView protectbIconTip;

    private IdolSprite idolSprite;
    private RefreshListener listener;

    /**
     * Each message sent here comes back to doHandlerStuff on this view; UPDATE_PROGRESS is the
     * only what value it acts on.
     */
    myHandler handler = new myHandler(this);
    public static final int UPDATE_PROGRESS = 10074;

    private static class myHandler extends WeakReferenceHandler<IdolSpriteViewProtect> {

        public myHandler(IdolSpriteViewProtect reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolSpriteViewProtect reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    public void doHandlerStuff(Message msg){
        if(msg.what==UPDATE_PROGRESS){
            nextProgress();
        }
    }

    private GetIdolSpriteOpenProtectTask task;
    public IdolSpriteViewProtect(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_protect, this);
        ButterKnife.bind(this, view);
        // One task object is created per view and reused by every protect call.
        task = new GetIdolSpriteOpenProtectTask();
        addListener();
        initViews();
    }

    public void setSprite(Activity activity,IdolSprite idolSprite,RefreshListener refreshListener){
        this.activity = activity;
        this.idolSprite = idolSprite;
        this.listener = refreshListener;
        Logs.i("setSprite idolSprite=="+idolSprite);
        initViews();
    }

    private void addListener() {
        Logs.i("addListener");
        root.setOnClickListener(this);
        protectIcon.setOnClickListener(this);
        protectIconTip.setOnClickListener(this);

    }


    private void initViews() {
        Logs.i("initViews");
        if(idolSprite!= null){
            Logs.i("initViews idolSprite.is_shield_active =="+idolSprite.is_shield_active);

        }
        if(idolSprite!= null && idolSprite.shield_time_left != null){
            Logs.i("initViews idolSprite.shield_time_left =="+idolSprite.shield_time_left);
        }
        if(idolSprite!= null && idolSprite.shield_time_total != null){
            Logs.i("initViews idolSprite.shield_time_total =="+idolSprite.shield_time_total);
        }
        if(idolSprite!= null && idolSprite.strong_guard_card_time_left != null){
            Logs.i("initViews idolSprite.strong_guard_card_time_left =="+idolSprite.strong_guard_card_time_left);
        }
        if(idolSprite!= null && idolSprite.strong_guard_card_time_total != null){
            Logs.i("initViews idolSprite.strong_guard_card_time_total =="+idolSprite.strong_guard_card_time_total);
        }


        // The shield is checked before the strong guard card, so when both flags are 1 the shield
        // times are used; the chosen time strings must parse as numbers here.
        if(idolSprite!= null && idolSprite.is_shield_active == 1 || idolSprite!= null && idolSprite.is_strong_guard_card_active == 1){
            double leftTime = 0;
            double totalTime = 0;

            if(idolSprite.is_shield_active == 1){
                leftTime = Double.parseDouble(idolSprite.shield_time_left);
                totalTime = Double.parseDouble(idolSprite.shield_time_total);
            } else if(idolSprite.is_strong_guard_card_active == 1){
                leftTime = Double.parseDouble(idolSprite.strong_guard_card_time_left);
                totalTime = Double.parseDouble(idolSprite.strong_guard_card_time_total);
            }

            // elapsed share of the protection time, in degrees
            int currentItem = (int)((1.0 - (leftTime / totalTime)) * 360);
            // With 900 left of 3600 this gives (1 - 0.25) * 360 = 270 degrees, shown as 75%.
            updateProgress(currentItem);

            // Pending ticks are removed first so that calling setSprite again does not start a
            // second chain of once-a-second updates.
            handler.removeMessages(UPDATE_PROGRESS);
            Message msg = Message.obtain();
            msg.what = UPDATE_PROGRESS;
            handler.sendMessageDelayed(msg,1000);

            // The plain tip is hidden and one of the two active tips shown; the other active tip
            // is not hidden here, so its visibility stays as it was.
            protectIconTip.setVisibility(View.GONE);
            if(idolSprite!= null && idolSprite.is_shield_active == 1 ){
                protectaIconTip.setVisibility(View.VISIBLE);
            }else if(idolSprite!= null && idolSprite.is_strong_guard_card_active == 1 ){
                protectbIconTip.setVisibility(View.VISIBLE);
            }
        } else{
            // No protection is active: the progress is empty and only the plain tip is visible.
            updateProgress(0);
            protectIconTip.setVisibility(View.VISIBLE);
            protectaIconTip.setVisibility(View.GONE);
            protectbIconTip.setVisibility(View.GONE);
        }
    }

    private void updateProgress(int currentItem) {

        // A full circle is drawn as 0, so 360 degrees shows 0%; otherwise the label is the integer
        // percentage, e.g. 270 gives 27000/360 = 75%.
        if(currentItem == 360){
            currentItem = 0;
        }

        // The null check skips drawing when the bar field is not set.
        if (progressBar != null){
            progressBar.update(currentItem,currentItem*100/360 + "%");
        }
    }

    private void nextProgress() {
        // Ticking goes on while either remaining-time string is non-empty and not exactly "0";
        // otherwise the listener is asked to refresh.
        if (idolSprite!= null && !"0".equals(idolSprite.shield_time_left) && !TextUtils.isEmpty(idolSprite.shield_time_left) || !"0".equals(idolSprite.strong_guard_card_time_left) && !TextUtils.isEmpty(idolSprite.strong_guard_card_time_left)) {

            double leftTime = 0;
            double totalTime = 0;

            if(idolSprite.is_shield_active == 1){
                leftTime = Double.parseDouble(idolSprite.shield_time_left);
                totalTime = Double.parseDouble(idolSprite.shield_time_total);
            } else if(idolSprite.is_strong_guard_card_active == 1){
                leftTime = Double.parseDouble(idolSprite.strong_guard_card_time_left);
                totalTime = Double.parseDouble(idolSprite.strong_guard_card_time_total);
            }

            // This equals total minus left plus one, the elapsed time one tick later; e.g. total
            // 3600 and left 1800 give 1801.
            double nextLeftTime = ((1.0 - (leftTime / totalTime)) * totalTime + 1);
            // Past the total means less than one unit was left, so the listener refreshes and no
            // further tick is scheduled.
            if(nextLeftTime > totalTime){
                Logs.i("nextProgress refresh");
                if (listener != null) {
                    listener.refresh();
                }
            }else{
                // count the remaining time down by one second
                if(idolSprite.is_shield_active == 1){
                    // String.valueOf of a double stores text like "1799.0", which the next tick
                    // parses again with Double.parseDouble.
                    idolSprite.shield_time_left = String.valueOf( leftTime- 1);
                } else if(idolSprite.is_strong_guard_card_active == 1){
                    idolSprite.strong_guard_card_time_left = String.valueOf(  leftTime- 1);
                }

                // Share of the circle to draw; 1801 of 3600 is about 0.5003, i.e. 180 degrees. The
                // floor of 0.009 gives at least 3 degrees, since 0.009 * 360 = 3.24 truncates to
                // 3.
                double opportunity = nextLeftTime / totalTime;
                if(opportunity <= 0.009){
                    opportunity = 0.009;
                }

                int currentItem = (int)(( opportunity ) * 360);
                updateProgress(currentItem);
                // Only this branch schedules the next tick, so the chain stops after any refresh.
                Message msg = Message.obtain();
                msg.what = UPDATE_PROGRESS;
                handler.sendMessageDelayed(msg,1000);
            }
        }else{
            if (listener != null) {
                listener.refresh();
            }
        }
    }

    private void protect(){
        // When either protection flag is 1 a toast is shown and no request is made.
        if(idolSprite!= null && idolSprite.is_shield_active == 1 || idolSprite!= null && idolSprite.is_strong_guard_card_active == 1){
            UIHelper.ToastMessage(getContext(),"小豆正在保护中哦");
        }else{
            task.getDetailInfo(new GetIdolSpriteOpenProtectCallback() {
                @Override
                public void getIdolSpriteConfigSuccess(NormalResponse response) {
                    Logs.i("openProtectTask getIdolSpriteConfigSuccess response=="+response);

                    // Only an ok value of "1", compared ignoring case, triggers a refresh; errors
                    // and other responses are only logged.
                    if(response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {

                        if (listener != null) {
                            listener.refresh();
                        }
                    }
                }

                @Override
                public void getIdolSpriteConfigError() {
                    Logs.i("openProtectTask getIdolSpriteConfigError");
                }

                @Override
                public void getIdolSpriteConfigFinish() {
                    Logs.i("openProtectTask getIdolSpriteConfigFinish");


                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        // All three tappable views lead to the same protect call.
        if(v == root){
            Logs.i("root onClick");
            protect();
        }else if(v == protectIcon){
            Logs.i("protectIcon onClick");
            protect();
        }else if(v == protectIconTip){
            Logs.i("protectIconTip onClick");
            protect();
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
