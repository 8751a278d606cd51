/*
 * Shows a bottom dialog for writing a reply to a comment and posting it. The static create factory
 * stores the activity, listener and reply target in static fields. bindView wires the input, the
 * send button and the load panels, then focuses the input and opens the keyboard. Send puts the
 * loading panel up and posts PUBLISH_COMMENT to the handler; the handler starts a RecommentTask
 * thread, whose network callbacks report back through the same handler. The handler notifies the
 * listener, shows a done or fail panel, and after HIDE_LOAD_DELAYED ms dismisses. Because the
 * target fields are static, every instance shares them, and the latest create or setRecomment call
 * wins.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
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
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentAddRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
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

/**
 * 类描述：单人追星主页评论发布器Fragment
 */

public class SubscribeCommentsSinglePublishFragmentDialog extends BaseBottomDialog {

    private RelativeLayout rootViewRelativeLayout;
    private LinearLayout commentLinearLayout;
    private RelativeLayout commentLoadRelativeLayout;
    private EditText  commentEditText;
    private LinearLayout commentLoadLinearLayout;
    private LinearLayout commentLoadDoneLinearLayout;
    private LinearLayout commentLoadFailLinearLayout;
    /**
     * Send button. afterTextChanged switches its background between the on and off drawables as
     * the input becomes non-empty or empty.
     */
    private TextView sendcommentTextView;


    /**
     * Bundle keys used by onSaveInstanceState to save layout, height, dim and cancel-outside, and
     * by onCreate to restore them.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private int mLayoutRes;
    /**
     * Defaults come from the BaseBottomDialog implementations, called explicitly through super so
     * the overrides below, which return these fields, are not used here.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();// 透明度
    private int mHeight = super.getHeight();

    private FragmentManager mFragmentManager;// manager

    private ViewListener mViewListener;

    private View conentView;

    /**
     * Set only by create. Used for the login redirect and for the window alpha and dim changes,
     * and shared by all instances.
     */
    private static Activity activity;

    private static BaseCommentsPublishListener listener;


    /**
     * Reply target read by PUBLISH_COMMENT. create and setRecomment overwrite these for every
     * instance.
     */
    private static String _id;
    private static String commentid;
    private static String recommentname;
    private static String recommentid;
    private static String hint;


    /**
     * what codes dispatched by doHandlerStuff. RecommentTask sends the reply codes, USER_UN_LOGIN
     * and TOAST_MESSAGE; send sends PUBLISH_COMMENT.
     */
    public static final int USER_UN_LOGIN = 14;
    public static final int TOAST_MESSAGE = 1881;
    public static final int PUBLISH_COMMENT = 17886;
    public static final int PUBLISH_COMMENT_DONE = 17887;
    public static final int PUBLISH_COMMENT_FAIL = 17888;
    public static final int PUBLISH_RECOMMENT_DONE = 17889;
    public static final int PUBLISH_RECOMMENT_FAIL = 17890;

    private static final int HIDE_LOAD = 101748;
    /**
     * Used as a delay in milliseconds, so a done or fail panel stays up for one second before
     * HIDE_LOAD dismisses the dialog.
     */
    private static final int HIDE_LOAD_DELAYED = 1000;


