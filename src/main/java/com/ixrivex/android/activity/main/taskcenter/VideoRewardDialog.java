/*
 * Shows the reward earned from a video task in a dialog and lets the user close it or ask for
 * another video. setTask and setCallback must be called before the dialog is first shown, since
 * onCreate builds the texts from the task only once. A task status of -1 puts the dialog in "more
 * video" mode: close icon shown, tips hidden, and the next button calls the callback and then
 * dismisses. Any other status shows the tips and makes the next button only dismiss.
 */
package com.ixrivex.android.activity.main.taskcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.bean.Task;

import java.util.List;

public class VideoRewardDialog extends Dialog {


    /**
     * Invoked from the next button when the task status is -1, just before the dialog dismisses
     * itself.
     */
    public interface ClickCallback {
        void onGoonVideo();
    }


    private TextView tvReward;

    private TextView tvTips;

    private TextView tvNext;

    private ImageView ivClose;

    private Task task;

    private ClickCallback callback;


    public VideoRewardDialog(Context context) {
        super(context);
        // Only this constructor drops the title bar and clears the window background; the themed
        // constructors leave both to the theme.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public VideoRewardDialog(Context context, int theme) {
        super(context, theme);
    }

    protected VideoRewardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window no longer close it, so the close icon or the next button are the
        // usual exits.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_reward);
        tvReward = (TextView) findViewById(R.id.tv_reward);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvNext = (TextView) findViewById(R.id.tv_next);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        addListener();
        if (task != null) {
            List<CurrGif> rewardlist = task.getNow_gift();
            String rewardStr = "";
            // Each gift text is followed by a comma, e.g. gifts "10 coins" and "1 card" give "10
            // coins,1 card,", which fills the tip_video_reward format string.
            for (int i = 0; i < rewardlist.size(); i++) {
                rewardStr = rewardStr + rewardlist.get(i).getText() + ",";
            }
            tvReward.setText(getContext().getResources().getString(R.string.tip_video_reward, rewardStr));
            // Tips and the close icon are toggled opposite to each other, so exactly one of them
            // is visible for any status.
            tvTips.setVisibility(task.getStatus() != -1 ? View.VISIBLE : View.INVISIBLE);
            ivClose.setVisibility(task.getStatus() != -1 ? View.INVISIBLE : View.VISIBLE);
            tvNext.setText(task.getStatus() != -1 ? R.string.txt_ok : R.string.txt_more_video);
        }

    }

    private void addListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, so a task replaced after onCreate changes the
                // button's behavior but not the texts already shown.
                if (task.getStatus() != -1) {
                    dismiss();
                } else {
                    if (callback != null) {
                        callback.onGoonVideo();
                    }
                    dismiss();
                }
            }
        });
    }


    public void setTask(Task task) {
        this.task = task;
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }
}
