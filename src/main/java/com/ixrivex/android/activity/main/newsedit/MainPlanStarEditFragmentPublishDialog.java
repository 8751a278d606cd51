/*
 * A bottom-sheet dialog collects five text fields and posts them as a form map to a remote update
 * action. Its click handlers post messages to a weak-reference handler. doHandlerStuff checks the
 * network and each field, shows the loading overlay and starts the request. The request's observer
 * posts a done or fail message, which switches the overlay and schedules HIDE_LOAD one second
 * later to clear it and dismiss. create stores a static host Activity used for restoring
 * brightness and for the login redirect. Chained setters configure layout, height, dim and cancel
 * behaviour, and all but the tag survive recreation through the saved-state bundle.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.support.BaseBottomDialog;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class MainPlanStarEditFragmentPublishDialog extends BaseBottomDialog {
    private ViewListener mViewListener;
    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    /**
     * These defaults are copied from the base class getters when the field is initialized, before
     * any setter runs; the overridden getters further down return these copies instead of the base
     * values.
     */
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    /**
     * Keys for onSaveInstanceState and onCreate; mTag has no key, so after recreation it holds the
     * base default rather than a value passed to setTag.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private View conentView;
    private LinearLayout rootViewLinearLayout;
    private ImageView closeImageView;
    private EditText edtPhone;
    private EditText edtQQ;
    private EditText edtAge;
    private EditText edtExperience;
    private EditText edtLink;
    private TextView submitTextView;

    private RelativeLayout loadRelativeLayout;
    private LinearLayout loadLinearLayout;
    private LinearLayout loadDoneLinearLayout;
    private LinearLayout loadFailLinearLayout;
    /**
     * Static, so it is shared by every instance and the most recent create call decides its value;
     * dismissBackGroundAlpha prefers it over getActivity, and USER_UN_LOGIN passes it to the login
     * redirect.
     */
    private static Activity activity;
    /**
     * 消息
     */
    public static final int TOAST_MESSAGE = 1881;
    public static final int USER_UN_LOGIN = 14;
    public static final int SUBMIT_APPLY = 17886;
    public static final int SUBMIT_APPLY_DONE = 17887;
    public static final int SUBMIT_APPLY_FAIL = 17888;
    private static final int HIDE_LOAD = 101748;
    /**
     * This is a delay in milliseconds, not a message code: the done or fail overlay stays visible
     * for 1000 ms before HIDE_LOAD dismisses the dialog.
     */
    private static final int HIDE_LOAD_DELAYED = 1000;

    /**
     * Only the activity and fragment manager are set here; the layout resource defaults to 0 until
     * setLayoutRes is called, and that value is what getLayoutRes returns.
     */
    public static MainPlanStarEditFragmentPublishDialog create(Activity activity, FragmentManager manager) {
        Logs.i("MainPlanStarEditFragmentPublishDialog");
        MainPlanStarEditFragmentPublishDialog.activity = activity;
        MainPlanStarEditFragmentPublishDialog dialog = new MainPlanStarEditFragmentPublishDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on recreation; otherwise the field initializers and any
        // chained setter values stay in place.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        // Every id looked up here must exist in the layout, because the overlay views are
        // dereferenced without null checks in showLoad, showLoadDone, showLoadFail and hideLoad.
        conentView = v;
        rootViewLinearLayout = (LinearLayout) conentView.findViewById(R.id.root_view);
        closeImageView = (ImageView) conentView.findViewById(R.id.iv_close);
        edtPhone = (EditText) conentView.findViewById(R.id.edt_phone);
        edtQQ = (EditText) conentView.findViewById(R.id.edt_qq);
        edtAge = (EditText) conentView.findViewById(R.id.edt_age);
        edtExperience = (EditText) conentView.findViewById(R.id.edt_experience);
        edtLink = (EditText) conentView.findViewById(R.id.edt_link);
        submitTextView = (TextView) conentView.findViewById(R.id.tv_submit);

        loadRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_load);
        loadLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_load);
        loadDoneLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_load_done);
        loadFailLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_load_fail);


        // The empty listener makes the root view clickable, so taps that land on the sheet itself
        // are consumed there instead of reaching whatever lies beneath it.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        submitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting only posts a message; the reading and checking of fields happens
                // later in doHandlerStuff when the handler delivers SUBMIT_APPLY.
                handler.sendEmptyMessage(SUBMIT_APPLY);
            }
        });
        // The external listener runs after the built-in wiring, so any listener it sets on these
        // views replaces the ones set above.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }

    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public MainPlanStarEditFragmentPublishDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }


    public MainPlanStarEditFragmentPublishDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public MainPlanStarEditFragmentPublishDialog setLayoutRes(int resLayout) {
        mLayoutRes = resLayout;
        return this;
    }

    public MainPlanStarEditFragmentPublishDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }


    public MainPlanStarEditFragmentPublishDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public MainPlanStarEditFragmentPublishDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public MainPlanStarEditFragmentPublishDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }


    /**
     * Relies on the manager stored by create or setFragmentManager; without it the base show
     * receives null.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public void hide() {
        // Brightness is restored to full before dismissing, so the host window is not left dimmed.
        dismissBackGroundAlpha(1.0f);
        dismiss();
    }


    /**
     * 变暗或者变回亮
     */
    public void dismissBackGroundAlpha(float alpha) {
        // If the static activity is null and the fragment is no longer attached, host is null and
        // the next line throws.
        Activity host = activity != null ? activity : getActivity();
        WindowManager.LayoutParams lp = host.getWindow().getAttributes();
        lp.alpha = alpha;
        // The dim flag is cleared on the host activity's window, not on the dialog's window.
        host.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        host.getWindow().setAttributes(lp);
    }


    /**
     * Being static, the handler keeps no implicit reference to the dialog; it reaches the dialog
     * only through the reference passed to the WeakReferenceHandler constructor.
     */
    private static class myHandler extends WeakReferenceHandler<MainPlanStarEditFragmentPublishDialog> {
        public myHandler(MainPlanStarEditFragmentPublishDialog reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainPlanStarEditFragmentPublishDialog reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Created in a field initializer with this, so the handler exists before bindView wires the
     * submit button that uses it.
     */
    MainPlanStarEditFragmentPublishDialog.myHandler handler = new MainPlanStarEditFragmentPublishDialog.myHandler(this);

    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Reached 1000 ms after a done or fail result; it clears the overlay and then
            // dismisses the dialog.
            case HIDE_LOAD:
                hideLoad();
                this.hide();
                break;
            case TOAST_MESSAGE:
                // Expects the toast text in the message's data bundle under the key msg_data.
                String msgData = msg.getData().getString("msg_data");
                UIHelper.ToastMessage(IdolApplication.getContext(), msgData);
                break;
            case USER_UN_LOGIN:
                hideLoad();
                IdolUtil.jumpTouserMainWelLoginForce(activity);
                break;

            case SUBMIT_APPLY:
                // With no network the case stops with a toast before any field is read, so the
                // overlay never appears.
                if(!IdolUtil.checkNet(IdolApplication.getContext())){
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    break;
                }
                // Each field is read the same way: a missing view or null text yields an empty
                // string, which then fails the check below. The fields are checked in the order
                // phone, QQ, age, experience, link, and the first empty one stops with its own
                // toast. For example, with phone filled and QQ empty, only the QQ toast shows and
                // age is never read. Text made only of spaces has non-zero length and passes.
                String inputPhoneEditString = "";
                if (edtPhone != null) {
                    if (edtPhone.getText() != null) {
                        inputPhoneEditString = edtPhone.getText().toString();
                    }
                }
                if(null == inputPhoneEditString || TextUtils.isEmpty(inputPhoneEditString)){
                    UIHelper.ToastMessage(IdolApplication.getContext(), "请输入手机号");
                    break;
                }


                String inputQQEditString = "";
                if (edtQQ != null) {
                    if (edtQQ.getText() != null) {
                        inputQQEditString = edtQQ.getText().toString();
                    }
                }
                if(null == inputQQEditString || TextUtils.isEmpty(inputQQEditString)){
                    UIHelper.ToastMessage(IdolApplication.getContext(), "请输入联系QQ");
                    break;
                }

                String inputAgeEditString = "";
                if (edtAge != null) {
                    if (edtAge.getText() != null) {
                        inputAgeEditString = edtAge.getText().toString();
                    }
                }
                if(null == inputAgeEditString || TextUtils.isEmpty(inputAgeEditString)){
                    UIHelper.ToastMessage(IdolApplication.getContext(), "请输入你的年龄");
                    break;
                }

                String inputExperienceEditString = "";
                if (edtExperience != null) {
                    if (edtExperience.getText() != null) {
                        inputExperienceEditString = edtExperience.getText().toString();
                    }
                }
                if(null == inputExperienceEditString || TextUtils.isEmpty(inputExperienceEditString)){
                    UIHelper.ToastMessage(IdolApplication.getContext(), "请输入你的追星经历");
                    break;
                }

                String inputLinkEditString = "";
                if (edtLink != null) {
                    if (edtLink.getText() != null) {
                        inputLinkEditString = edtLink.getText().toString();
                    }
                }
                if(null == inputLinkEditString || TextUtils.isEmpty(inputLinkEditString)){
                    UIHelper.ToastMessage(IdolApplication.getContext(), "请输入你的作品链接");
                    break;
                }

                // The spinner is shown before the request starts and stays until a result message
                // switches it to done or fail.
                showLoad();
                startUpdateAdminInfo(inputPhoneEditString, inputQQEditString, inputAgeEditString, inputExperienceEditString, inputLinkEditString);
                break;
            // The listener is told first, then the overlay shows the done state and HIDE_LOAD is
            // queued, so the dialog closes about one second later.
            case SUBMIT_APPLY_DONE:
                if(listener != null){
                    listener.publishcommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            // Handled like success except for the listener callback and the fail view; the dialog
            // still closes after the same delay.
            case SUBMIT_APPLY_FAIL:
                if(listener != null){
                    listener.publishcommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            default:
                break;
        }
    }


    /**
     * rl_load is the overlay container; showLoad, showLoadDone and showLoadFail each leave it
     * visible with exactly one of the spinner, done or fail views shown, and hideLoad hides all
     * four.
     */
    public void showLoad() {
        loadRelativeLayout.setVisibility(View.VISIBLE);
        loadLinearLayout.setVisibility(View.VISIBLE);
        loadDoneLinearLayout.setVisibility(View.GONE);
        loadFailLinearLayout.setVisibility(View.GONE);
    }

    public void showLoadDone() {
        loadRelativeLayout.setVisibility(View.VISIBLE);
        loadLinearLayout.setVisibility(View.GONE);
        loadDoneLinearLayout.setVisibility(View.VISIBLE);
        loadFailLinearLayout.setVisibility(View.GONE);
    }

    public void showLoadFail() {
        loadRelativeLayout.setVisibility(View.VISIBLE);
        loadLinearLayout.setVisibility(View.GONE);
        loadDoneLinearLayout.setVisibility(View.GONE);
        loadFailLinearLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoad() {
        loadRelativeLayout.setVisibility(View.GONE);
        loadLinearLayout.setVisibility(View.GONE);
        loadDoneLinearLayout.setVisibility(View.GONE);
        loadFailLinearLayout.setVisibility(View.GONE);
    }


    /**
     * Static and shared across instances; the DONE and FAIL cases call it only when it is
     * non-null.
     */
    private static BaseCommentsPublishListener listener;
    private static String phone;
    private static String qq;
    private static String age;
    private static String experience;
    private static String links;
    private void startUpdateAdminInfo(String inputPhoneEditString, String inputQQEditString, String inputAgeEditString, String inputExperienceEditString, String inputLinkEditString) {
        Logs.i("startUpdateAdminInfo phone==" + inputPhoneEditString);
        Logs.i("startUpdateAdminInfo qq==" + inputQQEditString);
        Logs.i("startUpdateAdminInfo age==" + inputAgeEditString);
        Logs.i("startUpdateAdminInfo experience==" + inputExperienceEditString);
        Logs.i("startUpdateAdminInfo links==" + inputLinkEditString);
        // The map keys become the request's parameter names; every value is the raw input string,
        // so age is sent as text and is not parsed as a number.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", inputPhoneEditString);
        map.put("qq", inputQQEditString);
        map.put("age", inputAgeEditString);
        map.put("experience", inputExperienceEditString);
        map.put("links", inputLinkEditString);
        // The full endpoint address is passed as an argument to ApiService.updateAdminInfo
        // together with the form map.
        Observable<NormalResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).updateAdminInfo("https://a.app.example/api_mobile.php?action=update_admin_info", map);
        IdolHttpRequest.getInstance();
        // The observer callbacks never touch views; they only post messages, so every overlay
        // change happens in doHandlerStuff on the handler's thread.
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startUpdateAdminInfo onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startUpdateAdminInfo onError==" + e.toString());
                // Any transport or parsing error is reported the same way as a rejected response.
                handler.sendEmptyMessage(SUBMIT_APPLY_FAIL);
            }

            @Override
            public void onNext(NormalResponse response) {
                Logs.i("startUpdateAdminInfo onNext response==" + response);
                // Success requires getOk to equal "1", ignoring case. A null response, a null ok
                // value or any other value such as "0" is sent as SUBMIT_APPLY_FAIL. For example,
                // ok="1" leads to SUBMIT_APPLY_DONE.
                if (response == null || response.getOk() == null || !response.getOk().equalsIgnoreCase("1")) {
                    handler.sendEmptyMessage(SUBMIT_APPLY_FAIL);
                } else {
                    handler.sendEmptyMessage(SUBMIT_APPLY_DONE);
                }
            }
        });
    }

}
