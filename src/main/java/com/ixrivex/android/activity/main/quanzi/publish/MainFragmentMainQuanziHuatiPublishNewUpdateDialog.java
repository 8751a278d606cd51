/*
 * Shows a modal tip dialog whose divider line and close row appear or hide depending on an update
 * type. The Builder creates it with a host publish fragment and the R.style.dialog theme. setText
 * and setUpdateType always store their value, but they push it to the views only once onCreate has
 * inflated the layout. onCreate then applies whatever was stored, so both can be called before
 * show(). Tapping the close row dismisses the dialog, and in the DONE type it first sends the
 * "idol_video_publish_activity_finish" broadcast. dismiss() hides the host fragment's transparent
 * background before closing.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainQuanziHuatiPublishNewUpdateDialog extends AlertDialog {

    private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewUpdateDialog ";

    /**
     * Values for updateType: DONE hides the divider and close row, while FAIL and any other value
     * show both.
     */
    public static final int UPDATE_VIDEO_DONE = 100741;
    public static final int UPDATE_VIDEO_FAIL = 100747;

    private TextView idolVideoTipTextView;
    private View viewLine;
    private LinearLayout closeLinearLayout;
    private String text;
    /**
     * With this default, a dialog shown without calling setUpdateType shows only the tip text,
     * with no close row.
     */
    private int updateType = UPDATE_VIDEO_DONE;

    /**
     * Set only by the three-argument constructor, which the Builder uses; the close click sends
     * its broadcast through this context.
     */
    private Context context;
    /**
     * Host fragment whose transparent background dismiss() hides; like context, it is set only by
     * the three-argument constructor.
     */
    private MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew;

    public MainFragmentMainQuanziHuatiPublishNewUpdateDialog(Context context) {
        super(context);
    }

    public MainFragmentMainQuanziHuatiPublishNewUpdateDialog(Context context, MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.mainFragmentMainQuanziHuatiPublishNew = mainFragmentMainQuanziHuatiPublishNew;

    }

    public MainFragmentMainQuanziHuatiPublishNewUpdateDialog(Context context, boolean cancelable,
                                                             OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public String getText() {
        return text;
    }

    /**
     * Stores the text every time, but updates the TextView only after onCreate has found it, and
     * only when the text is not null, "" or "null" in any case. For example, setText("null") on a
     * showing dialog keeps the old text on screen.
     */
    public void setText(String text) {
        this.text = text;

        if (idolVideoTipTextView != null) {
            if (text != null && !"".equalsIgnoreCase(text) && !"null".equalsIgnoreCase(this.text)) {
                idolVideoTipTextView.setText(this.text);
            }
        }
    }

    public int getUpdateType() {
        return updateType;
    }

    /**
     * Before onCreate the three views are null, so this only stores the type; onCreate applies it
     * when the dialog is first shown. After that, the branches below repeat the visibility rules
     * of onCreate.
     */
    public void setUpdateType(int updateType) {
        this.updateType = updateType;

        if(idolVideoTipTextView != null && viewLine != null && closeLinearLayout != null){
            Logger.LOG(this, ">>>>>>++++++idolVideoTipTextView != null>>>>>>");

            if (updateType == UPDATE_VIDEO_DONE) {
                Logger.LOG(this, ">>>>>>++++++UPDATE_VIDEO_DONE>>>>");
                idolVideoTipTextView.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                closeLinearLayout.setVisibility(View.GONE);

            } else if (updateType == UPDATE_VIDEO_FAIL) {
                Logger.LOG(this, ">>>>>>++++++UPDATE_VIDEO_FAIL>>>>");
                idolVideoTipTextView.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                closeLinearLayout.setVisibility(View.VISIBLE);

            } else {
                Logger.LOG(this, ">>>>>>++++++other>>>>");
                idolVideoTipTextView.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                closeLinearLayout.setVisibility(View.VISIBLE);
            }
        }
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

    /**
     * Every close-row branch ends here, so the host's transparent background is made INVISIBLE
     * before the window goes away.
     */
    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");

        //========主页设置透明背景=======
        mainFragmentMainQuanziHuatiPublishNew.setTransparentBgVisibility(View.INVISIBLE);
        //========主页设置透明背景=======

        super.dismiss();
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

        // Back key and outside touches cannot close the dialog; it closes through the close row or
        // a dismiss() call from code. The DONE type hides that row, so the dialog then stays open
        // until code dismisses it or switches the type.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        // Because the dialog is not cancelable, this listener only logs.
        this.setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
            }
        });

        // The findViewById calls below depend on this layout being set first.
        setContentView(R.layout.activity_idol_video_publish_detail_video_update_dialog);

        idolVideoTipTextView = (TextView) findViewById(R.id.tv_idol_video_tip);
        viewLine = findViewById(R.id.view_line);
        closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);

        // Applies the type stored before the views existed, using the same rules as setUpdateType.
        if (updateType == UPDATE_VIDEO_DONE) {
            Logger.LOG(this, ">>>>>>++++++UPDATE_VIDEO_DONE>>>>");
            idolVideoTipTextView.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            closeLinearLayout.setVisibility(View.GONE);

        } else if (updateType == UPDATE_VIDEO_FAIL) {
            Logger.LOG(this, ">>>>>>++++++UPDATE_VIDEO_FAIL>>>>");
            idolVideoTipTextView.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            closeLinearLayout.setVisibility(View.VISIBLE);

        } else {
            Logger.LOG(this, ">>>>>>++++++other>>>>");
            idolVideoTipTextView.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            closeLinearLayout.setVisibility(View.VISIBLE);
        }

        // Unlike setText, this sets the stored text without filtering, so a null or "null" value
        // reaches the TextView here.
        idolVideoTipTextView.setText(text);

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(MainFragmentMainQuanziHuatiPublishNewUpdateDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");

                // FAIL and any other type only dismiss; DONE also broadcasts first.
                if (updateType == UPDATE_VIDEO_DONE) {
                    Logger.LOG(MainFragmentMainQuanziHuatiPublishNewUpdateDialog.this, ">>>>>>++++++UPDATE_VIDEO_DONE>>>>");

                    //收到后续动作，退出当前页面
                    Intent broadCastIntent = new Intent();
                    // Action string that receivers elsewhere must match; sendBroadcast on the
                    // stored context delivers it to them.
                    broadCastIntent.setAction("idol_video_publish_activity_finish");
                    context.sendBroadcast(broadCastIntent);

                    MainFragmentMainQuanziHuatiPublishNewUpdateDialog.this.dismiss();

                } else if (updateType == UPDATE_VIDEO_FAIL) {
                    Logger.LOG(MainFragmentMainQuanziHuatiPublishNewUpdateDialog.this, ">>>>>>++++++UPDATE_VIDEO_FAIL>>>>");

                    MainFragmentMainQuanziHuatiPublishNewUpdateDialog.this.dismiss();
                } else {
                    Logger.LOG(MainFragmentMainQuanziHuatiPublishNewUpdateDialog.this, ">>>>>>++++++other>>>>");

                    MainFragmentMainQuanziHuatiPublishNewUpdateDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * 创建一个自定义的提示框
     */
    public static class Builder {

        /**
         * Both values are passed unchanged to each dialog that create() builds.
         */
        private Context context;
        private MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew;

        public Builder(Context context, MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew) {
            this.context = context;
            this.mainFragmentMainQuanziHuatiPublishNew = mainFragmentMainQuanziHuatiPublishNew;

        }

        /**
         * Each call builds a new, unshown dialog; the caller must call show(), which triggers
         * onCreate on first display.
         */
        public MainFragmentMainQuanziHuatiPublishNewUpdateDialog create() {
            return new MainFragmentMainQuanziHuatiPublishNewUpdateDialog(context, mainFragmentMainQuanziHuatiPublishNew, R.style.dialog);
        }

    }

}