    /**
     * Forwards each message, together with the dialog it was built with, to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<SubscribeCommentsSinglePublishFragmentDialog> {
        public myHandler(SubscribeCommentsSinglePublishFragmentDialog reference) {
            super(reference);
        }

        @Override
        public void handleMessage(SubscribeCommentsSinglePublishFragmentDialog reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Every view change after a send happens here. The request thread only sends messages and
     * never touches views itself.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {

            case USER_UN_LOGIN:
                hideLoad();
                // Clears the load panel first, so the dialog is back in its input state when the
                // forced login screen opens.
                IdolUtil.jumpTouserMainWelLoginForce(activity);
                break;
            case TOAST_MESSAGE:
                // Reads the description that onRestException packed under "msg_data".
                String msg_data = msg.getData().getString("msg_data");
                UIHelper.ToastMessage(IdolApplication.getContext(), msg_data);
                break;
            case PUBLISH_COMMENT:

                // Checks the text again, since the send click only queued this message 100 ms
                // earlier.
                if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")){
                    String content = commentEditText.getText().toString();
                    // recommentid must be non-null, non-empty and not the text "null" in any
                    // letter case. For example, "NULL" shows the fail panel and sends no request.
                    if(recommentid != null && !recommentid.equalsIgnoreCase("") && !recommentid.equalsIgnoreCase("null")){

                        // The text is already held in content, so clearing the box and restoring
                        // the default hint does not change what is sent.
                        IdolUtil.closeInputMethod(commentEditText);
                        commentEditText.setText("");
                        commentEditText.setHint("说点什么吧~");
                        startRecomment(_id, commentid, recommentid,content);
                    }else{
                        // Without a reply target, the fail panel shows and the dialog dismisses
                        // after one second. The listener is not called.
                        showLoadFail();
                        handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                    }

                }else{
                    //用户输入为空
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));

                }
                break;
            // Each result case calls the matching listener method if one is set, shows the done or
            // fail panel, and schedules HIDE_LOAD.
            case PUBLISH_COMMENT_DONE:
                if(listener != null){
                    listener.publishcommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_COMMENT_FAIL:
                if(listener != null){
                    listener.publishcommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_RECOMMENT_DONE:
                Logs.i("PUBLISH_RECOMMENT_DONE");
                if(listener != null){
                    listener.publishrecommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_RECOMMENT_FAIL:
                if(listener != null){
                    listener.publishrecommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            // Restores the input panel, then hide() resets the window alpha and dismisses.
            case HIDE_LOAD:
                hideLoad();
                hide();
                break;

            default:
                break;
        }
    }

    /**
     * Created for each instance during construction, with this dialog as its reference.
     */
    myHandler handler = new myHandler(SubscribeCommentsSinglePublishFragmentDialog.this);


    /**
     * Writes the shared static target and builds the hint by concatenation. A recommentname of
     * "abc" gives "回复abc", and null gives "回复null". If the view is already bound, the hint is
     * applied at once; otherwise bindView applies it. Returns this for chaining.
     */
    public SubscribeCommentsSinglePublishFragmentDialog setRecomment(String _id,String commentid,String recommentname,String recommentid ){

        Logs.i("setRecomment _id ==" + _id);
        Logs.i("setRecomment commentid ==" + commentid);
        Logs.i("setRecomment recommentname ==" + recommentname);
        Logs.i("setRecomment recommentid ==" + recommentid);


        this._id = _id;
        this.commentid = commentid;
        this.recommentname = recommentname;
        this.recommentid = recommentid;
        this.hint = "回复" + recommentname;
        if(commentEditText != null && hint != null){
            commentEditText.setHint(hint);
        }

        return this;
    }

