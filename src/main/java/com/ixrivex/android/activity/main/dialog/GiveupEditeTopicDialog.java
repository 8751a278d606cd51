/*
 * Asks the user to confirm giving up an in-progress edit, with the wording chosen by the from
 * code: the publish-master code asks about a post, and any other value asks about a topic. The
 * Builder creates the dialog together with the publishing screen it reports back to. Confirming
 * finishes that screen, and every dismiss hides the screen's transparent backdrop. The from value
 * is read only in onCreate, which runs on the first show, so setFrom must be called before then to
 * take effect.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublish;
import com.ixrivex.android.util.logger.Logger;

public class GiveupEditeTopicDialog extends AlertDialog {
    private static final String TAG = "GiveupEditeTopicDialog";
    /**
     * These are codes for setFrom. Only FROM_PUBLISH_MASTER changes the prompt, so
     * FROM_PUBLISH_TOPIC and the default zero both give the topic wording.
     */
    public static final int FROM_PUBLISH_MASTER = 10010;
    public static final int FROM_PUBLISH_TOPIC = 10011;
    private int from;
    private Context context;
    private LinearLayout cancelLinearLayout;
    private LinearLayout confirmLinearLayout;
    private TextView tipTextView;
    private MainFragmentMainQuanziHuatiPublish mainFragmentMainQuanziHuatiPublish;

    public GiveupEditeTopicDialog(Context context) {
        super(context);
    }


    public GiveupEditeTopicDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * This is the only constructor that keeps the publishing screen, which dismiss and the confirm
     * button both call into.
     */
    public GiveupEditeTopicDialog(Context context, MainFragmentMainQuanziHuatiPublish mainFragmentMainQuanziHuatiPublish, int theme) {
        super(context, theme);
        this.context = context;
        this.mainFragmentMainQuanziHuatiPublish = mainFragmentMainQuanziHuatiPublish;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        super.dismiss();
        // The backdrop is hidden after the window closes, whether the close came from the cancel
        // button, an outside tap, back or code.
        mainFragmentMainQuanziHuatiPublish.setTransparentBgVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps both cancel the dialog, and cancelling goes through dismiss, so
        // the backdrop is hidden in those cases too.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.giveup_edit_topic_dialog);
        cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        tipTextView = (TextView) findViewById(R.id.tv_tip);

        // This branch runs once per dialog, so setting from after the first show leaves the text
        // unchanged.
        if(from==FROM_PUBLISH_MASTER){
            tipTextView.setText("您确定要放弃当前正在编辑的动态吗？");
        }else{
            tipTextView.setText("您确定要放弃当前正在编辑的话题吗？");
        }

        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(GiveupEditeTopicDialog.this, ">>>>++++++cancelLinearLayout onClicked>>>>");
                dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(GiveupEditeTopicDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");
                // Confirm hands control to the publishing screen by finishing it.
                mainFragmentMainQuanziHuatiPublish.finish();
            }
        });
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }


    public static class Builder {
        private Context context;
        private MainFragmentMainQuanziHuatiPublish mainFragmentMainQuanziHuatiPublish;

        public Builder(MainFragmentMainQuanziHuatiPublish mainFragmentMainQuanziHuatiPublish, Context context) {
            this.mainFragmentMainQuanziHuatiPublish = mainFragmentMainQuanziHuatiPublish;
            this.context = context;
        }

        public GiveupEditeTopicDialog create() {
            // The dialog theme is always used here, and the caller still needs setFrom before show
            // to get the post wording.
            GiveupEditeTopicDialog dialog = new GiveupEditeTopicDialog(context, mainFragmentMainQuanziHuatiPublish, R.style.dialog);
            return dialog;
        }
    }
}
