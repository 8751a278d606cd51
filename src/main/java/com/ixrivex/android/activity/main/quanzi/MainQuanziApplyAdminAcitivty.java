/*
 * Gathers an admin application for the qzid passed in the launching intent's extras and submits it
 * on a background thread. onCreate loads the layout, registers a finish receiver and reads qzid.
 * It then calls initView before setOnclickEvent, because the listeners use the views that initView
 * looks up. Clicking apply copies the trimmed text of all six fields into fields, checks the
 * network and a non-empty QQ, and calls accessApplyAdminResult. That method's network callbacks
 * only post message codes to handler, and doHandlerStuff then shows the toasts and finishes the
 * screen on the handler's thread.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziApplyAdminRequest;
import com.ixrivex.android.apis.QuanziApplyAdminRespons;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziApplyAdminAcitivty extends BaseActivity {

    private static final String TAG = "com.ixrivex.android.activity.main.quanzi.MainQuanziApplyAdminAcitivty";
    /**
     * Created along with the activity; the worker thread's callbacks send it message codes, so
     * toasts and finish() run through doHandlerStuff rather than on the request thread.
     */
    MyHandler handler = new MyHandler(this);
    /**
     * Message codes read by doHandlerStuff; the values only need to differ from each other within
     * this handler.
     */
    private static final int APPLY_QUANZI_ADMIN_DONE = 10010;
    private static final int APPLY_QUANZI_ADMIN_FAIL = 10011;
    private static final int APPLY_QUANZI_ADMIN_NETWORK_ERROR = 10012;
    private Context context;
    private String qzid;
    private LinearLayout returnLinearLayout;
    private TextView applyTextView;
    private EditText qqEditText;
    private String qq;
    private EditText ageEditText;
    private EditText professionEditText;
    private EditText reasonEditText;
    private EditText wayEditText;
    private EditText publishedTopicEditText;
    private String job;
    private String age;
    private String intro;
    private String source;
    private String article;
    private QuanziApplyAdminActivityReceiver receiver;

    private static class MyHandler extends WeakReferenceHandler<MainQuanziApplyAdminAcitivty> {
        public MyHandler(MainQuanziApplyAdminAcitivty reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainQuanziApplyAdminAcitivty reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Success shows a toast and then closes the screen; failure closes it and then shows a toast,
     * so either way the form is dismissed and must be filled in again. A network error only shows
     * a toast and leaves the form open, since its case runs into the empty default.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case APPLY_QUANZI_ADMIN_DONE:
                UIHelper.ToastMessage(context, "提交成功");
                finish();
                break;
            case APPLY_QUANZI_ADMIN_FAIL:
                finish();
                UIHelper.ToastMessage(context, "提交失败，请重新提交");
                break;
            case APPLY_QUANZI_ADMIN_NETWORK_ERROR:
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
            default:
                break;
        }
    }

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        // Orientation is fixed and the soft keyboard starts hidden; when the keyboard opens, the
        // window is resized rather than panned.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(R.layout.activity_main_quanzi_apply_admin);
        context = this;

        IdolApplicationManager.getInstance().addActivity(this);

		/*
         * 注册广播
		 */
        IntentFilter filter = new IntentFilter();
        // Any broadcast with the action activity_finish closes this screen through
        // QuanziApplyAdminActivityReceiver; onDestroy unregisters that receiver.
        filter.addAction("activity_finish");
        receiver = new QuanziApplyAdminActivityReceiver();
        this.registerReceiver(receiver, filter);

        // Without extras, qzid stays null and is still passed to the request builder when the user
        // submits.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            qzid = bundle.getString("qzid");
        } else {
            Logger.LOG(TAG, "bundle == null");
        }


        initView();
        setOnclickEvent();

    }

    private void setOnclickEvent() {
        applyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six fields are read and trimmed on every click, so the request carries the
                // current text. Only qq is required; the other five may be empty strings.
                qq = qqEditText.getText().toString().trim();
                job = professionEditText.getText().toString().trim();
                age = ageEditText.getText().toString().trim();
                intro = reasonEditText.getText().toString().trim();
                source = wayEditText.getText().toString().trim();
                article = publishedTopicEditText.getText().toString().trim();

                // The network check comes first, so with no connection the user sees the network
                // toast even when QQ is also empty.
                if (IdolUtil.checkNet(context)) {
                    if (!TextUtils.isEmpty(qq)) {
                        accessApplyAdminResult();
                    } else {
                        //提示QQ不能为空
                        UIHelper.ToastMessage(context, "请填写QQ号码");
                    }
                } else {
                    handler.sendEmptyMessage(APPLY_QUANZI_ADMIN_NETWORK_ERROR);
                }
            }
        });

        returnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        applyTextView = (TextView) findViewById(R.id.tv_apply);
        qqEditText = (EditText) findViewById(R.id.et_qq);
        ageEditText = (EditText) findViewById(R.id.et_age);
        professionEditText = (EditText) findViewById(R.id.et_profession);
        reasonEditText = (EditText) findViewById(R.id.et_reason);
        wayEditText = (EditText) findViewById(R.id.et_way);
        publishedTopicEditText = (EditText) findViewById(R.id.et_published_topic);

    }

    /**
     * Each call starts its own thread; the listener callbacks never touch views directly and only
     * post codes to handler.
     */
    public void accessApplyAdminResult() {
        new Thread() {
            public void run() {
                // Reads the fields that the click listener stored, as they are at the moment the
                // thread runs.
                QuanziApplyAdminRequest request = new QuanziApplyAdminRequest.Builder(qzid, qq, job, age, intro, source, article).create();
                RestHttpUtil.getInstance(context).request(request, new ResponseListener<QuanziApplyAdminRespons>() {
                    @Override
                    public void onComplete(QuanziApplyAdminRespons response) {
                        // Only a non-null response whose ok is 1 counts as success; a null
                        // response or any other ok value takes the failure path.
                        if (response != null && response.ok == 1) {
                            Logger.LOG(TAG, "申请圈主response != null" + response.toString());
                            handler.sendEmptyMessage(APPLY_QUANZI_ADMIN_DONE);
                        } else {
                            Logger.LOG(TAG, "response == null");
                            handler.sendEmptyMessage(APPLY_QUANZI_ADMIN_FAIL);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, "申请圈主出现异常：" + e.toString());
                        // A RestException is reported the same way as a rejected response: the
                        // screen closes with the failure toast.
                        handler.sendEmptyMessage(APPLY_QUANZI_ADMIN_FAIL);
                    }
                });
            }

            ;
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so that a receiver which is no longer registered does not throw
        // out of onDestroy.
        if (receiver != null)
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                //ignore receiver not registered
            }
    }

    class QuanziApplyAdminActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The comparison ignores case, but the filter set up in onCreate only delivers
            // activity_finish anyway.
            if (action.equalsIgnoreCase("activity_finish")) {
                finish();
            }
        }
    }
}