    /**
     * Every argument goes into static fields. The FragmentManager is kept for show(). The layout
     * is not set here: getLayoutRes returns mLayoutRes, which stays 0 unless setLayoutRes is
     * called or saved state restores it.
     */
    public static SubscribeCommentsSinglePublishFragmentDialog create(Activity activity,
                                                                      FragmentManager manager, BaseCommentsPublishListener listener,String _id, String commentid,String recommentname,String recommentid,String hint) {
        Logs.i("SubscribeCommentsSinglePublishFragmentDialog");
        Logs.i("SubscribeCommentsSinglePublishFragmentDialog _id==" + _id);
        Logs.i("SubscribeCommentsSinglePublishFragmentDialog commentid==" + commentid);
        SubscribeCommentsSinglePublishFragmentDialog dialog = new SubscribeCommentsSinglePublishFragmentDialog();
        SubscribeCommentsSinglePublishFragmentDialog.activity = activity;
        SubscribeCommentsSinglePublishFragmentDialog.listener = listener;
        SubscribeCommentsSinglePublishFragmentDialog._id = _id;
        SubscribeCommentsSinglePublishFragmentDialog.commentid = commentid;
        SubscribeCommentsSinglePublishFragmentDialog.recommentname = recommentname;
        SubscribeCommentsSinglePublishFragmentDialog.recommentid = recommentid;
        SubscribeCommentsSinglePublishFragmentDialog.hint = hint;
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the four values only on recreation with saved state. The static reply target is
        // not part of the Bundle.
        Bundle bundle = savedInstanceState;
        if (bundle != null) {
            mLayoutRes = bundle.getInt(KEY_LAYOUT_RES);
            mHeight = bundle.getInt(KEY_HEIGHT);
            mDimAmount = bundle.getFloat(KEY_DIM);
            mIsCancelOutside = bundle.getBoolean(KEY_CANCEL_OUTSIDE);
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
     * Finds the views, attaches the listeners, applies the hint, then calls show(View) to focus
     * and open the keyboard. Any ViewListener runs last, after this setup.
     */
    @Override
    public void bindView(View v) {
        this.conentView = v;

        rootViewRelativeLayout = (RelativeLayout)conentView.findViewById(R.id.rl_root_view);
        commentLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment);
        commentLoadRelativeLayout = (RelativeLayout)conentView.findViewById(R.id.rl_comment_load);
        commentEditText = (EditText)conentView.findViewById(R.id.edt_comment);
        commentLoadLinearLayout = (LinearLayout)this.conentView.findViewById(R.id.ll_comment_load);
        commentLoadDoneLinearLayout = (LinearLayout)this.conentView.findViewById(R.id.ll_comment_load_done);
        commentLoadFailLinearLayout = (LinearLayout)this.conentView.findViewById(R.id.ll_comment_load_fail);

        // A tap on the root area outside the panels dismisses the dialog.
        rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // Empty listeners make both panels clickable, so taps on them are consumed there and do
        // not dismiss through the root.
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


        // Newlines typed or pasted turn into spaces before they reach the text.
        commentEditText.setFilters(new InputFilter[]{new EnterFilter()});

        // On gaining focus, a login state of 1 leads to a phone-binding jump (request code 1004)
        // when binding is needed; any other state jumps to login with 2.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
                        if(IdolUtil.getNeedbindPhone()){
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
                        }
                    }else{
                        IdolUtil.jumpTouserLogin(2);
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
                //编辑框有内容
                if(count != 0){
                    commentEditText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only runs on text edits, which come after sendcommentTextView is assigned below.
                String changeString = s.toString();
                if(changeString != null && !changeString.equalsIgnoreCase("")){
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
                }else{
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
                }
            }
        });

