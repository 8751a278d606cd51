/*
 * Shows a bottom-sheet dialog where the user types a one-line reply to a circle comment and sends
 * it. bindView wires up the input, the send button and the dimmed backdrop. Tapping send shows a
 * loading panel and posts PUBLISH_COMMENT to the handler; doHandlerStuff then clears the field and
 * starts a RecommentTask thread. That thread picks one of two request types by the from code and
 * turns the network callback into handler messages. Those messages switch the panel to done or
 * fail and, after HIDE_LOAD_DELAYED milliseconds, close the dialog. The reply target, listener and
 * host activity sit in static fields shared by every instance, filled by create and setRecomment.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single.publish;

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
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitResponse;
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
 * Overrides the base layout, height, dim, cancel-outside and tag getters, so callers going through
 * BaseBottomDialog get the values set by the fluent setters below.
 */
public class QuanziCommentsSinglePublishFragmentDialog extends BaseBottomDialog{

    /**
     * Bundle keys under which onSaveInstanceState stores the four display settings and onCreate
     * reads them back.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private View conentView;

    private int mLayoutRes;
    private ViewListener mViewListener;
    /**
     * These initializers call the base getters through super, so each field starts from the base
     * default. An unqualified call would reach this class's override, which returns the field
     * itself while it still holds zero, false or null.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();

    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    /**
     * Message codes handled by doHandlerStuff. RecommentTask's callbacks and the send button send
     * them, so each value must stay distinct from the others and from HIDE_LOAD.
     */
    public static final int USER_UN_LOGIN = 14;
    public static final int TOAST_MESSAGE = 1881;
    public static final int PUBLISH_COMMENT_DONE = 17887;
    public static final int PUBLISH_COMMENT_FAIL = 17888;
    public static final int PUBLISH_RECOMMENT_DONE= 17889;
    public static final int PUBLISH_RECOMMENT_FAIL = 17890;
    public static final int PUBLISH_COMMENT = 17886;

    private RelativeLayout rootViewRelativeLayout;
    private EditText commentEditText;
    private TextView sendcommentTextView;
    private LinearLayout commentLinearLayout;
    private LinearLayout commentLoadLinearLayout;
    private LinearLayout commentLoadDoneLinearLayout;
    private LinearLayout commentLoadFailLinearLayout;
    private RelativeLayout commentLoadRelativeLayout;

    private FragmentManager mFragmentManager;
    /**
     * Static, written by create. doHandlerStuff reads the listener to report results, and the
     * window alpha methods and the forced login use the activity.
     */
    private static BaseCommentsPublishListener listener;
    private static Activity activity;

    /**
     * Static reply fields: every instance reads the last values written by create or setRecomment,
     * and PUBLISH_COMMENT sends them.
     */
    private static int from;
    private static String qzid;
    private static String _id;
    private static String commentid;
    private static String recommentname;
    private static String recommentid;
    private static String hint;
    /**
     * Created with the dialog and wrapped by myHandler. Every UI change after a network result
     * travels through it, so the change runs on the handler's thread rather than on the thread
     * that delivers the callback.
     */
    myHandler handler = new myHandler(QuanziCommentsSinglePublishFragmentDialog.this);
    /**
     * HIDE_LOAD closes the dialog. HIDE_LOAD_DELAYED is the pause in milliseconds during which the
     * done or fail panel stays visible, so a result shows for one second.
     */
    private static final int HIDE_LOAD = 101748;
    private static final int HIDE_LOAD_DELAYED = 1000;

