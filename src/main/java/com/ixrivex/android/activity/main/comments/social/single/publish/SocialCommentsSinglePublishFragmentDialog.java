/*
 * A bottom-sheet dialog for writing a reply to a social comment and posting it. create() and
 * setRecomment() store the activity, listener, target ids and hint in static fields, so every
 * instance reads the same values, and bindView() wires the layout, applies the hint and opens the
 * keyboard. Tapping send checks the network and the text, shows the loading overlay and queues
 * PUBLISH_COMMENT 100 ms later. The handler then checks the reply target and starts a
 * RecommentTask thread. That thread builds the request and reports the outcome only by sending
 * handler messages. Each result message tells the listener, shows the done or fail overlay, and
 * queues HIDE_LOAD to close the dialog 1000 ms later.
 */
package com.ixrivex.android.activity.main.comments.social.single.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.support.BaseBottomDialog;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class SocialCommentsSinglePublishFragmentDialog extends BaseBottomDialog {

    /**
     * Static, so these values belong to the class, not to one dialog: each call to create() or
     * setRecomment() overwrites them for every instance, including one that is already showing.
     */
    private static BaseCommentsPublishListener listener;
    /**
     * Its window is dimmed and restored by the alpha methods, and it is the target of the
     * forced-login jump.
     */
    private static Activity activity;
    private static String _id;
    private static String commentid;
    private static String recommentname;
    private static String recommentid;
    /**
     * Set by create() and replaced by setRecomment(). bindView() copies it onto the field when the
     * view is built.
     */
    private static String hint;

    private RelativeLayout rootViewRelativeLayout;
    private LinearLayout commentLinearLayout;
    private EditText commentEditText;
    private TextView sendcommentTextView;
    private RelativeLayout commentLoadRelativeLayout;

    private View conentView;

    public static final int USER_UN_LOGIN = 14;

    /**
     * The message codes must be distinct for the switch in doHandlerStuff. Worked out:
     * PUBLISH_COMMENT is 17886, so the four result codes are 17887 to 17890. None of these clash
     * with 14, 1881 or 101748.
     */
    public static final int PUBLISH_COMMENT = 17880 + 6;
    private static final int HIDE_LOAD = 101748;
    public static final int PUBLISH_COMMENT_DONE = PUBLISH_COMMENT + 1;
    public static final int PUBLISH_COMMENT_FAIL = PUBLISH_COMMENT + 2;

    public static final int PUBLISH_RECOMMENT_DONE = PUBLISH_COMMENT + 3;
    public static final int PUBLISH_RECOMMENT_FAIL = PUBLISH_COMMENT + 4;


    /**
     * Carries server text in the "msg_data" bundle entry. It has no effect on the overlays.
     */
    public static final int TOAST_MESSAGE = 1880 + 1;

    /**
     * Milliseconds the done or fail overlay stays visible before HIDE_LOAD closes the dialog.
     */
    private static final int HIDE_LOAD_DELAYED = 1000;

    private LinearLayout commentLoadLinearLayout;
    private LinearLayout commentLoadDoneLinearLayout;
    private LinearLayout commentLoadFailLinearLayout;


    /**
     * Every UI change that follows a network result goes through this handler. RecommentTask only
     * ever sends it messages.
     */
    myHandler handler = new myHandler(this);

    /**
     * A static nested class holds no implicit reference to the dialog. Each message is forwarded
     * to doHandlerStuff on the reference that the base class supplies.
     */
    private static class myHandler extends WeakReferenceHandler<SocialCommentsSinglePublishFragmentDialog> {

        public myHandler(SocialCommentsSinglePublishFragmentDialog reference) {
            super(reference);
        }

        @Override
        public void handleMessage(SocialCommentsSinglePublishFragmentDialog reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Drives the overlay state machine: PUBLISH_COMMENT starts a request, each result code shows
     * done or fail, and HIDE_LOAD closes the dialog.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Restores the input panel before dismissing, so the dialog's views are back in the
            // input state when it closes.
            case HIDE_LOAD:
                hideLoad();
                hide();
                break;
            // Server status 10115 lands here. The overlay is cleared and a login screen is forced
            // on the stored activity, but the dialog itself stays open.
            case USER_UN_LOGIN:
                hideLoad();
                IdolUtil.jumpTouserMainWelLoginForce(activity);
                break;

            case PUBLISH_COMMENT:
                // The text is checked again because the field can be edited during the 100 ms
                // between the send tap and this message.
                if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {

                    String text = commentEditText.getText().toString();

                    // A null, empty or literal "null" reply target (case-insensitive) never
                    // reaches the network. It shows the fail overlay, and the dialog closes after
                    // 1000 ms.
                    String id = recommentid;
                    if (id == null || id.equalsIgnoreCase("") || id.equalsIgnoreCase("null")) {
                        showLoadFail();
                        handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                    } else {
                        // The text is already copied into text, so clearing the field and closing
                        // the keyboard here loses nothing. The fixed hint replaces the reply hint.
                        IdolUtil.closeInputMethod(commentEditText);
                        commentEditText.setText("");
                        commentEditText.setHint("\u8bf4\u70b9\u4ec0\u4e48\u5427~");
                        // The ids come from the static fields, so they are whatever the last
                        // create() or setRecomment() stored.
                        startRecomment(_id, commentid, recommentid, text);
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
                }
                break;
            // Each result case first tells the listener, if one is set, then switches the overlay
            // to done or fail, and finally queues HIDE_LOAD so the result stays visible for 1000
            // ms.
            case PUBLISH_COMMENT_DONE:
                if (listener != null) {
                    listener.publishcommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_COMMENT_FAIL:
                if (listener != null) {
                    listener.publishcommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;

            case PUBLISH_RECOMMENT_DONE:
                Logs.i("PUBLISH_RECOMMENT_DONE");
                if (listener != null) {
                    listener.publishrecommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_RECOMMENT_FAIL:
                if (listener != null) {
                    listener.publishrecommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;

            // Shows only the server's text. Any overlay change comes from the separate fail or
            // login message that onRestException sends afterwards.
            case TOAST_MESSAGE:
                Bundle pbundle = msg.getData();
                String message = pbundle.getString("msg_data");
                UIHelper.ToastMessage(IdolApplication.getContext(), message);
            default:
                break;
        }
    }


    /**
     * Points the dialog at a new reply target and returns this for chaining. The this.x
     * assignments write the static fields. The concatenation means hint is never null afterwards:
     * with a null name it still ends in "null". If bindView has not run yet, the field is still
     * null and bindView applies the hint later.
     */
    public SocialCommentsSinglePublishFragmentDialog setRecomment(String _id, String commentid, String recommentname, String recommentid) {
        Logs.i("setRecomment _id ==" + _id);
        Logs.i("setRecomment commentid ==" + commentid);
        Logs.i("setRecomment recommentname ==" + recommentname);
        Logs.i("setRecomment recommentid ==" + recommentid);
        this._id = _id;
        this.commentid = commentid;
        this.recommentname = recommentname;
        this.recommentid = recommentid;
        hint = "\u56de\u590d" + this.recommentname;
        if (commentEditText != null && hint != null) {
            commentEditText.setHint(hint);
        }

        return this;
    }


    /**
     * Fills every static field before constructing the dialog, because the constructor and
     * bindView read shared state rather than arguments. The layout resource stays 0 until
     * setLayoutRes is called, and show() uses the fragment manager set here.
     */
    public static SocialCommentsSinglePublishFragmentDialog create(final Activity activity, final FragmentManager fragmentManager, BaseCommentsPublishListener listener, String _id, String commentid, String recommentname, String recommentid, String hint) {
        Logs.i("SocialCommentsSinglePublishFragmentDialog");
        Logs.i("SocialCommentsSinglePublishFragmentDialog _id==" + _id);
        Logs.i("SocialCommentsSinglePublishFragmentDialog commentid==" + commentid);
        SocialCommentsSinglePublishFragmentDialog.activity = activity;
        SocialCommentsSinglePublishFragmentDialog.listener = listener;
        SocialCommentsSinglePublishFragmentDialog.recommentname = recommentname;
        SocialCommentsSinglePublishFragmentDialog._id = _id;
        SocialCommentsSinglePublishFragmentDialog.commentid = commentid;
        SocialCommentsSinglePublishFragmentDialog.recommentid = recommentid;
        SocialCommentsSinglePublishFragmentDialog.hint = hint;
        SocialCommentsSinglePublishFragmentDialog fragmentDialog = new SocialCommentsSinglePublishFragmentDialog();
        fragmentDialog.setFragmentManager(fragmentManager);
        return fragmentDialog;
    }


    /**
     * Every '\n' becomes a single space, so the output has the same length as the input. For
     * example, "a\nb" becomes "a b", and spans copied by offset still fit.
     */
    public static class EnterFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // An empty source is a deletion. Returning null accepts the change as is, per the
            // InputFilter contract.
            if (source.length() < 1) {
                return null;
            }

            // replace line breaks with spaces
            char[] chars = source.toString().toCharArray();
            char[] v = new char[chars.length];
            // Every input char writes exactly one output char, so a always equals i and v is
            // filled completely.
            int a = 0;
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == '\n') {
                    v[a++] = ' ';
                } else {
                    v[a++] = chars[i];
                }
            }
            String text = String.valueOf(v);
            // Styled input keeps its spans by copying them onto the rebuilt text. Plain input is
            // returned as a String.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(text);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return text;
            }

        }
    }

    /**
     * An optional extra hook. bindView calls it last, with the same root view, after all built-in
     * wiring.
     */
    public interface ViewListener {
        /*view 的各种事件写在这里面*/
        void bindView(View v);
    }

    /**
     * Builder-style settings read through the getter overrides below. Only four of them survive
     * recreation, through the bundle keys.
     */
    private ViewListener mViewListener;
    private int mLayoutRes;
    private boolean mIsCancelOutside;
    private String mTag;
    private float mDimAmount;
    private int mHeight;
    private FragmentManager mFragmentManager;

    /**
     * mViewListener, mTag, mFragmentManager and the static fields are not written to the bundle.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    /**
     * Reads the base defaults with super. because the overrides below would return these
     * still-unset fields: false, null, 0f and 0.
     */
    public SocialCommentsSinglePublishFragmentDialog() {
        mIsCancelOutside = super.getCancelOutside();
        mTag = super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so the constructor defaults and setter values are
        // kept.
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

    /**
     * Runs with the inflated view. It finds the views, wires the clicks, filter, login checks and
     * text watcher, applies the hint, wires send, opens the keyboard, and calls mViewListener
     * last.
     */
    @Override
    public void bindView(View v) {
        conentView = v;

        rootViewRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_root_view);
        commentLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment);

        commentLoadRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_comment_load);
        commentEditText = (EditText) conentView.findViewById(R.id.edt_comment);
        commentLoadLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load);
        commentLoadDoneLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_done);
        commentLoadFailLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_fail);

        // A tap on the root area outside the panel closes the dialog. This also restores the
        // window alpha.
        rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        // The empty listeners make the panel and the overlay consume taps, so those taps never
        // reach the root and close the dialog.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        commentLoadRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // setFilters replaces any filters already on the field with this single one.
        commentEditText.setFilters(new InputFilter[]{new EnterFilter()});
        // Focus and click run the same check: any login state other than 1 opens login, otherwise
        // the phone-binding screen opens when IdolUtil reports it is needed.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
                        IdolUtil.jumpTouserLogin(2);
                    } else {
                        if (IdolUtil.getNeedbindPhone()) {
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    }
                }
            }
        });

        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once any characters are inserted, the field's compound drawables are removed.
                // Deletions leave them in place.
                if (count != 0) {
                    commentEditText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only swaps the send button's background between on and off. The send click
                // checks the text again on its own.
                String text = s.toString();
                if (text != null && !text.equalsIgnoreCase("")) {
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
                } else {
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
                }
            }
        });

        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
                    IdolUtil.jumpTouserLogin(2);
                } else {
                    if (IdolUtil.getNeedbindPhone()) {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }
            }
        });


        if (commentEditText != null && hint != null) {
            commentEditText.setHint(hint);
        }

        // Found after the text watcher is registered. That is enough, because the watcher only
        // runs on later text changes, not when it is added or the hint is set.
        sendcommentTextView = (TextView) conentView.findViewById(R.id.tv_send_comment);
        sendcommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the network first, then non-empty text. The loading overlay appears at
                // once, and the request starts from the handler 100 ms later.
                boolean checkNet = IdolUtil.checkNet(IdolApplication.getContext());
                if (checkNet) {
                    if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
                        showLoad();
                        handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        // Focuses the field and opens the keyboard as soon as the views are bound.
        show(conentView);
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    /**
     * Returns 0 unless setLayoutRes was called or a saved bundle restored a value.
     */
    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }


    /**
     * Used only by show(). It is not saved, so it is null after recreation unless set again.
     */
    public SocialCommentsSinglePublishFragmentDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public SocialCommentsSinglePublishFragmentDialog setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
        return this;
    }

    public SocialCommentsSinglePublishFragmentDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public SocialCommentsSinglePublishFragmentDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public SocialCommentsSinglePublishFragmentDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public SocialCommentsSinglePublishFragmentDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public SocialCommentsSinglePublishFragmentDialog setHeight(int height) {
        mHeight = height;
        return this;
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
     * Shows the dialog through the stored manager. Any exception is printed and swallowed, and
     * this is returned either way.
     */
    public BaseBottomDialog show() {
        try {
            show(mFragmentManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The keyboard request is posted to run after the current pass, once the field can take input.
     * getActivity() is resolved when the runnable runs.
     */
    public void show(View view) {
        /**
         * EditText获取焦点并显示软键盘
         */
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        commentEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentEditText, 0);
            }
        });
    }


    /**
     * Clears the dim and sets alpha 1 on the stored activity's window before dismissing, so the
     * activity is never left faded.
     */
    public void hide() {
        dismissBackGroundAlpha(1.0f);
        dismiss();
    }

    public void showBackGroundAlpha(float f) {
        //设置背景半透明
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Changes the activity's own window attributes, not the dialog's window.
     */
    public void dismissBackGroundAlpha(float f) {
        //恢复背景不透明
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }


    /**
     * In the three overlay states the input panel is INVISIBLE and keeps its space. At most one of
     * loading, done and fail is VISIBLE.
     */
    public void showLoad() {
        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);
        commentLoadLinearLayout.setVisibility(View.VISIBLE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }

    public void showLoadDone() {
        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.VISIBLE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);

    }

    public void showLoadFail() {
        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the whole overlay and shows the input panel again. Every caller then closes the
     * dialog or jumps to login.
     */
    public void hideLoad() {
        commentLinearLayout.setVisibility(View.VISIBLE);
        commentLoadRelativeLayout.setVisibility(View.GONE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }


    /**
     * Each call starts a new thread, and nothing cancels it. The outcome arrives only as a handler
     * message.
     */
    public void startRecomment(String _id, String commentid, String recommentid, String text) {
        new RecommentTask(_id, commentid, recommentid, text).start();
    }

    /**
     * An inner class, so it can reach the dialog's handler. The ids and text are copied when it is
     * constructed.
     */
    class RecommentTask extends Thread {
        private String _id;
        private String commentid;
        private String recommentid;
        private String text;

        public RecommentTask(String _id, String commentid, String recommentid, String text) {
            this._id = _id;
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.text = text;
        }

        @Override
        public void run() {
            super.run();

            // The device identifiers are read on this worker thread and passed into the request
            // with the reply text.
            String channel_id = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String unique_id = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String device_mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());


            Logs.i(">>>>>>>=====_id ===" + _id);
            Logs.i(">>>>>>>=====commentid ===" + commentid);
            Logs.i(">>>>>>>=====recommentid ===" + recommentid);
            Logs.i(">>>>>>>=====text ===" + text);

            // Replies always send a null topic.
            String topic = null;

            IdolsocialDetailRecommentMessagecommitRequest request = new IdolsocialDetailRecommentMessagecommitRequest.Builder(
                    channel_id,
                    unique_id,
                    device_mac,
                    text,
                    topic,
                    _id,
                    commentid,
                    recommentid).create();
            // A non-null response counts as done and a null response as fail. Both are handed to
            // the handler rather than touching views here.
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsocialDetailRecommentMessagecommitResponse>() {
                @Override
                public void onComplete(IdolsocialDetailRecommentMessagecommitResponse response) {
                    if (response != null) {
                        Message message = Message.obtain();
                        message.what = PUBLISH_RECOMMENT_DONE;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    int status = e.getCode();
                    String message = e.getDescription();
                    // A toast is queued only when RestException does not already know the status
                    // and the description is non-empty and not "null". The status switch below
                    // then always sends a second message.
                    if (!RestException.inKnownException(IdolApplication.getContext(), status) && message != null && !message.equalsIgnoreCase("") && !message.equalsIgnoreCase("null")) {
                        Message m = Message.obtain();
                        m.what = TOAST_MESSAGE;
                        Bundle pbundle = new Bundle();
                        pbundle.putString("msg_data", message);
                        m.setData(pbundle);
                        handler.sendMessage(m);

                    }
                    // Status 10115 leads to the forced login. Every other status shows the fail
                    // overlay and closes the dialog after 1000 ms.
                    switch (status) {

                        case 10115:
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;

                        default:
                            Message message2 = Message.obtain();
                            message2.what = PUBLISH_RECOMMENT_FAIL;
                            handler.sendMessage(message2);
                            break;

                    }

                }
            });

        }
    }

}