        // Repeats the focus check for taps on a field that already has focus, where no focus
        // change fires.
        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
                    if(IdolUtil.getNeedbindPhone()){
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(),1004);
                    }
                }else{
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // Applies the hint passed to create or set by setRecomment.
        if(commentEditText != null && hint != null){
            commentEditText.setHint(hint);
        }


        sendcommentTextView = (TextView)conentView.findViewById(R.id.tv_send_comment);
        sendcommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network and empty checks come first. The request itself is left to
                // PUBLISH_COMMENT, posted 100 ms later while the loading panel shows.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")){

                        showLoad();

                        handler.sendEmptyMessageDelayed(PUBLISH_COMMENT,100);
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });

        // Its argument goes unused; show(View) always acts on commentEditText.
        show(conentView);

        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public SubscribeCommentsSinglePublishFragmentDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public SubscribeCommentsSinglePublishFragmentDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public SubscribeCommentsSinglePublishFragmentDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public SubscribeCommentsSinglePublishFragmentDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public SubscribeCommentsSinglePublishFragmentDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public SubscribeCommentsSinglePublishFragmentDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public SubscribeCommentsSinglePublishFragmentDialog setHeight(int height) {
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
     * Shows through the FragmentManager given to create or setFragmentManager. Any exception is
     * printed and swallowed, and this is returned either way.
     */
    public BaseBottomDialog show() {
        try {
            show(mFragmentManager);
        }catch (Exception e){
            e.printStackTrace();
        }

        return this;
    }


    public interface ViewListener {
        void bindView(View v);
    }


    /**
     * The keyboard request is posted so that it runs after the current message, once focus has
     * been requested.
     */
    public void show(View v) {
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        commentEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentEditText, 0);
            }
        });
    }

    /**
     * Resets the static activity's window to alpha 1.0 and clears the dim flag before dismissing.
     */
    public void hide() {
        dismissBackGroundAlpha(1.0f);
        dismiss();
    }


    /**
     * Sets the activity window alpha and turns on dimming behind it; dismissBackGroundAlpha
     * reverses this.
     */
    public void showBackGroundAlpha(float bgAlpha){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;//设置属性
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    public void dismissBackGroundAlpha(float bgAlpha){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;//设置属性
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * showLoad, showLoadDone and showLoadFail each make the input panel INVISIBLE, so it keeps its
     * space, and show the load container with exactly one of its three children.
     */
    public void showLoad(){
        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);
        commentLoadLinearLayout.setVisibility(View.VISIBLE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }

    public void showLoadDone(){
        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.VISIBLE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }

    public void showLoadFail(){
        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every load panel and shows the comment panel again; HIDE_LOAD follows this with
     * hide().
     */
    public void hideLoad(){
        commentLinearLayout.setVisibility(View.VISIBLE);
        commentLoadRelativeLayout.setVisibility(View.GONE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }


    // Replaces line breaks with spaces so the comment stays on one line
    public static class EnterFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source, such as a deletion, returns null, which accepts the edit unchanged.
            if (source.length() < 1) {
                return null;
            }

            // Copies one char per char, so the length stays the same. For example, "a\nb" becomes
            // "a b".
            char[] v = source.toString().toCharArray();
            char[] r = new char[v.length];
            int i, j;
            for (i = 0, j = 0; i < v.length; i++) {
                if (v[i] == '\n') {
                    r[j++] = ' ';
                }else {
                    r[j++] = v[i];
                }
            }


            String s = String.valueOf(r);
            // For styled input, spans in start..end are copied onto the rewritten text at offset
            // 0.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(s);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return s;
            }
        }
    }


   /**
    * Each reply runs on its own new thread.
    */
   public void startRecomment( String _id,String commentid ,String recommentid  ,String text){
        (new RecommentTask(_id , commentid , recommentid , text)).start();
    }


    /**
     * Inner class, so run() can reach the dialog's handler. It keeps its own copies of the reply
     * arguments.
     */
    class RecommentTask extends Thread {

        private String _id;
        private String commentid;
        private String recommentid;
        private String text;

        public RecommentTask( String _id,String commentid ,String recommentid  ,String text) {
            super();
            this._id = _id;
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.text = text;

        }

        @Override
        public void run() {
            super.run();
            // Channel id, IMEI and MAC are read from the application context and passed to the
            // request builder with the reply fields.
            String chanel_id = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imie = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac_address = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            Logs.i(">>>>>>>=====_id ===" + _id);
            Logs.i(">>>>>>>=====commentid ===" + commentid);
            Logs.i(">>>>>>>=====recommentid ===" + recommentid);
            Logs.i(">>>>>>>=====text ===" + text);




            GetMainFragmentsubscribeDetailRecommentAddRequest request = new GetMainFragmentsubscribeDetailRecommentAddRequest.Builder(
                    chanel_id , imie , mac_address , _id,commentid,recommentid,text ).create();


            RestHttpUtil.getInstance(IdolApplication.getContext()).request(
                    request,
                    new ResponseListener<RecommentMessagecommitResponse>() {

                        @Override
                        public void onComplete( RecommentMessagecommitResponse response) {
                            // A non-null response counts as success; null reports failure.
                            if( response != null ) {
                                Message msg_new = Message.obtain();
                                msg_new.what = PUBLISH_RECOMMENT_DONE;
                                handler.sendMessage(msg_new);
                            } else {
                                handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
                            }

                        }

                        @Override
                        public void onRestException(
                                RestException exception) {
                            int code = exception.getCode();
                            String description = exception.getDescription();
                            // Shows the server description as a toast only when inKnownException
                            // returns false and the description is non-empty and not "null".
                            if(!RestException.inKnownException(IdolApplication.getContext(), code)){

                                if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {

                                    Message msg = Message.obtain();
                                    msg.what = TOAST_MESSAGE;
                                    Bundle bd = new Bundle();
                                    bd.putString("msg_data", description);
                                    msg.setData(bd);
                                    handler.sendMessage(msg);
                                }
                            }

                            // Runs after the toast check. Code 10115 sends USER_UN_LOGIN; any
                            // other code sends PUBLISH_RECOMMENT_FAIL, so an unknown code can
                            // produce both a toast and the fail panel.
                            switch(code) {
                                case 10115:
                                    //用户未登录
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                default:
                                    //其它错误
                                    Message msg_fail = Message.obtain();
                                    msg_fail.what = PUBLISH_RECOMMENT_FAIL;
                                    handler.sendMessage(msg_fail);
                                    break;
                            }

                        }
                    });

        }
    }






}