    /**
     * Retargets the dialog at another reply and rebuilds the hint from the recipient name, as "回复"
     * followed by the name. If the view is already bound, the hint applies at once; otherwise
     * bindView applies it later. Returns this for chaining.
     */
    public QuanziCommentsSinglePublishFragmentDialog setRecomment(int from,String qzid,String _id,String commentid,String recommentname,String recommentid){
        Logs.i("setRecomment from =="+from);
        Logs.i("setRecomment qzid =="+qzid);
        Logs.i("setRecomment _id =="+_id);
        Logs.i("setRecomment commentid =="+commentid);
        Logs.i("setRecomment recommentname =="+recommentname);
        Logs.i("setRecomment recommentid =="+recommentid);
        this.from = from;
        this.qzid = qzid;
        this._id = _id;
        this.commentid = commentid;
        this.recommentname = recommentname;
        this.recommentid = recommentid;
        this.hint = "回复" +this.recommentname;
        if (commentEditText != null && hint != null){
            commentEditText.setHint(hint);
        }
        return this;
    }
    /**
     * Factory that fills the shared static fields and the fragment manager that show() uses.
     * Unlike setRecomment, it takes the hint as given instead of building it from the name.
     */
    public static QuanziCommentsSinglePublishFragmentDialog create(Activity activity, FragmentManager fragmentManager,BaseCommentsPublishListener listener,int from,String qzid,String _id,String commentid,String recommentname,String recommentid,String hint){
        Logs.i("QuanziCommentsSinglePublishFragmentDialog");
        Logs.i("QuanziCommentsSinglePublishFragmentDialog _id=="+_id);
        Logs.i("QuanziCommentsSinglePublishFragmentDialog commentid=="+commentid);
        QuanziCommentsSinglePublishFragmentDialog single = new QuanziCommentsSinglePublishFragmentDialog();
        single.activity = activity;
        single.listener = listener;
        single.from = from;
        single.qzid = qzid;
        single._id = _id;
        single.commentid = commentid;
        single.recommentname = recommentname;
        single.recommentid = recommentid;
        single.hint = hint;
        // show() passes this manager to the base show, so create must run before show().
        single.setFragmentManager(fragmentManager);
        return single;
    }
    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    /**
     * On recreation, restores the four display settings written by onSaveInstanceState. With no
     * saved state, the initial values or those given to the setters stay.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    /**
     * Saves layout, height, dim and cancel-outside before the base saves its own state; the tag is
     * not stored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * Receives the inflated layout, finds the views, installs the listeners, applies the current
     * hint and then focuses the input through show(View). Any ViewListener runs last, so it can
     * change what was set up here.
     */
    @Override
    public void bindView(View v) {
        this.conentView = v;
        rootViewRelativeLayout = (RelativeLayout)conentView.findViewById(R.id.rl_root_view);
        commentLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment);
        commentLoadRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_comment_load);
        commentEditText = (EditText)conentView.findViewById(R.id.edt_comment);
        commentLoadLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment_load);
        commentLoadDoneLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment_load_done);
        commentLoadFailLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_comment_load_fail);

        // A tap on the backdrop outside the panels closes the dialog and restores the host
        // window's alpha.
        rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Empty listeners make the input and loading panels clickable. Touches on them are then
        // consumed there and do not fall through to the backdrop, which would close the dialog.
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
        // Typed or pasted line breaks become spaces, keeping the comment on one line.
        commentEditText.setFilters(new InputFilter[] { new  EnterFilter()});
        // Gaining focus, which show(View) requests as soon as the dialog binds, checks login. A
        // login state of 1 may still send the user to phone binding if IdolUtil says so; any other
        // state jumps to login. The click listener below repeats the check for taps on a field
        // that already has focus.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int UserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                    if (UserLoginState == 1){
                        boolean needbindPhone = IdolUtil.getNeedbindPhone();
                        if (needbindPhone){
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    }else {
                        IdolUtil.jumpTouserLogin(2);
                    }
                }
            }
        });
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                // Removes any compound drawable once characters are inserted; deletions give count
                // 0 and leave it alone.
                if (count != 0)
                    commentEditText.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the send button between its on and off backgrounds depending on whether
                // the field holds any text; whitespace-only text counts as text.
                String commetext = s.toString();
                if (commetext !=  null && !commetext.equalsIgnoreCase("")){
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView,IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
                }else {
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView,IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
                }
            }

        });
        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int UserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if (UserLoginState == 1){
                    boolean needbindPhone = IdolUtil.getNeedbindPhone();
                    if (needbindPhone){
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // Applies a hint stored by create or setRecomment before the view existed.
        if (commentEditText != null && hint != null){
            commentEditText.setHint(hint);
        }
        sendcommentTextView = (TextView)conentView.findViewById(R.id.tv_send_comment);
        sendcommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the network first, then that the text is not empty, and shows a toast for
                // either failure. On success, the loading panel appears and PUBLISH_COMMENT is
                // posted 100 ms later.
                boolean isnet = IdolUtil.checkNet(IdolApplication.getContext());
                if (isnet){
                    String commetext = commentEditText.getText().toString();
                    if (commetext != null&& !commetext.equalsIgnoreCase("")){
                        showLoad();
                        handler.sendEmptyMessageDelayed(PUBLISH_COMMENT,100);
                    }else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
                    }
                }else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });

        // Focuses the input and opens the keyboard right after binding.
        show(conentView);
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }
    /**
     * Stored for show(); returns this for chaining like the other setters.
     */
    public QuanziCommentsSinglePublishFragmentDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * 如果你想自定义view可以实现这个接口
     */
    public interface ViewListener {

        /**
         * 给Dialog绑定事件
         */
        void bindView(View v);
    }


    /**
     * Optional hook, called at the end of bindView with the same root view.
     */
    public QuanziCommentsSinglePublishFragmentDialog setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
        return this;
    }
    /**
     * getLayoutRes returns this value; it stays 0 unless set here or restored in onCreate.
     */
    public QuanziCommentsSinglePublishFragmentDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }
    public QuanziCommentsSinglePublishFragmentDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }
    public QuanziCommentsSinglePublishFragmentDialog setTag(String tag) {
        mTag = tag;
        return this;
    }
    public QuanziCommentsSinglePublishFragmentDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public QuanziCommentsSinglePublishFragmentDialog setHeight(int height) {
        mHeight = height;
        return this;
    }
    /**
     * Each overridden getter returns its field, so setter values and restored state replace the
     * base defaults.
     */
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
     * Shows through the manager set by setFragmentManager. Any exception from the base show is
     * printed and swallowed, so the caller always gets this back.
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
     * Focus is requested at once, but the keyboard request is posted, so it runs on a later pass
     * of the view's message queue after bindView has returned.
     */
    public void show(View view){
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
     * Resets the host window to full opacity and clears its dim flag before dismissing, undoing
     * what showBackGroundAlpha sets.
     */
    public void hide(){
        dismissBackGroundAlpha(1.0f);
        this.dismiss();
    }
    /**
     * Dims the host activity stored by create by setting its window alpha and adding
     * FLAG_DIM_BEHIND. That activity must be non-null before this method or dismissBackGroundAlpha
     * runs.
     */
    public void showBackGroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
    public void dismissBackGroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
    /**
     * The panel methods set the same five views. The input panel goes invisible but keeps its
     * space, and exactly one of loading, done or fail shows inside the loading container.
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
     * The input panel is shown again; HIDE_LOAD always follows this with hide().
     */
    public void hideLoad(){
        commentLinearLayout.setVisibility(View.VISIBLE);
        commentLoadRelativeLayout.setVisibility(View.GONE);
        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Starts the reply upload on a new thread. Each call builds a fresh RecommentTask, so two
     * calls make two requests.
     */
    public void startRecomment(int from,String qzid,String messageid,String commentid,String recommentid,String text,String images){
        RecommentTask task = new RecommentTask(from,qzid,messageid,commentid,recommentid,text,images);
        task.start();
    }

    /**
     * Keeps its own copies of the reply fields taken at construction, so later writes to the
     * static fields do not change a request already running.
     */
    class RecommentTask extends Thread{
        private int from;
        private String qzid;
        private String messageid;
        private String commentid;
        private String recommentid;
        private String text;
        private String images;
        public RecommentTask(int from,String qzid,String messageid,String commentid,String recommentid,String text,String images){
            this.from = from;
            this.qzid = qzid;
            this.messageid = messageid;
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.text = text;
            this.images = images;
        }

        /**
         * Reads the channel, IMEI and MAC for the request. It then builds the user feed request
         * when from equals either of two values and the general request otherwise. Both callbacks
         * map results to the same handler messages.
         */
        @Override
        public void run() {
            super.run();
            RecommentMessagecommitRequest recommentMessagecommitRequest;
            UserFeedRecommentMessagecommitRequest userFeedRecommentMessagecommitRequest;
            String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            // For example, from 17003 builds UserFeedRecommentMessagecommitRequest, while from 0
            // builds RecommentMessagecommitRequest, whose builder takes one more argument, passed
            // here as null.
            if (from == 17003 || from == 170010){
                userFeedRecommentMessagecommitRequest = new UserFeedRecommentMessagecommitRequest.Builder(chanelId,imei,mac,text,qzid,messageid,commentid,recommentid).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFeedRecommentMessagecommitRequest, new ResponseListener<UserFeedRecommentMessagecommitResponse>() {
                    @Override
                    public void onComplete(UserFeedRecommentMessagecommitResponse response) {
                        // A non-null response counts as success; null goes the failure route.
                        if( response != null ){
                            Message message=Message.obtain();
                            message.what=PUBLISH_RECOMMENT_DONE;
                            handler.sendMessage(message);
                        }else{
                            handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
                        }
                    }
                    @Override
                    public void onRestException(RestException e) {
                        int code = e.getCode();
                        String description = e.getDescription();
                        // The server description becomes a toast only when inKnownException does
                        // not recognise the code and the text is neither blank nor the literal
                        // "null". A result message follows in every case.
                        boolean inKnownException = RestException.inKnownException(IdolApplication.getContext(), code);
                        if (!inKnownException && description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")){
                            Message message = Message.obtain();
                            message.what = TOAST_MESSAGE;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg_data", description);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                        // Code 10115 leads to USER_UN_LOGIN, which restores the input panel and
                        // forces login without closing the dialog. Every other code goes to
                        // PUBLISH_RECOMMENT_FAIL.
                        if (code != 10115){
                            Message message=Message.obtain();
                            message.what= PUBLISH_RECOMMENT_FAIL;
                            handler.sendMessage(message);
                        }else {
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                        }
                    }
                });

            }else {
                // This branch handles its callbacks exactly like the user feed branch above; keep
                // the two in step when changing either.
                recommentMessagecommitRequest = new RecommentMessagecommitRequest.Builder(chanelId,imei,mac,text,qzid,messageid,commentid,recommentid,null).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(recommentMessagecommitRequest, new ResponseListener<RecommentMessagecommitResponse>() {
                    @Override
                    public void onComplete(RecommentMessagecommitResponse response) {
                        if( response != null ){
                            Message message=Message.obtain();
                            message.what=PUBLISH_RECOMMENT_DONE;
                            handler.sendMessage(message);
                        }else{
                            handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
                        }
                    }
                    @Override
                    public void onRestException(RestException e) {
                        int code = e.getCode();
                        String description = e.getDescription();
                        boolean inKnownException = RestException.inKnownException(IdolApplication.getContext(), code);
                        if (!inKnownException && description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")){
                            Message message = Message.obtain();
                            message.what = TOAST_MESSAGE;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg_data", description);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                        if (code != 10115){
                            Message message=Message.obtain();
                            message.what= PUBLISH_RECOMMENT_FAIL;
                            handler.sendMessage(message);
                        }else {
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                        }
                    }
                });

            }
        }
    }
    //内部类：将输入中的回车替换为空格
    public static class EnterFilter implements InputFilter {
        /**
         * Returning null for an empty source leaves the edit unchanged, as InputFilter defines.
         * Otherwise each '\n' becomes ' ' and every other character is copied, so the length stays
         * the same: "a\nb" becomes "a b".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //这段含义是，当用户使用改键盘删除的时候实际就是执行了这一句了。
            if(source.length()<1)return null;

            //把所有回车键换成空格
            char[] chars = source.toString().toCharArray();
            char[] destchars=new char[chars.length];

            int index=0;
            // index advances on every character, so it always equals i and destchars is filled
            // completely.
            for (int i = 0; i < chars.length; i++) {
                if(chars[i]!='\n'){
                    destchars[index++]=chars[i];
                }else{
                    destchars[index++]=' ';
                }
            }

            String result=String.valueOf(destchars);



            //保留原有样式
            if(source instanceof Spanned){
                // For styled input, the spans between start and end are copied onto the new text
                // at offset 0, so the replacement keeps that styling.
                SpannableString sp = new SpannableString(result);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            }else{
                return result;
            }
        }
    }
    /**
     * Static, so it carries no implicit reference to the dialog. It passes each message, together
     * with the dialog reference kept by WeakReferenceHandler, to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<QuanziCommentsSinglePublishFragmentDialog> {
        public myHandler(QuanziCommentsSinglePublishFragmentDialog reference) {
            super(reference);
        }

        /**
         * Here activity is the dialog instance, not the static host activity.
         */
        @Override
        public void handleMessage(QuanziCommentsSinglePublishFragmentDialog activity, Message msg) {
            activity.doHandlerStuff(msg);

        }

    }

    /**
     * Drives the panel states on the handler's thread. Each done or fail case, like the
     * empty-recommentid path, schedules HIDE_LOAD, so the dialog closes one second after the
     * result panel appears.
     */
    public void doHandlerStuff(Message msg){
        switch (msg.what) {
            case USER_UN_LOGIN:
                // Restores the input panel, leaves the dialog open and starts a forced login from
                // the host activity.
                hideLoad();
                IdolUtil.jumpTouserMainWelLoginForce(activity);
                break;
            // A request is sent only when recommentid is not empty and not the literal "null".
            // Otherwise nothing is sent and the fail panel closes the dialog.
            case PUBLISH_COMMENT:
                // Re-reads the text after the 100 ms delay and applies the same emptiness check as
                // the send button.
                String commetext = commentEditText.getText().toString();
                if (commetext != null && !commetext.equalsIgnoreCase("")){
                    if (recommentid != null && !recommentid.equalsIgnoreCase("") && !recommentid.equalsIgnoreCase("null")){
                        // Closes the keyboard and clears the field before the request starts. The
                        // text already read is passed on, so clearing does not lose it.
                        IdolUtil.closeInputMethod(commentEditText);
                        commentEditText.setText("");
                        commentEditText.setHint("说点什么吧~");
                        startRecomment(from,qzid,_id,commentid,recommentid,commetext,null);
                    }else{
                        showLoadFail();
                        handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                    }
                }else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
                }
                break;
            // Notifies the listener first, when create was given one, and then shows the result
            // panel; the recomment cases below follow the same order.
            case PUBLISH_COMMENT_DONE:
                if (listener != null){
                    listener.publishcommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_COMMENT_FAIL:
                if (listener != null){
                    listener.publishcommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_RECOMMENT_DONE:
                Logs.i("PUBLISH_RECOMMENT_DONE");
                if (listener != null){
                    listener.publishrecommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            case PUBLISH_RECOMMENT_FAIL:
                if (listener != null){
                    listener.publishrecommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD,HIDE_LOAD_DELAYED);
                break;
            // Restores the input panel, then closes the dialog and resets the host window through
            // hide().
            case HIDE_LOAD:
                hideLoad();
                hide();
                break;
            // Shows the server description that onRestException put under "msg_data".
            case TOAST_MESSAGE:
                String str_msg = msg.getData().getString("msg_data");
                UIHelper.ToastMessage(IdolApplication.getContext(), str_msg);
                break;
        }
    }
}
