/*
 * A bottom dialog where the user writes a comment on a social post, or a reply to an existing
 * comment, and sends it to the server. create stores the activity, listener, post id and item in
 * static fields and clears any reply target. setRecomment can then set a reply target, and show()
 * opens the dialog through the stored FragmentManager. bindView wires the views and raises the
 * keyboard; tapping send shows the loading panel and queues PUBLISH_COMMENT, whose handler case
 * starts a worker thread for a comment or a reply. The thread's callbacks post result messages
 * back to the same handler, which notifies the listener, shows done or fail, and dismisses a
 * second later. The post and reply fields are static, so every instance reads whatever the latest
 * create or setRecomment call wrote.
 */
package com.ixrivex.android.activity.main.comments.social.publish;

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
import com.ixrivex.android.apis.IdolsocialDetailcommentMessagecommentRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessagecommentResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class SocialCommentsPublishFragmentDialog extends BaseBottomDialog {
    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back, so layout, height, dim
     * and cancel-outside survive a recreation of the fragment.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private static final String KEY_DIM = "bottom_dim";

    /**
     * Milliseconds the done or fail panel stays visible before HIDE_LOAD restores the bar and
     * dismisses the dialog.
     */
    private static final int HIDE_LOAD_DELAYED = 1000;

    /**
     * Private message code that shares the doHandlerStuff switch with the public codes below, so
     * its value must differ from all of them.
     */
    private static final int HIDE_LOAD = 101748;

    private RelativeLayout rootViewRelativeLayout;

    private LinearLayout commentLinearLayout;

    private RelativeLayout commentLoadRelativeLayout;
    private EditText commentEditText;
    private LinearLayout commentLoadLinearLayout;
    private LinearLayout commentLoadDoneLinearLayout;
    private LinearLayout commentLoadFailLinearLayout;

    private TextView sendcommentTextView;

    private View conentView;

    /**
     * Set only by create; the forced-login jump and both window alpha methods read it.
     */
    private static Activity activity;

    private static String _id;

    private static String commentid;

    private static String recommentname;

    private static String recommentid;

    /**
     * Static, so a later create replaces the listener that pending result messages will call.
     */
    private static BaseCommentsPublishListener listener;

    private static MainFoundsocialDetailItem item;

    /**
     * These four start from BaseBottomDialog's own getters, called through super, and are then
     * changed by the setters or by the restored bundle in onCreate.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();

    private String mTag = super.getFragmentTag();

    private float mDimAmount = super.getDimAmount();

    private int mHeight = super.getHeight();
    /**
     * Message codes handled by doHandlerStuff; the worker tasks send the result codes, and the
     * send button sends PUBLISH_COMMENT.
     */
    public static final int USER_UN_LOGIN = 14;
    public static final int PUBLISH_COMMENT = 17886;
    public static final int PUBLISH_COMMENT_DONE = 17887;
    public static final int PUBLISH_COMMENT_FAIL = 17888;
    public static final int PUBLISH_RECOMMENT_DONE = 17889;
    public static final int PUBLISH_RECOMMENT_FAIL = 17890;
    public static final int TOAST_MESSAGE = 1881;
    /**
     * Holds the dialog through WeakReferenceHandler and passes each message, with the referenced
     * dialog, on to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<SocialCommentsPublishFragmentDialog> {
        public myHandler(SocialCommentsPublishFragmentDialog reference) {
            super(reference);
        }

        @Override
        public void handleMessage(SocialCommentsPublishFragmentDialog reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Both worker tasks report back only through this handler, so every view change after a
     * network result happens in doHandlerStuff rather than on the worker thread.
     */
    myHandler handler = new myHandler(this);

    public void doHandlerStuff(Message msg) {
        // Every result case calls the listener before it changes the panels, and then queues
        // HIDE_LOAD so the dialog closes itself after HIDE_LOAD_DELAYED.
        switch (msg.what) {
            default:
                break;
            case USER_UN_LOGIN:
                hideLoad();
                IdolUtil.jumpTouserMainWelLoginForce(activity);
                break;
            case PUBLISH_COMMENT:
                // Checked again because the send tap queued this message 100 ms earlier and did
                // not pass the text along.
                if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
                    String text = commentEditText.getText().toString();
                    // A reply is sent only when recommentid is non-empty and is not the literal
                    // string "null". For example, setRecomment(id, item, "c1", "Ann", "r9") leads
                    // to startRecomment(id, "c1", "r9", text).
                    if (recommentid != null && !recommentid.equalsIgnoreCase("") && !recommentid.equalsIgnoreCase("null")) {
                        Logs.i(">>>>>>>=====recommentid ===" + recommentid);
                        // The text was captured into text above, so clearing the field here does
                        // not empty what gets sent.
                        IdolUtil.closeInputMethod(commentEditText);
                        commentEditText.setText("");
                        commentEditText.setHint("说点什么吧~");
                        IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(item);
                        startRecomment(_id, commentid, recommentid, text);
                    } else {
                        Logs.i(">>>>>>>=====recommentid == null>>>>>");
                        Logs.i(">>>>>>>=====commentText ===" + text);

                        IdolUtil.closeInputMethod(commentEditText);
                        commentEditText.setText("");
                        commentEditText.setHint("说点什么吧~");
                        IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(item);
                        // No images are passed. CommentTask still puts the static recommentid into
                        // the request, and on this branch that field is null, empty or "null".
                        startComment(_id, text, null);
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
                }
                break;
            case PUBLISH_COMMENT_DONE:
                if(listener != null) {listener.publishcommentDone();};
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_COMMENT_FAIL:
                if(listener != null) {listener.publishcommentFail();};
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_RECOMMENT_DONE:
                if(listener != null) {listener.publishrecommentDone();};
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_RECOMMENT_FAIL:
                if(listener != null) {listener.publishrecommentFail();};
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            // Restores the comment bar, then hide() resets the window alpha and dismisses the
            // dialog.
            case HIDE_LOAD:
                hideLoad();
                hide();
                break;
            case TOAST_MESSAGE:
                // The key must match the "msg_data" key that both tasks put into the Bundle.
                String message = msg.getData().getString("msg_data");
                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                break;
        }
    }

    /**
     * Overwrites the static post and reply target and returns this for chaining. It must run
     * before bindView, which reads recommentname for the hint; a null recommentname makes bindView
     * clear recommentid as well, so the plain comment path is taken.
     */
    public SocialCommentsPublishFragmentDialog setRecomment(String _id, MainFoundsocialDetailItem item, String commentid, String recommentname, String recommentid) {
        Logs.i("setRecomment _id ==" + _id);
        Logs.i("setRecomment item ==" + item);
        Logs.i("setRecomment commentid ==" + commentid);
        Logs.i("setRecomment recommentname ==" + recommentname);
        Logs.i("setRecomment recommentid ==" + recommentid);
        SocialCommentsPublishFragmentDialog._id = _id;
        SocialCommentsPublishFragmentDialog.item = item;
        SocialCommentsPublishFragmentDialog.commentid = commentid;
        SocialCommentsPublishFragmentDialog.recommentname = recommentname;
        SocialCommentsPublishFragmentDialog.recommentid = recommentid;
        return this;
    }

    /**
     * Factory that sets every static field, and resets the reply target to null so a reply chosen
     * for an earlier dialog does not carry over. It keeps the FragmentManager on the instance for
     * the no-argument show().
     */
    public static SocialCommentsPublishFragmentDialog create(Activity activity, FragmentManager fragmentManager, BaseCommentsPublishListener listener, String _id, MainFoundsocialDetailItem item) {
        Logs.i("SocialCommentsPublishPopupDialog");
        Logs.i("SocialCommentsPublishPopupDialog _id==" + _id);
        Logs.i("SocialCommentsPublishPopupDialog item==" + item);
        SocialCommentsPublishFragmentDialog.activity = activity;
        SocialCommentsPublishFragmentDialog.listener = listener;
        SocialCommentsPublishFragmentDialog._id = _id;
        SocialCommentsPublishFragmentDialog.item = item;
        SocialCommentsPublishFragmentDialog.commentid = null;
        SocialCommentsPublishFragmentDialog.recommentname = null;
        SocialCommentsPublishFragmentDialog.recommentid = null;
        SocialCommentsPublishFragmentDialog dialog = new SocialCommentsPublishFragmentDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so the values from the setters or the field
        // initializers are kept.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only these four values are saved; mTag, mFragmentManager, mViewListener and the static
        // post fields are not written to the bundle.
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        Logs.i("bindView this.recommentid==" + recommentid);
        Logs.i("bindView this.recommentname==" + recommentname);
        conentView = view;
        rootViewRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_root_view);
        commentLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment);
        commentLoadRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_comment_load);

        commentEditText = (EditText) conentView.findViewById(R.id.edt_comment);
        commentLoadLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load);
        commentLoadDoneLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_done);
        commentLoadFailLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_fail);

        // Tapping the dim area around the panels dismisses the dialog.
        rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // Empty click listeners make the comment bar and the loading panel consume their own taps,
        // so those taps never reach the root view's dismiss listener.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        commentLoadRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 限定edittext单行
        commentEditText.setFilters(new InputFilter[]{new EnterFilter()});
        // Gaining focus runs the same login check as the click listener below. Because show(view)
        // requests focus as soon as the view is bound, a logged-out user is sent to login right
        // when the dialog opens. A login state of 1 instead leads to the phone-binding screen when
        // IdolUtil reports one is needed.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isGetFocus) {
                if (isGetFocus) {
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                        boolean mNeedbindPhone = IdolUtil.getNeedbindPhone();
                        if (mNeedbindPhone) {
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    } else {
                        IdolUtil.jumpTouserLogin(2);
                    }
                }
            }
        });

        commentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so the compound drawables are
                // cleared on any insertion and left as they are on a pure deletion.
                int pointLength = count;
                if (pointLength != 0) {
                    commentEditText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the send button between its on and off backgrounds by whether the field
                // is empty. sendcommentTextView is assigned further down, which works because this
                // only runs on a text change.
                String text = s.toString();
                if (text != null && !text.equalsIgnoreCase("")) {
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
                } else {
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
                }
            }

        });

        // Covers taps made after the field already has focus, when the focus listener above does
        // not fire again.
        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                    boolean mNeedbindPhone = IdolUtil.getNeedbindPhone();
                    if (mNeedbindPhone) {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });
        // With a reply target the hint names the person being replied to. Otherwise the static
        // recommentid is cleared too, so a stale id cannot send a reply that shows the plain hint.
        if (commentEditText != null && recommentname != null) {
            commentEditText.setHint("回复" + recommentname);
        } else {
            recommentid = null;
            recommentname = null;
            if (commentEditText != null) {
                commentEditText.setHint("说点什么吧~");
            }
        }

        sendcommentTextView = (TextView) conentView.findViewById(R.id.tv_send_comment);
        sendcommentTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The network check comes before the emptiness check, so offline users see the
                // network toast even when the field is empty.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
                        // The loading panel is shown at once, and PUBLISH_COMMENT runs 100 ms
                        // later through the handler, where the request is started.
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

        // Runs after the focus listener is set, so the login check above fires when the field
        // takes focus here.
        show(conentView);

        // Optional hook for callers, run last so it sees the fully wired views.
        if (mViewListener != null) {
            mViewListener.bindView(view);
        }
    }

    @Override
    public int getLayoutRes() {
        // Zero unless setLayoutRes was called or onCreate restored a value from the bundle.
        return mLayoutRes;
    }

    /**
     * The FragmentManager must be set, as create does, before the no-argument show() is called.
     */
    public SocialCommentsPublishFragmentDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    private FragmentManager mFragmentManager;

    public SocialCommentsPublishFragmentDialog setViewListener(ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    private ViewListener mViewListener;


    public SocialCommentsPublishFragmentDialog setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    private int mLayoutRes;

    public SocialCommentsPublishFragmentDialog setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public SocialCommentsPublishFragmentDialog setTag(String tag) {
        this.mTag = tag;
        return this;
    }

    public SocialCommentsPublishFragmentDialog setDimAmount(float dim) {
        this.mDimAmount = dim;
        return this;
    }


    /**
     * The value is stored unchanged and returned from getHeight to the base dialog.
     */
    public SocialCommentsPublishFragmentDialog setHeight(int dpHeight) {
        this.mHeight = dpHeight;
        return this;
    }

    /**
     * These getter overrides hand the base dialog the values from the setters or from the restored
     * bundle, in place of its own defaults.
     */
    @Override
    public float getDimAmount() {
        return this.mDimAmount;
    }

    @Override
    public int getHeight() {
        return this.mHeight;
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
     * Shows through the FragmentManager stored by setFragmentManager.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * 让输入框获取焦点并弹出软键盘
     */
    public void show(View contentView) {
        // The field is made focusable in touch mode before requestFocus, so it can take focus
        // without a touch.
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // showSoftInput is posted to the field's message queue, so it runs after the current pass,
        // once the field holds focus.
        commentEditText.post(new Runnable() {

            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) SocialCommentsPublishFragmentDialog.this.getActivity().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentEditText, 0);
            }
        });
    }

    public void hide() {
        // The activity window is reset to full alpha and its dim flag cleared before dismissing,
        // so it does not stay dimmed once the dialog closes.
        dismissBackGroundAlpha(1f);
        dismiss();
    }

    public void showBackGroundAlpha(float alpha) {
        // Sets alpha on the static activity's window and adds the dim-behind flag;
        // dismissBackGroundAlpha undoes the flag.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void dismissBackGroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    // EditText文本过滤器类，负责把回车符替换为空格
    public static class EnterFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null tells the framework to keep the source as it is, which is enough for
            // deletions, where the source is empty.
            if (source.length() < 1) {
                return null; // keep original
            }
            char[] v = source.toString().toCharArray();
            char[] result = new char[v.length];
            int j = 0;
            // Each newline is swapped one for one with a space, so result keeps the source length
            // and span offsets stay valid. For example, pasting "a\nb" inserts "a b".
            for (int i = 0; i < v.length; i++) {
                if (v[i] == '\n') {
                    result[j++] = ' ';
                } else {
                    result[j++] = v[i];
                }
            }
            String filtered = String.valueOf(result);

            // Span input keeps its spans by copying them onto the filtered text.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(filtered);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return filtered;
            }
        }
    }

    /**
     * Callback that bindView calls last with the dialog's content view.
     */
    public interface ViewListener {
        void bindView(View v);
    }

    /**
     * The four methods below are the only visible states. The comment bar is set INVISIBLE rather
     * than GONE in the first three, so it keeps its space; hideLoad shows it again.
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
     * Shows the comment bar again. The callers, HIDE_LOAD and USER_UN_LOGIN, either
     * dismiss the dialog or move to login.
     */
    public void hideLoad() {
        commentLinearLayout.setVisibility(View.VISIBLE);
        commentLoadRelativeLayout.setVisibility(View.GONE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Each call starts a new thread; the outcome reaches the dialog only as handler messages.
     */
    public void startComment(String _id, String text, String images) {
        new CommentTask(_id, text, images).start();
    }

    /**
     * Sends a new top-level comment. Unlike RecommentTask it has no recommentid field of its own,
     * so the request reads the static field when the thread runs.
     */
    class CommentTask extends Thread {

        private String _id;
        private String text;
        private String images;

        public CommentTask(String _id, String text, String images) {
            this._id = _id;
            this.text = text;
            this.images = images;
        }

        @Override
        public void run() {
            super.run();
            // Device and channel identifiers are read on the worker thread and sent with the
            // request.
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext());
            String devId = IdolUtil.getIMEI(IdolApplication.getContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext());

            //添加评论
            IdolsocialDetailcommentMessagecommentRequest request = new IdolsocialDetailcommentMessagecommentRequest.Builder(
                    channelId, devId, mac, text, _id, recommentid, null, images
            ).create();

            // Success needs a non-null response whose ok equals "1", ignoring case; a null
            // response, a null ok or any other value sends PUBLISH_COMMENT_FAIL.
            RestHttpUtil.getInstance(IdolApplication.getContext())
                    .request(request, new ResponseListener<IdolsocialDetailcommentMessagecommentResponse>() {
                        @Override
                        public void onComplete(IdolsocialDetailcommentMessagecommentResponse response) {
                            if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                                Message msg = Message.obtain();
                                msg.what = PUBLISH_COMMENT_DONE;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = PUBLISH_COMMENT_FAIL;
                                handler.sendMessage(msg);
                            }

                        }

                        @Override
                        public void onRestException(RestException error) {
                            // Codes not in RestException's known set toast their description when
                            // it is non-empty and not "null". A fail or login message follows in
                            // every case, so an unknown code with a description posts
                            // TOAST_MESSAGE and then PUBLISH_COMMENT_FAIL.
                            int errorcode = error.getCode();
                            String errorMsg = error.getDescription();
                            if (!RestException.inKnownException(IdolApplication.getContext(), errorcode)) {
                                if (errorMsg != null && !errorMsg.equalsIgnoreCase("") && !errorMsg.equalsIgnoreCase("null")) {
                                    Message msg = Message.obtain();
                                    msg.what = TOAST_MESSAGE;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg_data", errorMsg);
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }
                            }
                            // Code 10115 is sent to USER_UN_LOGIN, which restores the comment bar
                            // and opens the forced login screen, instead of the fail panel.
                            if (errorcode != 10115) {
                                Message msg = Message.obtain();
                                msg.what = PUBLISH_COMMENT_FAIL;
                                handler.sendMessage(msg);
                            } else {
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                            }
                        }
                    });
        }
    }

    /**
     * Each call starts a new RecommentTask thread with the reply target captured as arguments.
     */
    public void startRecomment(String _id, String commentid, String recommentid, String text) {
        new RecommentTask(_id, commentid, recommentid, text).start();
    }

    /**
     * Sends a reply to an existing comment. The reply id is stored in its own field, so later
     * changes to the static reply fields do not affect a reply already in flight.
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
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String devId = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            Logs.i(">>>>>>>=====_id ===" + _id);
            Logs.i(">>>>>>>=====commentid ===" + commentid);
            Logs.i(">>>>>>>=====recommentid ===" + recommentid);
            Logs.i(">>>>>>>=====text ===" + text);
            //添加评论
            IdolsocialDetailRecommentMessagecommitRequest request = new IdolsocialDetailRecommentMessagecommitRequest.Builder(
                    channelId, devId, mac, text, null, _id, commentid, recommentid
            ).create();

            RestHttpUtil.getInstance(IdolApplication.getContext())
                    .request(request, new ResponseListener<IdolsocialDetailRecommentMessagecommitResponse>() {

                        @Override
                        public void onComplete(IdolsocialDetailRecommentMessagecommitResponse response) {
                            // Any non-null response counts as done here; no ok field is checked,
                            // unlike the comment path.
                            if (response != null) {
                                Message msg = Message.obtain();
                                msg.what = PUBLISH_RECOMMENT_DONE;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = PUBLISH_RECOMMENT_FAIL;
                                handler.sendMessage(msg);
                            }

                        }

                        @Override
                        public void onRestException(RestException error) {
                            // Same error routing as CommentTask: a toast for unknown codes that
                            // have a description, then PUBLISH_RECOMMENT_FAIL, or USER_UN_LOGIN
                            // for code 10115.
                            int errorcode = error.getCode();
                            String errorMsg = error.getDescription();
                            if (!RestException.inKnownException(IdolApplication.getContext(), errorcode)) {
                                if (errorMsg != null && !errorMsg.equalsIgnoreCase("") && !errorMsg.equalsIgnoreCase("null")) {
                                    Message msg = Message.obtain();
                                    msg.what = TOAST_MESSAGE;
                                        /* 此处的setDate（）只接收Bundle类型的数据 */
                                    Bundle b = new Bundle();
                                    b.putString("msg_data", errorMsg);
                                    msg.setData(b);
                                    handler.sendMessage(msg);
                                }
                            }
                            if (errorcode != 10115) {
                                Message msg = Message.obtain();
                                msg.what = PUBLISH_RECOMMENT_FAIL;
                                handler.sendMessage(msg);
                            } else {
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                            }
                        }
                    });
        }
    }
}
